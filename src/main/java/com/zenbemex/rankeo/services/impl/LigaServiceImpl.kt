/*
 * Spring service bean for Liga records with Int keys; it only hands LigaRepository to
 * GenericServiceImpl as its dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Liga
import com.zenbemex.rankeo.repositories.LigaRepository
import com.zenbemex.rankeo.services.api.LigaServiceAPI
import org.springframework.stereotype.Service

@Service
class LigaServiceImpl(override val dao: LigaRepository) : GenericServiceImpl<Liga, Int>(), LigaServiceAPI
