/*
 * Spring service bean for Usuario records keyed by a String; its empty body leaves all behaviour
 * to GenericServiceImpl over UsuarioRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Usuario
import com.zenbemex.rankeo.repositories.UsuarioRepository
import com.zenbemex.rankeo.services.api.UsuarioServiceAPI
import org.springframework.stereotype.Service

@Service
class UsuarioServiceImpl(override val dao: UsuarioRepository) : GenericServiceImpl<Usuario, String>(), UsuarioServiceAPI
