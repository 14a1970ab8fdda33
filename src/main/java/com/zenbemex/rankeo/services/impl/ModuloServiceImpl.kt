/*
 * Spring service bean for Modulo records with Int keys; it only hands ModuloRepository to
 * GenericServiceImpl as its dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Modulo
import com.zenbemex.rankeo.repositories.ModuloRepository
import com.zenbemex.rankeo.services.api.ModuloServiceAPI
import org.springframework.stereotype.Service

@Service
class ModuloServiceImpl(override val dao: ModuloRepository) : GenericServiceImpl<Modulo, Int>(), ModuloServiceAPI
