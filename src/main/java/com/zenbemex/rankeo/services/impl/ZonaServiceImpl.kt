/*
 * Spring service bean for Zona records with Int keys; it only hands ZonaRepository to
 * GenericServiceImpl as its dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Zona
import com.zenbemex.rankeo.repositories.ZonaRepository
import com.zenbemex.rankeo.services.api.ZonaServiceAPI
import org.springframework.stereotype.Service

@Service
class ZonaServiceImpl(override val dao: ZonaRepository) : GenericServiceImpl<Zona, Int>(), ZonaServiceAPI
