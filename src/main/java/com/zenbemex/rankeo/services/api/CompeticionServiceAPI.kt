/*
 * The Competicion contract is inherited whole from GenericServiceAPI, with Int ids.
 */
package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Competicion

interface CompeticionServiceAPI : GenericServiceAPI<Competicion, Int>
