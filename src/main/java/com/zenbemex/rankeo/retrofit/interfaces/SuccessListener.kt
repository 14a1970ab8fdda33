/*
 * Callback that receives a successful result of the caller's type T.
 */
package com.zenbemex.rankeo.retrofit.interfaces

interface SuccessListener<T> {
    fun onSuccess(response: T)
}
