/*
 * The Pais contract is inherited whole from GenericServiceAPI, with Int ids.
 */
package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Pais

interface PaisServiceAPI : GenericServiceAPI<Pais, Int>
