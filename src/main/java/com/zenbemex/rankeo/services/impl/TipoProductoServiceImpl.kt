/*
 * Spring service bean for TipoProducto records with Int keys; with an empty body, behaviour comes
 * from GenericServiceImpl over TipoProductoRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.TipoProducto
import com.zenbemex.rankeo.repositories.TipoProductoRepository
import com.zenbemex.rankeo.services.api.TipoProductoServiceAPI
import org.springframework.stereotype.Service

@Service
class TipoProductoServiceImpl(override val dao: TipoProductoRepository) : GenericServiceImpl<TipoProducto, Int>(), TipoProductoServiceAPI
