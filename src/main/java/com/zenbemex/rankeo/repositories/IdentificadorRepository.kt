/*
 * Gives Spring Data CRUD access to Identificador rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Identificador
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface IdentificadorRepository : CrudRepository<Identificador, Int>
