/*
 * Gives CRUD access to Contacto rows, plus every contact of one competicion as a list that is
 * empty when none exist.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Contacto
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface ContactoRepository : CrudRepository<Contacto, Int> {
    fun findAllByCompeticionId(competicionId: Int): List<Contacto>
}
