/*
 * The IntegranteGrupo contract comes wholly from GenericServiceAPI and is keyed by
 * IntegranteGrupoId from models.unique, not Int.
 */
package com.zenbemex.rankeo.services.api

import com.zenbemex.rankeo.commons.GenericServiceAPI
import com.zenbemex.rankeo.models.entity.IntegranteGrupo
import com.zenbemex.rankeo.models.unique.IntegranteGrupoId

interface IntegranteGrupoServiceAPI : GenericServiceAPI<IntegranteGrupo, IntegranteGrupoId>
