/*
 * The Partido contract comes wholly from GenericServiceAPI and is keyed by PartidoId, not Int.
 */
package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Partido
import com.zenbemex.rankeo.models.unique.PartidoId

interface PartidoServiceAPI : GenericServiceAPI<Partido, PartidoId>
