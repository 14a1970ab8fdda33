/*
 * Maps one row of the Contactos table to a JPA entity whose contactoId the database generates
 * through an identity column. competicionId ties a contact to a competition only as a raw integer
 * column.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Contactos")
class Contacto(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ContactoId")
    val contactoId: Int,
    @Column(name = "Contacto")
    val contacto: String,
    @Column(name = "CodigoPais")
    val codigoPais: String,
    @Column(name = "Tipo")
    val tipo: String,
    @Column(name = "CompeticionId")
    val competicionId: Int,
    @Column(name = "EstadoId")
    val estadoId: Int
) {
    /**
     * Quotes the String fields but leaves the Int ids bare.
     */
    override fun toString(): String {
        return "Contacto(contactoId=$contactoId, contacto='$contacto', codigoPais='$codigoPais', tipo='$tipo', competicionId=$competicionId, estadoId=$estadoId)"
    }
}
