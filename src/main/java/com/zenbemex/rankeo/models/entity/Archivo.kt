/*
 * Maps one row of the Archivos table to a JPA entity whose archivoId the database generates
 * through an identity column. competicionId is a plain integer column, not a mapped relation, so
 * the linked competition needs its own query.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Archivos")
class Archivo(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ArchivoId")
    val archivoId: Int,
    @Column(name = "Archivo")
    val archivo: String,
    @Column(name = "Formato")
    val formato: String,
    @Column(name = "ArchivoURL")
    val archivoURL: String,
    @Column(name = "CompeticionId")
    val competicionId: Int,
    @Column(name = "EstadoId")
    val estadoId: Int
) {
    /**
     * This is a plain class, not a data class, so toString is written by hand and lists every
     * column.
     */
    override fun toString(): String {
        return "Archivo(archivoId=$archivoId, archivo='$archivo', formato='$formato', archivoURL='$archivoURL', competicionId=$competicionId, estadoId=$estadoId)"
    }
}
