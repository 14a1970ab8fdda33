/*
 * The Notificacion contract comes entirely from GenericServiceAPI and is keyed by Int.
 */
package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Notificacion

interface NotificacionServiceAPI : GenericServiceAPI<Notificacion, Int>
