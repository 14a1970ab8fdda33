/*
 * Spring service bean for Identificador records with Int keys; with an empty body, behaviour comes
 * from GenericServiceImpl over the injected IdentificadorRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Identificador
import com.zenbemex.rankeo.repositories.IdentificadorRepository
import com.zenbemex.rankeo.services.api.IdentificadorServiceAPI
import org.springframework.stereotype.Service

@Service
class IdentificadorServiceImpl(override val dao: IdentificadorRepository) : GenericServiceImpl<Identificador, Int>(), IdentificadorServiceAPI
