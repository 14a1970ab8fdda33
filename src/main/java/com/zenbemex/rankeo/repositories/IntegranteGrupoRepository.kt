/*
 * Gives CRUD access to group members under the composite IntegranteGrupoId key, plus one grupo's
 * members sorted by ascending orden.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.IntegranteGrupo
import com.zenbemex.rankeo.models.unique.IntegranteGrupoId
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface IntegranteGrupoRepository : CrudRepository<IntegranteGrupo, IntegranteGrupoId> {
    fun findAllByGrupoIdOrderByOrden(grupoId: Int): List<IntegranteGrupo>
}
