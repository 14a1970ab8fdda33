/*
 * Gives Spring Data CRUD access to Pais rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Pais
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface PaisRepository : CrudRepository<Pais, Int>
