/*
 * Pairs a usuarioId string with an IntegranteGrupo object in one read-only value.
 */
package com.zenbemex.rankeo.models.body

import com.zenbemex.rankeo.models.entity.IntegranteGrupo

data class SustituirIntegranteBody(
    val usuarioId: String,
    val integranteGrupo: IntegranteGrupo
)
