/*
 * Builds the Result bodies that controllers return: each method packs either a code and message or
 * a response payload into a Result and returns it in a ResponseEntity. The HTTP status is 200 in
 * every case, so callers tell success from failure by the code inside Result, not by the status.
 * The error builders pair a CodeDef constant with its matching MessageDef text, and some append a
 * detail such as a reason, parameter or column name. The success builders wrap an entity in
 * EntityResponse or a boolean in BoolResponse, and all of them funnel into handleResult(Response).
 * printHeaders is a separate logging aid that controllers call before doing their work.
 */
package com.zenbemex.rankeo.helpers

import com.zenbemex.rankeo.models.entity.Archivo
import com.zenbemex.rankeo.models.entity.Catalogo
import com.zenbemex.rankeo.models.entity.Codigo
import com.zenbemex.rankeo.models.entity.Competicion
import com.zenbemex.rankeo.models.entity.Contacto
import com.zenbemex.rankeo.models.entity.Dispositivo
import com.zenbemex.rankeo.models.entity.DispositivoUsuario
import com.zenbemex.rankeo.models.entity.Estado
import com.zenbemex.rankeo.models.entity.Grupo
import com.zenbemex.rankeo.models.entity.Identificador
import com.zenbemex.rankeo.models.entity.IntegranteGrupo
import com.zenbemex.rankeo.models.entity.Jugador
import com.zenbemex.rankeo.models.entity.Liga
import com.zenbemex.rankeo.models.entity.Modulo
import com.zenbemex.rankeo.models.entity.Notificacion
import com.zenbemex.rankeo.models.entity.Pais
import com.zenbemex.rankeo.models.entity.Partido
import com.zenbemex.rankeo.models.entity.Producto
import com.zenbemex.rankeo.models.entity.TipoCompeticion
import com.zenbemex.rankeo.models.entity.TipoLiga
import com.zenbemex.rankeo.models.entity.TipoProducto
import com.zenbemex.rankeo.models.entity.Torneo
import com.zenbemex.rankeo.models.entity.Usuario
import com.zenbemex.rankeo.models.entity.Zona
import com.zenbemex.rankeo.retrofit.RetrofitConstants.CodeDef
import com.zenbemex.rankeo.retrofit.RetrofitConstants.MessageDef
import com.zenbemex.rankeo.retrofit.models.Response
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.custom.BoolResponse
import com.zenbemex.rankeo.retrofit.models.entity.EntityResponse
import com.zenbemex.rankeo.utils.LogUtils

import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.RequestHeader

class HandleHelper {

    /**
     * The class holds no state; every member lives in the companion object and is called as
     * HandleHelper.name(...) without an instance.
     */
    companion object {

        //-----------------------------------------------------------------------------------------
        // Print
        //-----------------------------------------------------------------------------------------

        fun printHeaders(@RequestHeader headers: Map<String, String>) {
            // Each header is logged as its own line, and an empty map logs nothing. The name check
            // ignores case, so AUTHORIZATION or Cookie are masked as well. For example, a header
            // Authorization: Bearer abc is logged as Header Authorization: ***, while every other
            // header value is written in full.
            for ((key, value) in headers) {
                // Credentials are not written to the log.
                val shown = if (key.equals("authorization", true) || key.equals("cookie", true)) "***" else value
                LogUtils.print("Header $key: $shown")
            }
        }

        //-----------------------------------------------------------------------------------------
        // Results
        //-----------------------------------------------------------------------------------------

        fun handleSuccess(): ResponseEntity<Result> {
            // This is generic success with no payload; ZonaController's delete uses it because
            // there is no entity left to return.
            val result = Result(CodeDef.SUCCESS_CODE, MessageDef.SUCCESS_MESSAGE)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleError(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE, MessageDef.ERROR_MESSAGE)
            // The status stays 200 even here, so the failure is carried only by ERROR_CODE in the
            // body.
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleError(reason: String): ResponseEntity<Result> {
            // The reason follows the base message after a double colon, so reason "duplicado"
            // gives ERROR_MESSAGE followed by ::duplicado. This differs from the ": " separator
            // used by the detail-taking error builders below.
            val result = Result(CodeDef.ERROR_CODE, "${MessageDef.ERROR_MESSAGE}::$reason")
            return ResponseEntity(result, HttpStatus.OK)
        }

        //-----------------------------------------------------------------------------------------
        // Errors
        //-----------------------------------------------------------------------------------------

        fun handleErrorConnection(ex: Exception): ResponseEntity<Result> {
            // This is the catch-all for controller exceptions. The message ends with the
            // exception's toString, so the body names the exception class and its message. The
            // code is the database-connection one whatever the exception type is.
            val result = Result(CodeDef.ERROR_CODE_CONNECTION_DATABASE, "${MessageDef.ERROR_MESSAGE_CONNECTION_DATABASE}: $ex")
            return ResponseEntity(result, HttpStatus.OK)
        }

        /**
         * This and the remaining parameterless error builders below all follow one form: a fixed
         * CodeDef code with its paired MessageDef text and no added detail.
         */
        fun handleErrorHeaders(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_MISSING_HEADERS, MessageDef.ERROR_MESSAGE_MISSING_HEADERS)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleErrorParams(param: String): ResponseEntity<Result> {
            // The parameter name is appended after ": ", so handleErrorParams("competicionId")
            // yields the missing-params message followed by : competicionId.
            val result = Result(CodeDef.ERROR_CODE_MISSING_PARAMS, "${MessageDef.ERROR_MESSAGE_MISSING_PARAMS}: $param")
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleErrorUnknown(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_UNKNOWN, MessageDef.ERROR_MESSAGE_UNKNOWN)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleErrorPassword(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_PASSWORD, MessageDef.ERROR_MESSAGE_PASSWORD)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleErrorCode(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_ERROR_CODE, MessageDef.ERROR_MESSAGE_ERROR_CODE)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleNuevoPassword(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_NEW_PASSWORD, MessageDef.ERROR_MESSAGE_NEW_PASSWORD)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleRecoveryPassword(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_RECOVERY_PASSWORD, MessageDef.ERROR_MESSAGE_RECOVERY_PASSWORD)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleNotAuthenticated(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_NOT_AUTHENTICATED, MessageDef.ERROR_MESSAGE_NOT_AUTHENTICATED)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleExists(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_EXISTS, MessageDef.ERROR_MESSAGE_EXISTS)
            return ResponseEntity(result, HttpStatus.OK)
        }

        /**
         * ZonaController returns this when service.getEntity gives null for the requested id.
         */
        fun handleNotExists(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_NOT_EXISTS, MessageDef.ERROR_MESSAGE_NOT_EXISTS)
            return ResponseEntity(result, HttpStatus.OK)
        }

        /**
         * This uses the same code as the parameterless version, so clients cannot tell the two
         * apart by code; only the message gains the column name after ": ".
         */
        fun handleNotExists(column: String): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_NOT_EXISTS, "${MessageDef.ERROR_MESSAGE_NOT_EXISTS}: $column")
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleErrorEnabled(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_ENABLED, MessageDef.ERROR_MESSAGE_ENABLED)
            return ResponseEntity(result, HttpStatus.OK)
        }

        fun handleErrorDisabled(): ResponseEntity<Result> {
            val result = Result(CodeDef.ERROR_CODE_DISABLED, MessageDef.ERROR_MESSAGE_DISABLED)
            return ResponseEntity(result, HttpStatus.OK)
        }

        //-----------------------------------------------------------------------------------------
        // Success
        //-----------------------------------------------------------------------------------------

        fun handleResult(model: Boolean): ResponseEntity<Result> {
            // Booleans get their own BoolResponse wrapper instead of EntityResponse, but they end
            // in the same handleResult(Response).
            val content = BoolResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Archivo): ResponseEntity<Result> {
            // There is one overload per entity type, and Kotlin chooses among them by the
            // argument's static type at compile time. Passing a type with no overload here that is
            // not itself a Response fails to compile. Each body is identical: it wraps the model
            // in EntityResponse and delegates.
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Catalogo): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Codigo): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Competicion): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Contacto): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Dispositivo): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: DispositivoUsuario): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Estado): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Grupo): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Identificador): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: IntegranteGrupo): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Jugador): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Liga): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Modulo): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Notificacion): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Pais): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Partido): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Producto): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: TipoCompeticion): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: TipoLiga): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: TipoProducto): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Torneo): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Usuario): ResponseEntity<Result> {
            val content = EntityResponse(model)
            return handleResult(content)
        }

        fun handleResult(model: Zona): ResponseEntity<Result> {
            // A new entity type needs another overload of exactly this form before it can be
            // passed to handleResult.
            val content = EntityResponse(model)
            return handleResult(content)
        }

        /**
         * This is the final step for every success overload above. The Result is built from the
         * payload with its single-argument constructor, not the code-and-message constructor the
         * error builders use, and is sent with HTTP 200. ZonaController's private list handler
         * does the same with ItemsResponse.
         */
        fun handleResult(content: Response): ResponseEntity<Result> {
            val result = Result(content)
            return ResponseEntity(result, HttpStatus.OK)
        }
    }
}
