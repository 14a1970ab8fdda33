/*
 * Composite key for a match: a competition number plus two player strings.
 */
package com.zenbemex.rankeo.models.unique

import java.io.Serializable
import javax.persistence.Column
import javax.persistence.Embeddable
import javax.persistence.Id

/**
 * Swapping jugador1 and jugador2 gives a different key, because generated equality compares each
 * field separately.
 */
@Embeddable
data class PartidoId(
    @Id @Column(name = "CompeticionId") val competicionId: Int,
    @Id @Column(name = "Jugador1") val jugador1: String,
    @Id @Column(name = "Jugador2") val jugador2: String,
) : Serializable {
    override fun toString(): String {
        return "${this::class.simpleName}: (jugador1 = $jugador1, jugador2 = $jugador2, competicionId = $competicionId)"
    }
}
