package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.Archivo

/**
 * Declares no members of its own; everything comes from GenericServiceAPI, with non-null type
 * arguments.
 */
interface ArchivoServiceAPI : GenericServiceAPI<Archivo, Int>
