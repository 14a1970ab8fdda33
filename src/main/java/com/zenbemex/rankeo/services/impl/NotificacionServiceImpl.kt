/*
 * Spring service bean for Notificacion records with Int keys; with an empty body, behaviour comes
 * from GenericServiceImpl over NotificacionRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Notificacion
import com.zenbemex.rankeo.repositories.NotificacionRepository
import com.zenbemex.rankeo.services.api.NotificacionServiceAPI
import org.springframework.stereotype.Service

@Service
class NotificacionServiceImpl(override val dao: NotificacionRepository) : GenericServiceImpl<Notificacion, Int>(), NotificacionServiceAPI
