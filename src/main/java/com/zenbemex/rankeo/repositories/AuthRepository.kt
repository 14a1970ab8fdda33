/*
 * Handles sign-in, session checks, sign-out and password recovery, and returns every outcome as a
 * HandleHelper response. Stored passwords are AES256TextEncryptor ciphertext under one shared key.
 * The session carries "usuarioId", which sign-in sets and sign-out blanks, and "codigoUsuarioId",
 * which links the recovery steps. Recovery must run in order: recuperacionPassword stores and
 * emails a code, verificacionCodigo consumes a matching code and marks the session, and only then
 * does nuevoPassword accept a new password.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.managers.EmailService
import com.zenbemex.rankeo.models.body.InicioSesionBody
import com.zenbemex.rankeo.models.body.NuevoPasswordBody
import com.zenbemex.rankeo.models.body.RecuperacionPasswordBody
import com.zenbemex.rankeo.models.body.VerificacionCodigoBody
import com.zenbemex.rankeo.models.entity.Codigo
import com.zenbemex.rankeo.models.entity.DispositivoUsuario
import com.zenbemex.rankeo.models.entity.Usuario
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.services.api.CodigoServiceAPI
import com.zenbemex.rankeo.services.api.DispositivoUsuarioServiceAPI
import com.zenbemex.rankeo.services.api.UsuarioServiceAPI
import com.zenbemex.rankeo.utils.TipoCodigoDef
import com.zenbemex.rankeo.utils.Utils
import javax.servlet.http.HttpServletRequest
import org.jasypt.exceptions.EncryptionOperationNotPossibleException
import org.jasypt.util.text.AES256TextEncryptor
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.ResponseEntity
import org.springframework.stereotype.Repository

@Repository
class AuthRepository {

    @Autowired
    private lateinit var codigoRepository: CodigoRepository

    @Autowired
    private lateinit var usuarioRepository: UsuarioRepository

    @Autowired
    private lateinit var emailService: EmailService

    @Autowired
    private lateinit var codigoService: CodigoServiceAPI

    @Autowired
    private lateinit var dispositivoUsuarioService: DispositivoUsuarioServiceAPI

    @Autowired
    private lateinit var usuarioService: UsuarioServiceAPI

    /**
     * Returns the ciphertext, or an empty string if the encryptor throws
     * EncryptionOperationNotPossibleException.
     */
    fun encryptPassword(password: String): String =
        try {
            val aesEncryptor = AES256TextEncryptor()
            aesEncryptor.setPassword("<ENCRYPTION_PASSWORD>")
            aesEncryptor.encrypt(password)
        } catch (ex: EncryptionOperationNotPossibleException) {
            ""
        }

    /**
     * Reverses encryptPassword with the same key. Malformed ciphertext, or ciphertext made under
     * another key, yields an empty string instead of throwing.
     */
    fun decryptPassword(hash: String): String =
        try {
            val aesEncryptor = AES256TextEncryptor()
            aesEncryptor.setPassword("<ENCRYPTION_PASSWORD>")
            aesEncryptor.decrypt(hash)
        } catch (ex: EncryptionOperationNotPossibleException) {
            ""
        }

    /**
     * With "email", the body password must equal the decrypted stored one. With "google" or
     * "facebook", only the body's correo must equal the stored correo. On success, "usuarioId"
     * goes into the session and the usuario-device pairing goes through replace before the usuario
     * is returned.
     */
    fun inicioSesion(request: HttpServletRequest, body: InicioSesionBody): ResponseEntity<Result> {
        val usuario: Usuario = usuarioService.getEntity(body.usuarioId) ?: return HandleHelper.handleNotExists()
        val value = body.metodoInicioSesion
        when (value) {
            "email" -> {
                val password = decryptPassword(usuario.password)
                // A stored value that fails to decrypt gives "", and this check keeps an empty
                // body password from matching it.
                return if (password.isNotEmpty() && body.password == password) {
                    request.session.setAttribute("usuarioId", usuario.usuarioId)
                    val dispositivoUsuario = DispositivoUsuario(body.usuarioId, body.dispositivoId)
                    dispositivoUsuarioService.replace(dispositivoUsuario)
                    HandleHelper.handleResult(usuario)
                } else {
                    HandleHelper.handleErrorPassword()
                }
            }
            "google", "facebook" -> {
                return if (body.correoElectronico == usuario.correoElectronico) {
                    request.session.setAttribute("usuarioId", usuario.usuarioId)
                    val dispositivoUsuario = DispositivoUsuario(body.usuarioId, body.dispositivoId)
                    dispositivoUsuarioService.replace(dispositivoUsuario)
                    HandleHelper.handleResult(usuario)
                } else {
                    HandleHelper.handleError("Error, mismatch email")
                }
            }
            else -> {
                return HandleHelper.handleError("Error, unknown MetodoInicioSesion: $value")
            }
        }
    }

    /**
     * Restores a sign-in from the session. A blank or absent id counts as not authenticated, and
     * so does an id whose usuario no longer loads.
     */
    fun inicioSesion(request: HttpServletRequest): ResponseEntity<Result> {
        val usuarioId = (request.session.getAttribute("usuarioId") ?: "") as String
        return if (usuarioId.isNotEmpty()) {
            usuarioService.getEntity(usuarioId)?.let { HandleHelper.handleResult(it) } ?: HandleHelper.handleNotAuthenticated()
        } else {
            HandleHelper.handleNotAuthenticated()
        }
    }

    fun cerrarSesion(request: HttpServletRequest): ResponseEntity<Result> {
        // An unset attribute is null, and casting null to String throws, so the catch turns a
        // never-signed-in session into "".
        val usuarioId = try {
            request.session.getAttribute("usuarioId") as String
        } catch (ex: Exception) {
            ""
        }
        return if(usuarioId.isNotEmpty()) {
            // Blanks the attribute instead of removing it; inicioSesion(request) and
            // isSessionPassword both treat "" as signed out.
            request.session.setAttribute("usuarioId", "")
            HandleHelper.handleSuccess()
        } else {
            HandleHelper.handleNotAuthenticated()
        }
    }

    /** True when the hash is the stored password of the usuario of this session. */
    fun isSessionPassword(request: HttpServletRequest, hash: String): Boolean {
        val usuarioId = (request.session.getAttribute("usuarioId") ?: "") as String
        return usuarioId.isNotEmpty() && usuarioService.getEntity(usuarioId)?.password == hash
    }

    /**
     * Finds the usuario by correo, encrypts the new password and saves it. Any exception during
     * the update yields handleNuevoPassword.
     */
    fun nuevoPassword(request: HttpServletRequest, body: NuevoPasswordBody): ResponseEntity<Result> {
        val usuario = usuarioRepository.findUsuarioByCorreoElectronico(body.correoElectronico) ?: return HandleHelper.handleNotExists()
        // Only after this session has verified the usuario's recovery code.
        if (request.session.getAttribute("codigoUsuarioId") != usuario.usuarioId) return HandleHelper.handleErrorCode()
        return try {
            val hash = encryptPassword(body.password)
            usuario.password = hash
            usuarioService.update(usuario)
            // Dropping the marker means each verified code allows one password change; a second
            // change needs a new verification.
            request.session.removeAttribute("codigoUsuarioId")
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleNuevoPassword()
        }
    }

    /**
     * Deletes the usuario's earlier codes, stores a new random RECUPERACION_PASSWORD code and
     * emails it. Any exception, including a failed send, yields handleRecoveryPassword; a code
     * inserted before a failed send stays stored.
     */
    fun recuperacionPassword(body: RecuperacionPasswordBody): ResponseEntity<Result> {
        return try {
            val usuario = usuarioRepository.findUsuarioByCorreoElectronico(body.correoElectronico) ?: return HandleHelper.handleNotExists()

            // Clearing first leaves at most one code per usuario from this path, and
            // findCodigoByUsuarioId expects a single row.
            codigoRepository.deleteAllByUsuarioId(usuario.usuarioId)

            val randomCode = Utils.getRandomCode()
            val codigo = Codigo(randomCode, TipoCodigoDef.RECUPERACION_PASSWORD, usuario.usuarioId, 2)
            codigoService.insert(codigo)

            // Decrypts the mail account password used to send the code
            val password = decryptPassword("uJYCsOudowsAMQ/PAH7apuhSRHN4PF41yYq8bM49C8ICl26WXqmCrslNgs8KIPU3")
            emailService.sendEmailWithMail(usuario.correoElectronico, randomCode, password)

            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleRecoveryPassword()
        }
    }

    /**
     * On a match, deletes the code so it cannot be reused and records "codigoUsuarioId" for
     * nuevoPassword. An unknown correo gives handleNotExists; no code, a mismatch or any exception
     * gives handleErrorCode.
     */
    fun verificacionCodigo(request: HttpServletRequest, body: VerificacionCodigoBody): ResponseEntity<Result> {
        return try {
            val usuario = usuarioRepository.findUsuarioByCorreoElectronico(body.correoElectronico) ?: return HandleHelper.handleNotExists()
            val codigo = codigoRepository.findCodigoByUsuarioId(usuario.usuarioId) ?: return HandleHelper.handleErrorCode()
            if (codigo.codigo == body.codigo) {
                codigoRepository.deleteByUsuarioIdAndCodigo(usuario.usuarioId, codigo.codigo)
                request.session.setAttribute("codigoUsuarioId", usuario.usuarioId)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleErrorCode()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorCode()
        }
    }

}
