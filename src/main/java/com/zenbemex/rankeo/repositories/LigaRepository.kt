/*
 * Gives CRUD access to Liga rows, plus the Liga of one competicion. That return type is non-null,
 * so Spring Data throws instead of returning null when no Liga matches.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Liga
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface LigaRepository : CrudRepository<Liga, Int> {
    fun findByCompeticionId(competicionId: Int): Liga
}
