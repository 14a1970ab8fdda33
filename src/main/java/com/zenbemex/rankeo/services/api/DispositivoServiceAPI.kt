package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Dispositivo

/**
 * The second type argument is String here, not the Int used by most sibling contracts.
 */
interface DispositivoServiceAPI : GenericServiceAPI<Dispositivo, String>
