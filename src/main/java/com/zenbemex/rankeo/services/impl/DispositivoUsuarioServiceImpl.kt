/*
 * Spring service bean for DispositivoUsuario records, keyed by the DispositivoUsuarioId type
 * rather than a plain number; its empty body leaves all behaviour to GenericServiceImpl over
 * DispositivoUsuarioRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.DispositivoUsuario
import com.zenbemex.rankeo.models.unique.DispositivoUsuarioId
import com.zenbemex.rankeo.repositories.DispositivoUsuarioRepository
import com.zenbemex.rankeo.services.api.DispositivoUsuarioServiceAPI
import org.springframework.stereotype.Service

@Service
class DispositivoUsuarioServiceImpl(override val dao: DispositivoUsuarioRepository) : GenericServiceImpl<DispositivoUsuario, DispositivoUsuarioId>(), DispositivoUsuarioServiceAPI
