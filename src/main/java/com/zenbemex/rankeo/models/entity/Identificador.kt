/*
 * Maps the Identificadores table, where each row pairs a database-generated integer with a user
 * id. The one-argument constructor lets callers create a row while leaving the number to the
 * database.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Identificadores")
class Identificador {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "Identificador")
    var identificador: Int = 0
        private set

    @Column(name = "UsuarioId")
    lateinit var usuarioId: String
        private set

    constructor(identificador: Int, usuarioId: String) {
        this.identificador = identificador
        this.usuarioId = usuarioId
    }

    /**
     * Passes 0 as the key; with identity generation, the database assigns the real key when the
     * row is inserted.
     */
    constructor(usuarioId: String):this(identificador = 0, usuarioId)
    constructor() {}

    override fun toString(): String {
        return "Identificador(identificador=$identificador, usuarioId='$usuarioId')"
    }


}
