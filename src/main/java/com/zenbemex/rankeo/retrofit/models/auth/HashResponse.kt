/*
 * Response model that pairs a password string with a hash string.
 */
package com.zenbemex.rankeo.retrofit.models.auth

import com.zenbemex.rankeo.retrofit.models.Response

data class HashResponse(val password: String, val hash: String): Response()
