/*
 * Spring service bean for TipoLiga records with Int keys; its empty body leaves all behaviour to
 * GenericServiceImpl over TipoLigaRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.TipoLiga
import com.zenbemex.rankeo.repositories.TipoLigaRepository
import com.zenbemex.rankeo.services.api.TipoLigaServiceAPI
import org.springframework.stereotype.Service

@Service
class TipoLigaServiceImpl(override val dao: TipoLigaRepository) : GenericServiceImpl<TipoLiga, Int>(), TipoLigaServiceAPI
