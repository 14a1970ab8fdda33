/*
 * Gives Spring Data CRUD access to Competicion rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Competicion
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface CompeticionRepository : CrudRepository<Competicion, Int>
