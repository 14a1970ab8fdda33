/*
 * Pairs correoElectronico with password, both strings, in one read-only data class.
 */
package com.zenbemex.rankeo.models.body

data class NuevoPasswordBody(
    val correoElectronico: String,
    val password: String
)
