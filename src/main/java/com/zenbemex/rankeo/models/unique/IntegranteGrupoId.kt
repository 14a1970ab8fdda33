/*
 * Composite key linking a numeric group to a user string, used embedded in entities.
 */
package com.zenbemex.rankeo.models.unique

import java.io.Serializable
import javax.persistence.Column
import javax.persistence.Embeddable
import javax.persistence.Id

@Embeddable
data class IntegranteGrupoId(
    @Id @Column(name = "GrupoId") val grupoId: Int,
    @Id @Column(name = "UsuarioId") val usuarioId: String,
) : Serializable {
    /**
     * Wraps usuarioId in single quotes; grupoId prints bare.
     */
    override fun toString(): String {
        return "IntegranteGrupoId(grupoId=$grupoId, usuarioId='$usuarioId')"
    }
}
