/*
 * Gives CRUD access to Usuario rows keyed by a String id, plus a lookup by correo that returns
 * null when no usuario has it.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.models.entity.Usuario
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface UsuarioRepository : CrudRepository<Usuario, String> {
    fun findUsuarioByCorreoElectronico(correoElectronico: String): Usuario?
}
