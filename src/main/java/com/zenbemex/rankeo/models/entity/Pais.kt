/*
 * Maps one row of the Paises table to a JPA entity: a country's names and nationalities in Spanish
 * and English, its phone code and number length, ISO codes, an image reference and a status id.
 * The provider creates instances through the no-argument constructor and fills the fields.
 * Application code uses the full constructor. Every setter is private, so no other class can
 * change a value once it is set.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Paises")

class Pais() {

    /**
     * With IDENTITY, the database generates the key on insert, so the 0 default only lasts until
     * the row is saved.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PaisId")
    var paisId: Int = 0
        private set

    /**
     * Reading a lateinit property before it is set throws UninitializedPropertyAccessException,
     * and this applies to every String column in this class.
     */
    @Column(name = "PaisES")
    lateinit var paisES: String
        private set

    @Column(name = "PaisEN")
    lateinit var paisEN: String
        private set

    @Column(name = "NacionalidadES")
    lateinit var nacionalidadES: String
        private set

    @Column(name = "NacionalidadEN")
    lateinit var nacionalidadEN: String
        private set

    @Column(name = "CodigoPais")
    lateinit var codigoPais: String
        private set

    @Column(name = "LongitudTelefono")
    var longitudTelefono: Int = 0
        private set

    @Column(name = "ISOAlfa2")
    lateinit var isoAlfa2: String
        private set

    @Column(name = "ISOAlfa3")
    lateinit var isoAlfa3: String
        private set

    @Column(name = "ISONumerico")
    var isoNumerico: Int = 0
        private set

    @Column(name = "Imagen")
    lateinit var imagen: String
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    constructor(
        paisId: Int,
        paisES: String,
        paisEN: String,
        nacionalidadES: String,
        nacionalidadEN: String,
        codigoPais: String,
        longitudTelefono: Int,
        isoAlfa2: String,
        isoAlfa3: String,
        isoNumerico: Int,
        imagen: String,
        estadoId: Int
    ) : this() {
        this.paisId = paisId
        this.paisES = paisES
        this.paisEN = paisEN
        this.nacionalidadES = nacionalidadES
        this.nacionalidadEN = nacionalidadEN
        this.codigoPais = codigoPais
        this.longitudTelefono = longitudTelefono
        this.isoAlfa2 = isoAlfa2
        this.isoAlfa3 = isoAlfa3
        this.isoNumerico = isoNumerico
        this.imagen = imagen
        this.estadoId = estadoId
    }

    /**
     * Every field is interpolated, so on an empty-constructed instance that has not been loaded,
     * reading paisES throws first.
     */
    override fun toString(): String {
        return "Pais(paisId=$paisId, paisES='$paisES', paisEN='$paisEN', nacionalidadES='$nacionalidadES', " +
                "nacionalidadEN='$nacionalidadEN', codigoPais='$codigoPais', longitudTelefono=$longitudTelefono, " +
                "isoAlfa2='$isoAlfa2', isoAlfa3='$isoAlfa3', isoNumerico=$isoNumerico, imagen='$imagen', " +
                "estadoId=$estadoId)"
    }
}
