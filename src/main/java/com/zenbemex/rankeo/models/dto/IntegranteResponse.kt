package com.zenbemex.rankeo.models.dto

import com.zenbemex.rankeo.models.entity.Usuario
import com.zenbemex.rankeo.models.inner.Integrante

/**
 * Both fields default to null, so either may be missing and the no-argument form builds an empty
 * pair.
 */
data class IntegranteResponse(var usuario: Usuario? = null, var integrante: Integrante? = null)
