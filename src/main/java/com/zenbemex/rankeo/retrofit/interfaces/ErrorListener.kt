/*
 * Callback contract for reporting a failure whose exception may be null.
 */
package com.zenbemex.rankeo.retrofit.interfaces

interface ErrorListener {
    fun onError(ex: Exception?)
}
