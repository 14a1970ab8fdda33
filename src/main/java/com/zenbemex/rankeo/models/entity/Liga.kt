/*
 * Maps the Ligas table, where each row holds the settings of one league that belongs to a
 * competition. The settings are integer codes and counts, plus one string for the phase duration.
 * Like the other entities here, values are set only through the full constructor or by JPA,
 * because every setter is private. Nothing in this class checks ranges or relations between the
 * fields. Numbers such as the player count or phase count are stored as given.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Ligas")
class Liga {
    /**
     * The database generates this key on insert; the constructor argument only matters for a row
     * that already exists.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "LigaId")
    var ligaId: Int = 0
        private set

    /**
     * Type codes are stored as bare integers with no mapping to other entities, so JPA does not
     * check their values.
     */
    @Column(name = "TipoCompeticionId")
    var tipoCompeticionId: Int = 0
        private set

    @Column(name = "TipoLigaId")
    var tipoLigaId: Int = 0
        private set

    /**
     * Links to a competition by id only; several leagues may share one competicionId, because this
     * column is not part of the key.
     */
    @Column(name = "CompeticionId")
    var competicionId: Int = 0
        private set

    @Column(name = "NumeroJugadores")
    var numeroJugadores: Int = 0
        private set

    @Column(name = "NumeroFases")
    var numeroFases: Int = 0
        private set

    /**
     * Stored as a string, unlike tiempoFase which is an integer. It is the only lateinit property,
     * so it stays uninitialized on an instance built with the no-argument constructor.
     */
    @Column(name = "DuracionFase")
    lateinit var duracionFase: String
        private set

    @Column(name = "AscensosDescensos")
    var ascensosDescensos: Int = 0
        private set

    @Column(name = "ClasificacionCasoEmpate")
    var clasificacionCasoEmpate: Int = 0
        private set

    @Column(name = "MarcadorPartidos")
    var marcadorPartidos: Int = 0
        private set

    @Column(name = "CantidadRetos")
    var cantidadRetos: Int = 0
        private set

    @Column(name = "TiempoFase")
    var tiempoFase: Int = 0
        private set

    @Column(name = "ClasificacionRegularidad")
    var clasificacionRegularidad: Int = 0
        private set

    @Column(name = "TorneoFinal")
    var torneoFinal: Int = 0
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    /**
     * Takes all fifteen columns in declaration order. Many neighbouring arguments are plain Int,
     * so swapping two of them still compiles; named arguments avoid that mistake.
     */
    constructor(ligaId: Int, tipoCompeticionId: Int, tipoLigaId: Int, competicionId: Int, numeroJugadores: Int, numeroFases: Int, duracionFase: String, ascensosDescensos: Int, clasificacionCasoEmpate: Int, marcadorPartidos: Int, cantidadRetos: Int, tiempoFase: Int, clasificacionRegularidad: Int, torneoFinal: Int, estadoId: Int) {
        this.ligaId = ligaId
        this.tipoCompeticionId = tipoCompeticionId
        this.tipoLigaId = tipoLigaId
        this.competicionId = competicionId
        this.numeroJugadores = numeroJugadores
        this.numeroFases = numeroFases
        this.duracionFase = duracionFase
        this.ascensosDescensos = ascensosDescensos
        this.clasificacionCasoEmpate = clasificacionCasoEmpate
        this.marcadorPartidos = marcadorPartidos
        this.cantidadRetos = cantidadRetos
        this.tiempoFase = tiempoFase
        this.clasificacionRegularidad = clasificacionRegularidad
        this.torneoFinal = torneoFinal
        this.estadoId = estadoId
    }

    /**
     * JPA uses this constructor; the Int properties start at 0 and duracionFase stays
     * uninitialized until it is loaded.
     */
    constructor() {}

    /**
     * duracionFase is the only value quoted, and reading it throws if the instance was never
     * filled.
     */
    override fun toString(): String {
        return "Liga(ligaId=$ligaId, tipoCompeticionId=$tipoCompeticionId, tipoLigaId=$tipoLigaId, competicionId=$competicionId, numeroJugadores=$numeroJugadores, numeroFases=$numeroFases, duracionFase='$duracionFase', ascensosDescensos=$ascensosDescensos, clasificacionCasoEmpate=$clasificacionCasoEmpate, marcadorPartidos=$marcadorPartidos, cantidadRetos=$cantidadRetos, tiempoFase=$tiempoFase, clasificacionRegularidad=$clasificacionRegularidad, torneoFinal=$torneoFinal, estadoId=$estadoId)"
    }

}
