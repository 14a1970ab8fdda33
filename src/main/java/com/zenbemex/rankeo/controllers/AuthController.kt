/*
 * Serves the authentication REST endpoints under /api/requests/auth: password encryption and
 * decryption, login from a body or from the current request, logout, password change, password
 * recovery and code verification. Every handler first passes the request headers to printHeaders
 * and then hands the work to the injected AuthRepository. For the session operations, the
 * repository builds the ResponseEntity itself. Encrypt and decrypt instead build a HashResponse
 * here and treat an empty string from the repository as failure. Exceptions are caught in each
 * handler and mapped to a connection error, a not-authenticated reply or an error carrying the
 * exception text.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleError
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleErrorConnection
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleNotAuthenticated
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleResult
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.printHeaders
import com.zenbemex.rankeo.models.auth.Hash
import com.zenbemex.rankeo.models.auth.Password
import com.zenbemex.rankeo.models.body.InicioSesionBody
import com.zenbemex.rankeo.models.body.NuevoPasswordBody
import com.zenbemex.rankeo.models.body.RecuperacionPasswordBody
import com.zenbemex.rankeo.models.body.VerificacionCodigoBody
import com.zenbemex.rankeo.repositories.AuthRepository
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.auth.HashResponse
import javax.servlet.http.HttpServletRequest
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/requests/auth")
@CrossOrigin("*")
class AuthController {

    /**
     * Spring injects this field after construction, so a use before injection throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    private lateinit var repository: AuthRepository

    /**
     * The plain password and its hash go back together in one HashResponse. An empty hash from the
     * repository is the only failure signal and becomes handleError(); nothing here catches
     * exceptions.
     */
    @PostMapping("/encrypt")
    fun encrypt(
        @RequestHeader headers: Map<String, String>,
        @RequestBody password: Password
    ): ResponseEntity<Result> {
        printHeaders(headers)

        val hash = repository.encryptPassword(password.password)

        return if (hash.isNotEmpty()) {
            val response = HashResponse(password.password, hash)
            handleResult(response)
        } else
            handleError()
    }

    @PostMapping("/decrypt")
    fun decrypt(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>,
        @RequestBody hash: Hash
    ): ResponseEntity<Result> {
        printHeaders(headers)

        // Only the session's own stored password is decrypted.
        if (!repository.isSessionPassword(request, hash.hash)) return handleNotAuthenticated()

        // This runs only after the session check above has passed. An empty result means the
        // repository produced no password and is answered with handleError().
        val password = repository.decryptPassword(hash.hash)

        return if (password.isNotEmpty()){
            val response = HashResponse(password, hash.hash)
            handleResult(response)
        } else
            handleError()
    }

    /**
     * The repository receives the servlet request along with the credentials and builds the whole
     * response itself. Any exception becomes handleErrorConnection(ex).
     */
    @PostMapping("/inicioSesion")
    fun inicioSesion(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>,
        @RequestBody body: InicioSesionBody
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            repository.inicioSesion(request, body)
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    /**
     * This GET overload has no body, so the repository works from the request alone. Any exception
     * here is answered with handleNotAuthenticated() rather than a connection error, so a failure
     * reads to the client as an authentication refusal.
     */
    @GetMapping("/inicioSesion")
    fun inicioSesion(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            repository.inicioSesion(request)
        } catch (ex: Exception){
            handleNotAuthenticated()
        }
    }

    /**
     * Logout needs only the request. Repository failures are reported as connection errors, as for
     * the POST login.
     */
    @PostMapping("/cerrarSesion")
    fun cerrarSesion(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            repository.cerrarSesion(request)
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    /* Nueva contraseña */
    @PostMapping("/nuevo/password")
    fun nuevoPassword(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>,
        @RequestBody body: NuevoPasswordBody
    ): ResponseEntity<Result> {
        // Unlike the session handlers, failures here go to handleError with the ex.toString()
        // text, which includes the exception class and message.
        return try {
            printHeaders(headers)

            repository.nuevoPassword(request, body)
        } catch (ex: Exception){
            handleError(ex.toString())
        }
    }

    /**
     * No servlet request is passed, so the repository is given only the body for this step.
     */
    @PostMapping("/recuperacion/password")
    fun recuperacionPassword(
        @RequestHeader headers: Map<String, String>,
        @RequestBody body: RecuperacionPasswordBody
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            repository.recuperacionPassword(body)
        } catch (ex: Exception){
            handleError(ex.toString())
        }
    }

    /**
     * The repository gets both the request and the submitted code, and any exception becomes
     * handleError with its text.
     */
    @PostMapping("/verificacion/codigo")
    fun verificacionCodigo(
        request: HttpServletRequest,
        @RequestHeader headers: Map<String, String>,
        @RequestBody body: VerificacionCodigoBody
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            repository.verificacionCodigo(request, body)
        } catch (ex: Exception){
            handleError(ex.toString())
        }
    }
}
