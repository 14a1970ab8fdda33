/*
 * Serves CRUD HTTP endpoints for Usuario records under /api/requests/usuarios, keyed by a String
 * id, through UsuarioServiceAPI. Before any write that carries a password, the controller replaces
 * the plain value on the incoming object with the result of AuthRepository.encryptPassword, so the
 * service receives the hashed form. Creating a user also stores an Identificador built from the
 * user id through IdentificadorServiceAPI, then copies its returned identificador value onto the
 * user before saving. Existence checks via getEntity gate insert, update and delete-by-id, and
 * every handler sends any Exception to HandleHelper.handleErrorConnection.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Identificador
import com.zenbemex.rankeo.models.entity.Usuario
import com.zenbemex.rankeo.repositories.AuthRepository
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.IdentificadorServiceAPI
import com.zenbemex.rankeo.services.api.UsuarioServiceAPI

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PatchMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/requests/usuarios")
@CrossOrigin(origins = ["*"])
class UsuarioController {

    @Autowired
    private lateinit var service: UsuarioServiceAPI

    /**
     * Supplies encryptPassword, which insert, replace and update use to hash the password field
     * before it reaches the service.
     */
    @Autowired
    private lateinit var authRepository: AuthRepository

    /**
     * Used only during insert, to create the Identificador record linked to a new user.
     */
    @Autowired
    private lateinit var identificadorService: IdentificadorServiceAPI

    @GetMapping
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            return handleResult(service.getItems())
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: String): ResponseEntity<Result> {
        try {
            val entity = service.getEntity(id)
            if (entity != null) {
                return HandleHelper.handleResult(entity)
            } else {
                return HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody usuario: Usuario): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // Insert goes ahead only when no user has this usuarioId. A duplicate id returns the
            // exists response, and nothing is hashed or stored.
            if (service.getEntity(usuario.usuarioId) == null) {
                val hash = authRepository.encryptPassword(usuario.password)
                // The Identificador has to be inserted before the user so that its returned
                // identificador value can be assigned to the user. The plain password is still on
                // the object here and is overwritten on the next line.
                val identificador = identificadorService.insert(Identificador(usuario.usuarioId))
                usuario.password = hash
                usuario.identificador = identificador.identificador
                return HandleHelper.handleResult(service.insert(usuario))
            } else {
                return HandleHelper.handleExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody usuario: Usuario): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The password is hashed on every PATCH, so the body has to carry the plain password.
            // No existence lookup comes before service.replace.
            val hash = authRepository.encryptPassword(usuario.password)
            usuario.password = hash
            return HandleHelper.handleResult(service.replace(usuario))
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody usuario: Usuario): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The lookup uses the usuarioId from the body. Hashing happens only after it succeeds,
            // so an unknown id returns not-exists without calling encryptPassword.
            if (service.getEntity(usuario.usuarioId) != null) {
                val hash = authRepository.encryptPassword(usuario.password)
                usuario.password = hash
                return HandleHelper.handleResult(service.update(usuario))
            } else {
                return HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: String): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // A missing id returns not-exists and skips service.delete; a lookup that throws goes
            // to the error handler instead.
            if (service.getEntity(id) != null) {
                service.delete(id)
                return HandleHelper.handleSuccess()
            } else {
                return HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        try {
            return HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Builds a 200 OK response that wraps the list in ItemsResponse; an empty list is still
     * returned with 200.
     */
    private fun handleResult(items: List<Usuario>): ResponseEntity<Result> {
        val result = Result(ItemsResponse(items))
        return ResponseEntity(result, HttpStatus.OK)
    }

}
