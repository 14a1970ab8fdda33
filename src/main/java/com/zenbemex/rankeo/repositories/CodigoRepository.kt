/*
 * Stores Codigo rows per usuario, with derived queries to find one, clear them all, or remove a
 * matched code.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Codigo
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository
import org.springframework.transaction.annotation.Transactional

@Repository
interface CodigoRepository: CrudRepository<Codigo, Int> {
    /**
     * Returns null when no row matches; Spring Data throws if several match.
     */
    fun findCodigoByUsuarioId(usuarioId: String): Codigo?
    @Transactional
    fun deleteAllByUsuarioId(usuarioId: String)
    @Transactional
    fun deleteByUsuarioIdAndCodigo(usuarioId: String, codigo: Int)
}
