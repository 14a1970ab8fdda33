/*
 * Spring service bean for Pais records with Int keys; it only hands PaisRepository to
 * GenericServiceImpl as its dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Pais
import com.zenbemex.rankeo.repositories.PaisRepository
import com.zenbemex.rankeo.services.api.PaisServiceAPI
import org.springframework.stereotype.Service

@Service
class PaisServiceImpl(override val dao: PaisRepository) : GenericServiceImpl<Pais, Int>(), PaisServiceAPI
