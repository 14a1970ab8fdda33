/*
 * Maps one row of the Codigos table to a JPA entity whose codigoId the database generates through
 * an identity column. The code itself is stored as an Int, while usuarioId is text.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Codigos")
class Codigo(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CodigoId")
    val codigoId: Int,
    @Column(name = "Codigo")
    val codigo: Int,
    @Column(name = "TipoCodigoId")
    val tipoCodigoId: Int,
    @Column(name = "UsuarioId")
    val usuarioId: String,
    @Column(name = "EstadoId")
    val estadoId: Int
) {
    /**
     * Passes 0 as codigoId so callers building a new code need not supply an id; with an identity
     * column the database assigns the key when the entity is inserted.
     */
    constructor(codigo: Int, tipoCodigoId: Int, usuarioId: String, estadoId: Int) : this(0, codigo, tipoCodigoId, usuarioId, estadoId)

    override fun toString(): String {
        return "Codigo(codigoId=$codigoId, codigo=$codigo, tipoCodigoId=$tipoCodigoId, usuarioId='$usuarioId', estadoId=$estadoId)"
    }
}
