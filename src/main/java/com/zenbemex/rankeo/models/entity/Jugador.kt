/*
 * Maps the Jugadores table, where a row records a user taking part in one competition. The row
 * holds a paid flag, an order number and a status code. The key is the user and competition
 * together.
 */
package com.zenbemex.rankeo.models.entity

import com.zenbemex.rankeo.models.unique.JugadorId
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.IdClass
import javax.persistence.Table

/**
 * Because the composite key is (usuarioId, competicionId), a user can have at most one row per
 * competition.
 */
@Entity
@Table(name = "Jugadores")
@IdClass(JugadorId::class)
class Jugador {
    @Id
    @Column(name = "UsuarioId")
    lateinit var usuarioId: String
        private set

    @Id
    @Column(name = "CompeticionId")
    var competicionId: Int = 0
        private set

    @Column(name = "Pagado")
    var pagado: Boolean = false
        private set

    @Column(name = "Orden")
    var orden: Int = 0
        private set

    /**
     * This is the only property with a public setter. Code can change the status of a loaded
     * instance, and JPA writes the change to the database when a managed entity is flushed.
     */
    @Column(name = "EstadoId")
    var estadoId: Int = 0


    /**
     * Sets all five columns; no constructor gives defaults, so callers choose the paid flag and
     * the status themselves.
     */
    constructor(usuarioId: String, competicionId: Int, pagado: Boolean, orden: Int, estadoId: Int) {
        this.usuarioId = usuarioId
        this.competicionId = competicionId
        this.pagado = pagado
        this.orden = orden
        this.estadoId = estadoId
    }

    constructor() {}

    override fun toString(): String {
        return "Jugador(usuarioId='$usuarioId', competicionId=$competicionId, pagado=$pagado, orden=$orden, estadoId=$estadoId)"
    }
}
