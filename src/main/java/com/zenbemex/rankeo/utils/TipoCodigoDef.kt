/*
 * Declares an annotation kept only in source, whose companion holds the integer code-type values 0
 * to 3, with 0 as the default.
 */
package com.zenbemex.rankeo.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * @annotation TipoCodigoDef
 * Anotación para parametrizar tipos de código
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TipoCodigoDef {

    companion object {
        const val DEFAULT = 0
        const val INICIO_SESION = 1
        const val REGISTRO = 2
        const val RECUPERACION_PASSWORD = 3
    }

}
