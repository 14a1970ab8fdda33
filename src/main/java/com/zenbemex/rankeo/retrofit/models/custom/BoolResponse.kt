/*
 * Response model that wraps a single boolean outcome of a request.
 */
package com.zenbemex.rankeo.retrofit.models.custom

import com.zenbemex.rankeo.retrofit.models.Response

data class BoolResponse(val result: Boolean): Response()
