/*
 * Spring service bean for Dispositivo records keyed by a String; with an empty body, its behaviour
 * comes from GenericServiceImpl over DispositivoRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Dispositivo
import com.zenbemex.rankeo.repositories.DispositivoRepository
import com.zenbemex.rankeo.services.api.DispositivoServiceAPI
import org.springframework.stereotype.Service

@Service
class DispositivoServiceImpl(override val dao: DispositivoRepository) : GenericServiceImpl<Dispositivo, String>(), DispositivoServiceAPI
