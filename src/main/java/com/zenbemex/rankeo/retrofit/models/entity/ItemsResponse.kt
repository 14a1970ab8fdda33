/*
 * Response model that wraps a list of items of covariant type T.
 */
package com.zenbemex.rankeo.retrofit.models.entity

import com.zenbemex.rankeo.retrofit.models.Response

data class ItemsResponse<out T>(val items: List<T>): Response()
