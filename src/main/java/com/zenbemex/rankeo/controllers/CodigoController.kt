/*
 * Provides create, read, update and delete endpoints for Codigo records under
 * /api/requests/codigos, backed by the injected CodigoServiceAPI. Every handler runs inside
 * try/catch and replies with handleErrorConnection on any exception. Update and delete by id check
 * existence through getEntity first, and a null result means handleNotExists with no write. Insert
 * and PATCH replace go straight to the service. Lists are sent through the private handleResult
 * overload as an ItemsResponse; single values and status replies use the HandleHelper companion
 * functions.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleErrorConnection
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleNotExists
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleResult
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleSuccess
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.printHeaders
import com.zenbemex.rankeo.models.entity.Codigo
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.CodigoServiceAPI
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
@RequestMapping("/api/requests/codigos")
@CrossOrigin("*")
class CodigoController {

    /**
     * This field is set by Spring injection; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    private lateinit var service: CodigoServiceAPI

    @GetMapping
    fun getAll(
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // If getItems returns a List<Codigo>, overload resolution picks the private
            // handleResult below, so the client receives an ItemsResponse wrapper.
            val result = service.getItems()
            handleResult(result)
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(
        @RequestHeader headers: Map<String, String>,
        @PathVariable id: Int
    ): ResponseEntity<Result> {
        // printHeaders is not called on this path. The nested return exits with the entity when
        // found, or with handleNotExists() when getEntity gives null.
        return try {
            val existing = service.getEntity(id)
            return if (existing != null) {
                handleResult(existing)
            } else {
                handleNotExists()
            }
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(
        @RequestHeader headers: Map<String, String>,
        @RequestBody codigo: Codigo
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            val result = service.insert(codigo)
            handleResult(result)
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    /**
     * PATCH forwards the body without checking that codigoId exists, leaving unknown ids to the
     * service.
     */
    @PatchMapping
    fun replace(
        @RequestHeader headers: Map<String, String>,
        @RequestBody codigo: Codigo
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            val result = service.replace(codigo)
            handleResult(result)
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(
        @RequestHeader headers: Map<String, String>,
        @RequestBody codigo: Codigo
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // The target id is read from the body. For example, codigoId 12 leads to
            // getEntity(12); only a non-null result lets update run, and otherwise the client gets
            // handleNotExists().
            val id = codigo.codigoId
            val existing = service.getEntity(id)
            return if (existing != null) {
                val result = service.update(codigo)
                handleResult(result)
            } else {
                handleNotExists()
            }
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(
        @RequestHeader headers: Map<String, String>,
        @PathVariable id: Int
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // The existence check makes a missing id report handleNotExists() instead of a
            // success. Whatever delete returns is discarded before handleSuccess() is sent.
            val existing = service.getEntity(id)
            return if (existing != null) {
                service.delete(id)
                handleSuccess()
            } else {
                handleNotExists()
            }
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    @DeleteMapping
    fun delete(
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> {
        return try {
            handleSuccess()
        } catch (ex: Exception){
            handleErrorConnection(ex)
        }
    }

    /**
     * As a member function, this overload takes precedence over the imported handleResult for
     * List<Codigo> arguments. It nests the list in ItemsResponse, then in Result, and returns
     * status 200.
     */
    private fun handleResult(items: List<Codigo>) : ResponseEntity<Result> {
        val content = ItemsResponse(items)
        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }
}
