package com.zenbemex.rankeo.models.dto

import com.zenbemex.rankeo.models.entity.Jugador
import com.zenbemex.rankeo.models.entity.Usuario
import com.zenbemex.rankeo.models.inner.Integrante

/**
 * usuario is set for a registered user (tipoIntegrante 2), integrante for a placeholder member
 * (tipoIntegrante 1); jugador, the member's player row, is left null by the callers. Every field
 * has a default, so the no-argument form builds an empty response.
 */
data class IntegranteResponse(var usuario: Usuario? = null, var integrante: Integrante? = null, var tipoIntegrante: Int = 0, var jugador: Jugador? = null)
