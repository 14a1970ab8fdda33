/*
 * Maps the Modulos table, where each row has a generated id, two text labels, an image string, an
 * order number and a status code. Callers build rows through the full constructor, and JPA uses
 * the empty one when it loads rows.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Modulos")
class Modulo {
    /**
     * The database assigns this value with IDENTITY on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ModuloId")
    var moduloId: Int = 0
        private set

    @Column(name = "ModuloES")
    lateinit var moduloES: String
        private set

    @Column(name = "ModuloEN")
    lateinit var moduloEN: String
        private set

    /**
     * Stored as given; this class does not check its format.
     */
    @Column(name = "Imagen")
    lateinit var imagen: String
        private set

    /**
     * A plain integer; nothing here enforces uniqueness or sorts by it, so any ordering happens in
     * queries elsewhere.
     */
    @Column(name = "Orden")
    var orden: Int = 0
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    /**
     * Requires all six values, including the id, which the database replaces with its own value on
     * insert.
     */
    constructor(moduloId: Int, moduloES: String, moduloEN: String, imagen: String, orden: Int, estadoId: Int){
        this.moduloId = moduloId
        this.moduloES = moduloES
        this.moduloEN = moduloEN
        this.imagen = imagen
        this.orden = orden
        this.estadoId = estadoId
    }

    constructor() {}

    override fun toString(): String {
        return "Modulo(moduloId=$moduloId, moduloES='$moduloES', moduloEN='$moduloEN', imagen='$imagen', orden=$orden, estadoId=$estadoId)"
    }


}
