/*
 * Response model that wraps a single entity of covariant type T.
 */
package com.zenbemex.rankeo.retrofit.models.entity

import com.zenbemex.rankeo.retrofit.models.Response

data class EntityResponse<out T>(val entity: T): Response()
