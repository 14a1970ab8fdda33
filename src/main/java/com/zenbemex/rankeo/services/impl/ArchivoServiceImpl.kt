/*
 * Spring service bean for Archivo records with Int keys; its body is empty, so it takes its
 * behaviour from GenericServiceImpl, given ArchivoRepository as dao.
 */
package com.zenbemex.rankeo.services.impl

import com.zenbemex.rankeo.commons.GenericServiceImpl
import com.zenbemex.rankeo.models.entity.Archivo
import com.zenbemex.rankeo.repositories.ArchivoRepository
import com.zenbemex.rankeo.services.api.ArchivoServiceAPI
import org.springframework.stereotype.Service

@Service
class ArchivoServiceImpl(override val dao: ArchivoRepository) : GenericServiceImpl<Archivo, Int>(), ArchivoServiceAPI
