/*
 * Gives Spring Data CRUD access to TipoLiga rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.TipoLiga
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface TipoLigaRepository : CrudRepository<TipoLiga, Int>
