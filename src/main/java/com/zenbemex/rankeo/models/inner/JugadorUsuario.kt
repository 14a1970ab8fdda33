/*
 * Carries a Jugador and a Usuario together as one value.
 */
package com.zenbemex.rankeo.models.inner

import com.zenbemex.rankeo.models.entity.Jugador
import com.zenbemex.rankeo.models.entity.Usuario

data class JugadorUsuario(

    val jugador: Jugador,
    val usuario: Usuario

)
