/*
 * Spring service bean for IntegranteGrupo records, keyed by the IntegranteGrupoId type instead of
 * a number; its empty body leaves all behaviour to GenericServiceImpl over
 * IntegranteGrupoRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.IntegranteGrupo
import com.zenbemex.rankeo.models.unique.IntegranteGrupoId
import com.zenbemex.rankeo.repositories.IntegranteGrupoRepository
import com.zenbemex.rankeo.services.api.IntegranteGrupoServiceAPI
import org.springframework.stereotype.Service

@Service
class IntegranteGrupoServiceImpl(override val dao: IntegranteGrupoRepository) : GenericServiceImpl<IntegranteGrupo, IntegranteGrupoId>(), IntegranteGrupoServiceAPI
