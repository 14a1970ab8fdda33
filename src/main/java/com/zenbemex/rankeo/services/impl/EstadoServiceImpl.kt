/*
 * Spring service bean for Estado records with Int keys; it only hands EstadoRepository to
 * GenericServiceImpl as its dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Estado
import com.zenbemex.rankeo.repositories.EstadoRepository
import com.zenbemex.rankeo.services.api.EstadoServiceAPI
import org.springframework.stereotype.Service

@Service
class EstadoServiceImpl(override val dao: EstadoRepository) : GenericServiceImpl<Estado, Int>(), EstadoServiceAPI
