/*
 * Spring service bean for Codigo records with Int keys; it only hands CodigoRepository to
 * GenericServiceImpl as the dao it works with.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Codigo
import com.zenbemex.rankeo.repositories.CodigoRepository
import com.zenbemex.rankeo.services.api.CodigoServiceAPI
import org.springframework.stereotype.Service

@Service
class CodigoServiceImpl(override val dao: CodigoRepository) : GenericServiceImpl<Codigo, Int>(), CodigoServiceAPI
