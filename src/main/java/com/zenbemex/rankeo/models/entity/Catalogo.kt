/*
 * Maps one row of the Catalogos table to a JPA entity whose catalogoId the database generates
 * through an identity column. Every column is a constructor parameter, so each value must be
 * supplied when the object is built.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Catalogos")
class Catalogo(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CatalogoId")
    val catalogoId: Int,
    @Column(name = "TipoCatalogoId")
    val tipoCatalogoId: String,
    @Column(name = "CatalogoES")
    val catalogoES: String,
    @Column(name = "CatalogoEN")
    val catalogoEN: String,
    @Column(name = "Valor")
    val valor: String,
    @Column(name = "Orden")
    val orden: Int,
    @Column(name = "EstadoId")
    val estadoId: Int
) {
    /**
     * Puts String fields in single quotes and leaves the Int fields bare, so text and numbers
     * stand apart in log output.
     */
    override fun toString(): String {
        return "Catalogo(catalogoId=$catalogoId, tipoCatalogoId='$tipoCatalogoId', catalogoES='$catalogoES', catalogoEN='$catalogoEN', valor='$valor', orden=$orden, estadoId=$estadoId)"
    }
}
