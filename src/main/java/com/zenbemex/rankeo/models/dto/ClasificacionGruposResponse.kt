/*
 * Wraps a list of IntegrantesGrupoResponse values under one result field.
 */
package com.zenbemex.rankeo.models.dto

data class ClasificacionGruposResponse(val result: List<IntegrantesGrupoResponse>)
