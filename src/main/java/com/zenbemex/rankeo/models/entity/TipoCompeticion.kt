/*
 * Maps a row of the TipoCompeticiones table: a competition type with Spanish and English labels, a
 * sort position and a status id. The empty constructor serves the provider and the full one serves
 * callers. Private setters keep values fixed from outside the class.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "TipoCompeticiones")

class TipoCompeticion() {

    /**
     * The database assigns this key on insert, as IDENTITY requires.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name = "TipoCompeticionId")
    var tipoCompeticionId: Int = 0
        private set

    @Column(name = "TipoCompeticionES")
    lateinit var tipoCompeticionES: String
        private set

    @Column(name = "TipoCompeticionEN")
    lateinit var tipoCompeticionEN: String
        private set

    /**
     * orden is only stored here, and nothing in this class sorts by it.
     */
    @Column(name = "Orden")
    var orden: Int = 0
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    constructor(
        tipoCompeticionId: Int,
        tipoCompeticionES: String,
        tipoCompeticionEN: String,
        orden: Int,
        estadoId: Int
    ) : this() {
        this.tipoCompeticionId = tipoCompeticionId
        this.tipoCompeticionES = tipoCompeticionES
        this.tipoCompeticionEN = tipoCompeticionEN
        this.orden = orden
        this.estadoId = estadoId
    }

    /**
     * This throws if either label is still unset.
     */
    override fun toString(): String {
        return "TipoCompeticion(tipoCompeticionId=$tipoCompeticionId, tipoCompeticionES='$tipoCompeticionES', " +
                "tipoCompeticionEN='$tipoCompeticionEN', orden=$orden, estadoId=$estadoId)"
    }
}
