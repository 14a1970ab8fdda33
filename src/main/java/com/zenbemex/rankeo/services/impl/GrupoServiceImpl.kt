/*
 * Spring service bean for Grupo records with Int keys; it only hands GrupoRepository to
 * GenericServiceImpl as its dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Grupo
import com.zenbemex.rankeo.repositories.GrupoRepository
import com.zenbemex.rankeo.services.api.GrupoServiceAPI
import org.springframework.stereotype.Service

@Service
class GrupoServiceImpl(override val dao: GrupoRepository) : GenericServiceImpl<Grupo, Int>(), GrupoServiceAPI
