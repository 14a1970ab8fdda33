/*
 * Response model that carries a caught exception as its payload.
 */
package com.zenbemex.rankeo.retrofit.models.custom

import com.zenbemex.rankeo.retrofit.models.Response

data class ErrorResponse(val error: Exception): Response()
