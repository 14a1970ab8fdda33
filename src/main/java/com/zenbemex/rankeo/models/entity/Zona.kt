/*
 * Maps a row of the Zonas table to a JPA entity keyed by ZonaId, tying each zona to a competition
 * through competicionId. All fields are read-only after construction.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

/**
 * With the IDENTITY strategy, the database's identity column supplies ZonaId on insert.
 */
@Entity(name = "Zonas")
class Zona(

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ZonaId")
    val zonaId: Int,
    @Column(name = "Zona")
    val zona: String,
    @Column(name = "Descripcion")
    val descripcion: String,
    @Column(name = "RutaArchivo")
    val rutaArchivo: String,
    @Column(name = "CompeticionId")
    val competicionId: Int,
    @Column(name = "EstadoId")
    val estadoId: Int

){
    /**
     * Lists every column, with text in single quotes and numbers left bare.
     */
    override fun toString(): String {
        return "Zona(zonaId=$zonaId, zona='$zona', descripcion='$descripcion', rutaArchivo='$rutaArchivo', " +
                "competicionId=$competicionId, estadoId=$estadoId)"
    }
}
