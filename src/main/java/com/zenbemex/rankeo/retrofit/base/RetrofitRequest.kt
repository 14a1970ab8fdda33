/*
 * Passes name, URL and headers to RequestManager and offers three ways to turn a failure into an
 * ErrorResponse.
 */
package com.zenbemex.rankeo.retrofit.base

import com.zenbemex.rankeo.retrofit.models.custom.ErrorResponse

abstract class RetrofitRequest(
    val requestName: String,
    baseUrl: String,
    headers: HashMap<String, String> = HashMap()
) : RequestManager(requestName, baseUrl, headers) {

    fun onError(responseBody: String?, responseCode: Int): ErrorResponse {
        // For code 500 and body "x" the message is "Code: 500 - Response: x"; a null body gives
        // just "Code: 500".
        val content = if (responseBody != null)"Code: $responseCode - Response: $responseBody" else "Code: $responseCode"
        val ex = RuntimeException(content)
        return onError(ex)
    }
    fun onError(ex: Exception): ErrorResponse {
        return ErrorResponse(ex)
    }

    /**
     * The parameter hides the `requestName` property, so the message uses the argument.
     */
    fun onError(requestName: String): ErrorResponse {
        val ex = RuntimeException("$requestName Response body is null")
        return ErrorResponse(ex)
    }

}
