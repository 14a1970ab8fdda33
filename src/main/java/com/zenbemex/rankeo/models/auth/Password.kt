/*
 * Wraps one string in a data class that is compared and copied by value.
 */
package com.zenbemex.rankeo.models.auth

data class Password(
    val password: String
)
