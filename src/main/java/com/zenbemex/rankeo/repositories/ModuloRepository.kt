/*
 * Gives Spring Data CRUD access to Modulo rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Modulo
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface ModuloRepository : CrudRepository<Modulo, Int>
