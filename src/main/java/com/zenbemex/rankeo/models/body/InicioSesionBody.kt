/*
 * Groups five string fields into one read-only value that is compared field by field.
 */
package com.zenbemex.rankeo.models.body

data class InicioSesionBody(
    val metodoInicioSesion: String,
    val usuarioId: String,
    val correoElectronico: String,
    val password: String,
    val dispositivoId: String
)
