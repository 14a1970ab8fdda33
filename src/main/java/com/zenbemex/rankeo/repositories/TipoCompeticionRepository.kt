/*
 * Gives Spring Data CRUD access to TipoCompeticion rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.TipoCompeticion
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface TipoCompeticionRepository : CrudRepository<TipoCompeticion, Int>
