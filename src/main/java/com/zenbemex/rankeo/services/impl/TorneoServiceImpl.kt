/*
 * Spring service bean for Torneo records with Int keys; it only hands TorneoRepository to
 * GenericServiceImpl as its dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Torneo
import com.zenbemex.rankeo.repositories.TorneoRepository
import com.zenbemex.rankeo.services.api.TorneoServiceAPI
import org.springframework.stereotype.Service

@Service
class TorneoServiceImpl(override val dao: TorneoRepository) : GenericServiceImpl<Torneo, Int>(), TorneoServiceAPI
