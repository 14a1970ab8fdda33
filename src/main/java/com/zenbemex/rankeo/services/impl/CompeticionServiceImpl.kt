/*
 * Spring service bean for Competicion records with Int keys; its empty body leaves all behaviour
 * to GenericServiceImpl, given the injected CompeticionRepository as dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Competicion
import com.zenbemex.rankeo.repositories.CompeticionRepository
import com.zenbemex.rankeo.services.api.CompeticionServiceAPI
import org.springframework.stereotype.Service

@Service
class CompeticionServiceImpl(override val dao: CompeticionRepository) : GenericServiceImpl<Competicion, Int>(), CompeticionServiceAPI
