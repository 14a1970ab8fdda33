/*
 * The Liga contract is taken unchanged from GenericServiceAPI, keyed by Int.
 */
package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Liga

interface LigaServiceAPI : GenericServiceAPI<Liga, Int>
