/*
 * Maps one row of the Partidos table: a match keyed by competition id plus both players, with its
 * description, a date value, the winner and a status id. Fields are set either by the provider
 * through the empty constructor or by the full constructor, and are read-only outside the class.
 */
package com.zenbemex.rankeo.models.entity

import com.zenbemex.rankeo.models.unique.PartidoId
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.IdClass
import javax.persistence.Table

@Entity
@Table(name="Partidos")
@IdClass(PartidoId::class)

class Partido() {

    @Id
    @Column(name = "CompeticionId")
    var competicionId: Int = 0
        private set

    @Id
    @Column(name = "Jugador1")
    lateinit var jugador1: String
        private set

    @Id
    @Column(name = "Jugador2")
    lateinit var jugador2: String
        private set

    @Column(name = "Partido")
    lateinit var partido: String
        private set

    @Column(name = "Fecha")
    var fecha: Long = 0L
        private set

    @Column(name = "Ganador")
    lateinit var ganador: String
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    constructor(
        competicionId: Int,
        jugador1: String,
        jugador2: String,
        partido: String,
        fecha: Long,
        ganador: String,
        estadoId: Int
    ) : this() {
        this.competicionId = competicionId
        this.jugador1 = jugador1
        this.jugador2 = jugador2
        this.partido = partido
        this.fecha = fecha
        this.ganador = ganador
        this.estadoId = estadoId
    }

    /**
     * This reads the lateinit jugador1, jugador2, partido and ganador, so it throws if any of them
     * is unset.
     */
    override fun toString(): String {
        return "Partido(competicionId=$competicionId, jugador1='$jugador1', jugador2='$jugador2', partido='$partido', " +
                "fecha=$fecha, ganador='$ganador', estadoId=$estadoId)"
    }
}
