/*
 * Maps a row of the TipoLigas table: a league type linked to a competition type, with Spanish and
 * English labels, a sort position and a status id. It uses an empty constructor for the provider,
 * a full constructor for callers and private setters.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "TipoLigas")

class TipoLiga() {

    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name = "TipoLigaId")
    var tipoLigaId: Int = 0
        private set

    /**
     * This column is held as a lateinit String, not an Int, so reading it on an unloaded instance
     * throws.
     */
    @Column(name = "TipoCompeticionId")
    lateinit var tipoCompeticionId: String
        private set

    @Column(name = "TipoLigaES")
    lateinit var tipoLigaES: String
        private set

    @Column(name = "TipoLigaEN")
    lateinit var tipoLigaEN: String
        private set

    @Column(name = "Orden")
    var orden: Int = 0
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    constructor(
        tipoLigaId: Int,
        tipoCompeticionId: String,
        tipoLigaES: String,
        tipoLigaEN: String,
        orden: Int,
        estadoId: Int
    ) : this() {
        this.tipoLigaId = tipoLigaId
        this.tipoCompeticionId = tipoCompeticionId
        this.tipoLigaES = tipoLigaES
        this.tipoLigaEN = tipoLigaEN
        this.orden = orden
        this.estadoId = estadoId
    }

    /**
     * tipoCompeticionId is quoted because it is a String, for example tipoCompeticionId='3'.
     */
    override fun toString(): String {
        return "TipoLiga(tipoLigaId=$tipoLigaId, tipoCompeticionId='$tipoCompeticionId', " +
                "tipoLigaES='$tipoLigaES', tipoLigaEN='$tipoLigaEN', orden=$orden, estadoId=$estadoId)"
    }
}
