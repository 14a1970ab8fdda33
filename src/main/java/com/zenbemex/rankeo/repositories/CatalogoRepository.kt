/*
 * Gives Spring Data CRUD access to Catalogo rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Catalogo
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface CatalogoRepository : CrudRepository<Catalogo, Int>
