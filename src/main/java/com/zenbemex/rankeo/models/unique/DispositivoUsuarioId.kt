/*
 * Composite key of user and device strings, embeddable in entities and serializable as JPA key
 * classes require.
 */
package com.zenbemex.rankeo.models.unique

import java.io.Serializable
import javax.persistence.Column
import javax.persistence.Embeddable
import javax.persistence.Id

@Embeddable
data class DispositivoUsuarioId(
    @Id @Column(name = "UsuarioId") val usuarioId: String,
    @Id @Column(name = "DispositivoId") val dispositivoId: String
) : Serializable {
    /**
     * Only affects display; equality and hashing stay generated over both fields.
     */
    override fun toString(): String {
        return "${this::class.simpleName}: (usuarioId = $usuarioId, dispositivoId = $dispositivoId)"
    }
}
