/*
 * Maps the Estados table of numbered status rows, each with two text columns; the key is generated
 * by the database.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Estados")
class Estado {
    /**
     * With IDENTITY, the database assigns this value when the row is inserted. The value given to
     * the constructor only matters for rows that already exist.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    @Column(name = "EstadoES")
    lateinit var estadoES: String
        private set

    @Column(name = "EstadoEN")
    lateinit var estadoEN: String
        private set

    constructor(estadoId: Int, estadoES: String, estadoEN: String) {
        this.estadoId = estadoId
        this.estadoES = estadoES
        this.estadoEN = estadoEN
    }

    /**
     * JPA builds instances through this constructor; the two text properties stay uninitialized
     * until they are loaded.
     */
    constructor() {}

    override fun toString(): String {
        return "Estado(estadoId=$estadoId, estadoES='$estadoES', estadoEN='$estadoEN')"
    }


}
