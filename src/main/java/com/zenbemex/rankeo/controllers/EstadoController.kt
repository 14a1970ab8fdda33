/*
 * Exposes create, read, update and delete endpoints for Estado records under
 * /api/requests/estados, with each handler passing storage work to the injected EstadoServiceAPI
 * and building its response through HandleHelper. Every handler wraps its work in a try block, so
 * any exception becomes HandleHelper's connection-error response instead of reaching Spring.
 * Update and delete-by-id first look the record up through getEntity and stop with the not-exists
 * response when it is null. Lists go through the private handleResult, and single entities go
 * through HandleHelper.handleResult.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Estado
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.EstadoServiceAPI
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

/**
 * CrossOrigin with "*" lets browser clients from any origin call these endpoints.
 */
@RestController
@RequestMapping("/api/requests/estados")
@CrossOrigin("*")
class EstadoController {

    /**
     * Spring injects this after construction; because it is lateinit, any use before injection
     * throws UninitializedPropertyAccessException.
     */
    @Autowired
    private lateinit var service : EstadoServiceAPI

    @GetMapping
    fun getAll(@RequestHeader headers : Map<String, String>): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            val items = service.getItems()
            return handleResult(items)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        try {
            val entity = service.getEntity(id)
            return if (entity != null)
                HandleHelper.handleResult(entity)
            else
                HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody estado: Estado): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            val result = service.insert(estado)
            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * PATCH passes the body straight to service.replace and, unlike PUT, checks nothing
     * beforehand.
     */
    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody estado: Estado): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            val result = service.replace(estado)
            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody estado: Estado): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The id is taken from the request body, not the path, so a body whose estadoId
            // matches no record gets the not-exists response and update is never called.
            val id = estado.estadoId
            service.getEntity(id) ?: return HandleHelper.handleNotExists()
            val result = service.update(estado)
            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // For example, deleting id 5 calls getEntity(5) first; if that is null, service.delete
            // is never reached.
            service.getEntity(id) ?: return HandleHelper.handleNotExists()
            service.delete(id)
            return HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess() // Nothing is deleted; only reports success
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list as Result(ItemsResponse(items)) with HTTP 200, so an empty list still yields
     * 200.
     */
    private fun handleResult(items: List<Estado>): ResponseEntity<Result> {
        return ResponseEntity(Result(ItemsResponse(items)), HttpStatus.OK)
    }
}
