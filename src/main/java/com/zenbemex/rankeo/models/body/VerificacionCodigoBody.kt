/*
 * Pairs correoElectronico with an integer codigo in one read-only data class.
 */
package com.zenbemex.rankeo.models.body

data class VerificacionCodigoBody(
    val correoElectronico: String,
    val codigo: Int
)
