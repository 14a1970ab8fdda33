/*
 * Spring service bean for Catalogo records with Int keys; with an empty body, all behaviour comes
 * from GenericServiceImpl over the injected CatalogoRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Catalogo
import com.zenbemex.rankeo.repositories.CatalogoRepository
import com.zenbemex.rankeo.services.api.CatalogoServiceAPI
import org.springframework.stereotype.Service

@Service
class CatalogoServiceImpl(override val dao: CatalogoRepository) : GenericServiceImpl<Catalogo, Int>(), CatalogoServiceAPI
