/*
 * Gives CRUD access to Grupo rows, plus one competicion's grupos sorted by ascending grupoId.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Grupo
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface GrupoRepository : CrudRepository<Grupo, Int> {
    fun findAllByCompeticionIdOrderByGrupoId(competicionId: Int): List<Grupo>?
}
