/*
 * Offers stateless helpers through a companion object: a Spanish password-reset message built
 * around a numeric code, a five-digit random code, and a random UUID string.
 */
package com.zenbemex.rankeo.utils

import java.security.SecureRandom
import java.util.UUID
import kotlin.random.asKotlinRandom

class Utils {
    companion object {
        private const val MIN_CODE = 10000
        private const val MAX_CODE = 99999
        /**
         * Places the code's decimal form at the start of the message.
         */
        fun getEmailText(code: Int) : String{
            return "$code es el código para restablecer su contraseña, ingreselo en la aplicación móvil."
        }
        /**
         * Both range ends are inclusive, so every result lies in 10000..99999 and has exactly five
         * digits. A new SecureRandom is created on each call.
         */
        fun getRandomCode(): Int {
            // Código de verificación: se usa una fuente aleatoria criptográficamente segura
            return (MIN_CODE..MAX_CODE).random(SecureRandom().asKotlinRandom())
        }
        fun getRandomUUID() : String{
            return UUID.randomUUID().toString()
        }
    }
}
