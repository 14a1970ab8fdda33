/*
 * Exposes REST endpoints for Liga records identified by an Int ligaId, all routed through
 * LigaServiceAPI. Most handlers log the headers with HandleHelper, call the service, and build
 * their response through HandleHelper, while the private handleResult wraps list results. Update
 * and delete look the league up first and answer with HandleHelper.handleNotExists when it is
 * missing; any exception inside a handler becomes the response from
 * HandleHelper.handleErrorConnection.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Liga
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.LigaServiceAPI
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
@RequestMapping("/api/requests/ligas")
@CrossOrigin("*")
class LigaController {

    /**
     * Field-injected by Spring; as a lateinit property, using it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    private lateinit var service: LigaServiceAPI

    @GetMapping
    fun getAll(
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val result = service.getItems()
        handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    /**
     * A non-numeric id fails Spring's Int conversion before this body runs; for /ligas/3 the
     * service is asked for entity 3, and a null becomes handleNotExists.
     */
    @GetMapping("/{id}")
    fun getModel(
        @RequestHeader headers: Map<String, String>, @PathVariable id: Int
    ): ResponseEntity<Result> = try {
        val liga = service.getEntity(id)
        liga?.let {
            HandleHelper.handleResult(liga)
        } ?: HandleHelper.handleNotExists()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PostMapping
    fun insert(
        @RequestHeader headers: Map<String, String>, @RequestBody liga: Liga
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // Unlike the Jugador insert, there is no prior lookup here, so what happens on a clash
        // depends entirely on service.insert.
        val result = service.insert(liga)
        HandleHelper.handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PatchMapping
    fun replace(
        @RequestHeader headers: Map<String, String>, @RequestBody liga: Liga
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val result = service.replace(liga)
        HandleHelper.handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PutMapping
    fun update(
        @RequestHeader headers: Map<String, String>, @RequestBody liga: Liga
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // The key comes from the request body, not the path, so the body must carry the ligaId of
        // an existing league.
        val id = liga.ligaId
        val exists = service.getEntity(id)
        if (exists != null) {
            val result = service.update(liga)
            HandleHelper.handleResult(result)
        } else HandleHelper.handleNotExists()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @DeleteMapping("/{id}")
    fun delete(
        @RequestHeader headers: Map<String, String>, @PathVariable id: Int
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val exists = service.getEntity(id)
        // Only an existing league is passed to service.delete; the response body then comes from
        // handleSuccess, not from the deleted entity.
        if (exists != null) {
            service.delete(id)
            HandleHelper.handleSuccess()
        } else HandleHelper.handleNotExists()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @DeleteMapping
    fun delete(
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> = try {
        HandleHelper.handleSuccess()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    /**
     * Returns every listed league with 200 OK, including when the list is empty.
     */
    private fun handleResult(items: List<Liga>): ResponseEntity<Result> = ResponseEntity(Result(ItemsResponse(items)), HttpStatus.OK)
}
