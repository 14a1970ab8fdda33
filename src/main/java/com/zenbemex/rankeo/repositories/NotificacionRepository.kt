/*
 * Gives CRUD access to Notificacion rows, plus a query that lists every notification belonging to
 * one usuario.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Notificacion
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface NotificacionRepository : CrudRepository<Notificacion, Int> {
    fun findAllByUsuarioId(usuarioId: String): List<Notificacion>?
}
