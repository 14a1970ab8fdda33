/*
 * Maps the IntegrantesGrupo table, which links users to groups. The key is the group and user
 * together, and each row also stores an order number and a user-type code. These are plain integer
 * and string columns, so JPA does not join them to the Grupo entity.
 */
package com.zenbemex.rankeo.models.entity

import com.zenbemex.rankeo.models.unique.IntegranteGrupoId
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.IdClass
import javax.persistence.Table

/**
 * Because the key is the pair (grupoId, usuarioId), a user can appear at most once in a given
 * group.
 */
@Entity
@Table(name = "IntegrantesGrupo")
@IdClass(IntegranteGrupoId::class)
class IntegranteGrupo {
    @Id
    @Column(name = "GrupoId")
    var grupoId: Int = 0
        private set

    @Id
    @Column(name = "UsuarioId")
    lateinit var usuarioId: String
        private set

    /**
     * Stored as given; nothing here checks that order values are unique or consecutive within a
     * group.
     */
    @Column(name = "Orden")
    var orden: Int = 0
        private set

    @Column(name = "TipoUsuarioId")
    var tipoUsuarioId: Int = 0
        private set

    /**
     * The caller supplies both key parts; neither is generated.
     */
    constructor(grupoId: Int, usuarioId: String, orden: Int, tipoUsuarioId: Int) {
        this.grupoId = grupoId
        this.usuarioId = usuarioId
        this.orden = orden
        this.tipoUsuarioId = tipoUsuarioId
    }

    constructor() {}

    override fun toString(): String {
        return "IntegranteGrupo(grupoId=$grupoId, usuarioId='$usuarioId', orden=$orden, tipoUsuarioId=$tipoUsuarioId)"
    }


}
