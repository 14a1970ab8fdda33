/*
 * The DispositivoUsuario contract comes wholly from GenericServiceAPI and is keyed by
 * DispositivoUsuarioId from models.unique, not Int.
 */
package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.DispositivoUsuario
import com.zenbemex.rankeo.models.unique.DispositivoUsuarioId

interface DispositivoUsuarioServiceAPI : GenericServiceAPI<DispositivoUsuario, DispositivoUsuarioId>
