/*
 * Spring service bean for TipoCompeticion records with Int keys; with an empty body, behaviour
 * comes from GenericServiceImpl over the injected TipoCompeticionRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.TipoCompeticion
import com.zenbemex.rankeo.repositories.TipoCompeticionRepository
import com.zenbemex.rankeo.services.api.TipoCompeticionServiceAPI
import org.springframework.stereotype.Service

@Service
class TipoCompeticionServiceImpl(override val dao: TipoCompeticionRepository) : GenericServiceImpl<TipoCompeticion, Int>(), TipoCompeticionServiceAPI
