/*
 * Spring service bean for Producto records with Int keys; its empty body leaves all behaviour to
 * GenericServiceImpl over ProductoRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Producto
import com.zenbemex.rankeo.repositories.ProductoRepository
import com.zenbemex.rankeo.services.api.ProductoServiceAPI
import org.springframework.stereotype.Service

@Service
class ProductoServiceImpl(override val dao: ProductoRepository) : GenericServiceImpl<Producto, Int>(), ProductoServiceAPI
