/*
 * Gives Spring Data CRUD access to Torneo rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Torneo
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface TorneoRepository : CrudRepository<Torneo, Int>
