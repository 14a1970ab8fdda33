/*
 * Gives Spring Data CRUD access to Estado rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Estado
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface EstadoRepository : CrudRepository<Estado, Int>
