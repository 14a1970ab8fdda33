/*
 * Gives CRUD access to Zona rows, plus one competicion's zonas as a list that is empty when none
 * exist.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Zona
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface ZonaRepository : CrudRepository<Zona, Int> {
    fun findAllByCompeticionId(competicionId: Int): List<Zona>
}
