/*
 * Carries a string usuarioId together with two integer ids as one read-only value.
 */
package com.zenbemex.rankeo.models.body

data class NotificacionCompeticionBody(
    val usuarioId: String,
    val competicionId: Int,
    val tipoNotificacionId: Int
)
