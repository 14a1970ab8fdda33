/*
 * The Jugador contract comes wholly from GenericServiceAPI and is keyed by JugadorId, not Int.
 */
package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Jugador
import com.zenbemex.rankeo.models.unique.JugadorId

interface JugadorServiceAPI : GenericServiceAPI<Jugador, JugadorId>
