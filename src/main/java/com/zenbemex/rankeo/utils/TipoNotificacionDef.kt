/*
 * Declares an annotation kept only in source, whose companion defines integer notification types 0
 * through 4. Here 0 is the default, and 1 to 4 are named after player actions in a competition.
 */
package com.zenbemex.rankeo.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * @annotation TipoNotificacionDef
 * Anotación para parametrizar tipos de notificación
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TipoNotificacionDef {

    companion object {
        const val DEFAULT = 0
        const val NUEVO_JUGADOR_COMPETICION = 1
        const val RESERVA_JUGADOR_COMPETICION = 2
        const val ACTIVAR_JUGADOR_COMPETICION = 3
        const val ELIMINAR_JUGADOR_COMPETICION = 4
    }

}
