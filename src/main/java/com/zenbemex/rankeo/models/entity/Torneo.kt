/*
 * Maps a row of the Torneos table: a tournament's links to a competition type, a league type and a
 * competition, its numbers of players and qualifiers, and integer settings for tie handling, the
 * final draw, match scoring and play time, plus a status id. All eleven fields are Int with a
 * default of 0, so an instance built with the empty constructor can be read safely before it is
 * loaded. The full constructor sets every field, and the private setters block outside changes.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name="Torneos")
class Torneo() {

    /**
     * The database fills torneoId on insert through IDENTITY, and until then it reads 0.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="TorneoId") var torneoId: Int = 0
        private set

    @Column(name="TipoCompeticionId") var tipoCompeticionId: Int = 0
        private set

    @Column(name="TipoLigaId") var tipoLigaId: Int = 0
        private set

    @Column(name="CompeticionId") var competicionId: Int = 0
        private set

    @Column(name="NumeroJugadores") var numeroJugadores: Int = 0
        private set

    /**
     * Nothing here ties numeroClasificados to numeroJugadores, so any pair of Int values is stored
     * as given.
     */
    @Column(name="NumeroClasificados") var numeroClasificados: Int = 0
        private set

    @Column(name="ClasificacionCasoEmpate") var clasificacionCasoEmpate: Int = 0
        private set

    @Column(name="CuadroFinal") var cuadroFinal: Int = 0
        private set

    @Column(name="MarcadorPartidos") var marcadorPartidos: Int = 0
        private set

    @Column(name="TiempoJuego") var tiempoJuego: Int = 0
        private set

    @Column(name="EstadoId") var estadoId: Int = 0
        private set

    constructor(
        torneoId: Int,
        tipoCompeticionId: Int,
        tipoLigaId: Int,
        competicionId: Int,
        numeroJugadores: Int,
        numeroClasificados: Int,
        clasificacionCasoEmpate: Int,
        cuadroFinal: Int,
        marcadorPartidos: Int,
        tiempoJuego: Int,
        estadoId: Int
    ) : this() {
        this.torneoId = torneoId
        this.tipoCompeticionId = tipoCompeticionId
        this.tipoLigaId = tipoLigaId
        this.competicionId = competicionId
        this.numeroJugadores = numeroJugadores
        this.numeroClasificados = numeroClasificados
        this.clasificacionCasoEmpate = clasificacionCasoEmpate
        this.cuadroFinal = cuadroFinal
        this.marcadorPartidos = marcadorPartidos
        this.tiempoJuego = tiempoJuego
        this.estadoId = estadoId
    }

    /**
     * This uses the runtime class's simple name as a prefix followed by "name = value" pairs, for
     * example "Torneo: (torneoId = 1, tipoCompeticionId = 2, ...)". Unlike the other entities, it
     * has no lateinit fields that could throw.
     */
    override fun toString(): String {
        return "${this::class.simpleName}: " +
                "(torneoId = $torneoId, tipoCompeticionId = $tipoCompeticionId, tipoLigaId = $tipoLigaId, " +
                "competicionId = $competicionId, numeroJugadores = $numeroJugadores, " +
                "numeroClasificados = $numeroClasificados, clasificacionCasoEmpate = $clasificacionCasoEmpate, " +
                "cuadroFinal = $cuadroFinal, marcadorPartidos = $marcadorPartidos, tiempoJuego = $tiempoJuego, " +
                "estadoId = $estadoId)"
    }
}
