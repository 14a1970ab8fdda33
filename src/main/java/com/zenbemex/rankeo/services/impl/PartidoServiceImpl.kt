/*
 * Spring service bean for Partido records keyed by the PartidoId type rather than a number; it
 * adds nothing beyond GenericServiceImpl over PartidoRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Partido
import com.zenbemex.rankeo.models.unique.PartidoId
import com.zenbemex.rankeo.repositories.PartidoRepository
import com.zenbemex.rankeo.services.api.PartidoServiceAPI
import org.springframework.stereotype.Service

@Service
class PartidoServiceImpl(override val dao: PartidoRepository) : GenericServiceImpl<Partido, PartidoId>(), PartidoServiceAPI
