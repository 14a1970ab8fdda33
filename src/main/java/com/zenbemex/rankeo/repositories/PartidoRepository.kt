/*
 * Gives Spring Data CRUD access to Partido rows under the composite PartidoId key.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Partido
import com.zenbemex.rankeo.models.unique.PartidoId
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface PartidoRepository : CrudRepository<Partido, PartidoId>
