/*
 * Holds a list of IntegranteResponse members and extends Response, so it can be returned wherever
 * a Response is expected.
 */
package com.zenbemex.rankeo.models.dto

import com.zenbemex.rankeo.retrofit.models.Response

data class IntegrantesGrupoResponse(val integrantes: List<IntegranteResponse>) : Response()
