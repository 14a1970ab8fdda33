/*
 * Wraps a single correoElectronico string in a read-only data class compared by value.
 */
package com.zenbemex.rankeo.models.body

data class RecuperacionPasswordBody(
    val correoElectronico: String
)
