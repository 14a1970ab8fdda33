/*
 * Gives CRUD access to usuario-device pairings under the composite DispositivoUsuarioId key, plus
 * a query that lists every pairing of one usuario.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.DispositivoUsuario
import com.zenbemex.rankeo.models.unique.DispositivoUsuarioId
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface DispositivoUsuarioRepository : CrudRepository<DispositivoUsuario, DispositivoUsuarioId> {
    fun findAllByUsuarioId(usuarioId: String): List<DispositivoUsuario>?
}
