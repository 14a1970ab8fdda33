/*
 * Spring service bean for Contacto records with Int keys; it adds nothing and takes its behaviour
 * from GenericServiceImpl over ContactoRepository.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Contacto
import com.zenbemex.rankeo.repositories.ContactoRepository
import com.zenbemex.rankeo.services.api.ContactoServiceAPI
import org.springframework.stereotype.Service

@Service
class ContactoServiceImpl(override val dao: ContactoRepository) : GenericServiceImpl<Contacto, Int>(), ContactoServiceAPI
