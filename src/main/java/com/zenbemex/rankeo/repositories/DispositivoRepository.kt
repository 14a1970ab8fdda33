/*
 * Gives CRUD access to Dispositivo rows, which are keyed by a String id, not a number.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Dispositivo
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface DispositivoRepository : CrudRepository<Dispositivo, String>
