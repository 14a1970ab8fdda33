/*
 * Declares a source-retained annotation whose companion lists integer user types from 0, the
 * default, through 4, so callers compare plain Ints.
 */
package com.zenbemex.rankeo.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * @annotation TiposUsuarioDef
 * Anotación para parametrizar tipos de usuarios
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TiposUsuarioDef {

    companion object {
        const val DEFAULT = 0
        const val SUPER_ADMIN = 1
        const val ADMIN = 2
        const val USUARIO = 3
        const val INTEGRANTE = 4
    }

}
