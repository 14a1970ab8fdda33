/*
 * Gives CRUD access to Jugador rows under the composite JugadorId key. It also lists jugadores by
 * usuario, by competicion, or by competicion filtered on the pagado flag.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Jugador
import com.zenbemex.rankeo.models.unique.JugadorId
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface JugadorRepository : CrudRepository<Jugador, JugadorId> {
    fun findAllByUsuarioId(usuarioId: String): List<Jugador>?
    fun findAllByCompeticionId(competicionId: Int): List<Jugador>?
    fun findAllByCompeticionIdAndPagado(competicionId: Int, pagado: Boolean): List<Jugador>?
}
