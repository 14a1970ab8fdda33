/*
 * Gives Spring Data CRUD access to Archivo rows keyed by an Int id.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Archivo
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface ArchivoRepository : CrudRepository<Archivo, Int>
