/*
 * Composite key identifying a player as one user within one competition; both parts together give
 * equality and hashing.
 */
package com.zenbemex.rankeo.models.unique

import java.io.Serializable
import javax.persistence.Column
import javax.persistence.Embeddable
import javax.persistence.Id

@Embeddable
data class JugadorId(
    @Id @Column(name = "UsuarioId") val usuarioId: String,
    @Id @Column(name = "CompeticionId") val competicionId: Int,
) : Serializable {
    /**
     * Display text only; not used for equality.
     */
    override fun toString(): String =
        "${this::class.simpleName}: (usuarioId = $usuarioId, competicionId = $competicionId)"
}
