/*
 * Pairs an integer competicionId with the pagado flag in one read-only value.
 */
package com.zenbemex.rankeo.models.body

data class EliminarJugadoresNoPagadosBody(
    val competicionId: Int,
    val pagado: Boolean
)
