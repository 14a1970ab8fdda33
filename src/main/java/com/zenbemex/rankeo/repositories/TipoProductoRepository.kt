/*
 * Gives Spring Data CRUD access to TipoProducto rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.TipoProducto
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface TipoProductoRepository : CrudRepository<TipoProducto, Int>
