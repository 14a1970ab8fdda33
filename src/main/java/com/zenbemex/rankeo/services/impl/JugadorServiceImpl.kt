/*
 * Spring service bean for Jugador records keyed by the JugadorId type; it adds nothing beyond
 * GenericServiceImpl working over JugadorRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Jugador
import com.zenbemex.rankeo.models.unique.JugadorId
import com.zenbemex.rankeo.repositories.JugadorRepository
import com.zenbemex.rankeo.services.api.JugadorServiceAPI
import org.springframework.stereotype.Service

@Service
class JugadorServiceImpl(override val dao: JugadorRepository) : GenericServiceImpl<Jugador, JugadorId>(), JugadorServiceAPI
