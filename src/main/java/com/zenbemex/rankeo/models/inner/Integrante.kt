/*
 * Value holder for a member's identity, names, type and state.
 */
package com.zenbemex.rankeo.models.inner

data class Integrante(

    val integranteId: String,
    var identificador: Int,
    val nombres: String,
    val apellidos: String,
    val tipoUsuarioId: Int,
    val estadoId: Int

)
