/*
 * Serves REST endpoints under /api/requests/dispositivos that list, fetch, create, replace, update
 * and delete Dispositivo records through the injected DispositivoServiceAPI. Each handler body is
 * an expression-bodied try, so any exception from the service or the helpers becomes the response
 * built by HandleHelper.handleErrorConnection and does not reach Spring. Insert, update and single
 * delete first call getEntity and branch on null, so each of those requests makes two service
 * calls: a lookup, then the write. Single entities are wrapped by HandleHelper, while the list
 * endpoint wraps its items locally through handleResult.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Dispositivo
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.DispositivoServiceAPI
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
 * CrossOrigin("*") lets browser clients from any origin call every endpoint of this controller.
 */
@RestController
@RequestMapping("/api/requests/dispositivos")
@CrossOrigin("*")
class DispositivoController {

    @Autowired
    private lateinit var service: DispositivoServiceAPI

    @GetMapping
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // Every item returned by the service is sent back in one response, with no paging or
        // filtering here.
        val result = service.getItems()
        handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @GetMapping(value = ["/{id}"])
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: String): ResponseEntity<Result> = try {
        // Unlike the other handlers, this one receives the headers but does not print them.
        val entity = service.getEntity(id)
        if (entity != null) {
            HandleHelper.handleResult(entity)
        } else {
            HandleHelper.handleNotExists()
        }
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody dispositivo: Dispositivo): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // The existence check uses the body's dispositivoId. If a record with that id already
        // exists, nothing is written and handleExists answers.
        val entity = service.getEntity(dispositivo.dispositivoId)
        if (entity == null) {
            val result = service.insert(dispositivo)
            HandleHelper.handleResult(result)
        } else {
            HandleHelper.handleExists()
        }
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody dispositivo: Dispositivo): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // There is no existence check here, so whether a missing record is created or rejected
        // depends only on service.replace.
        val result = service.replace(dispositivo)
        HandleHelper.handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody dispositivo: Dispositivo): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // Update only writes when the id already exists. An unknown dispositivoId returns
        // handleNotExists, and service.update is never called.
        val entity = service.getEntity(dispositivo.dispositivoId)
        if (entity != null) {
            val result = service.update(dispositivo)
            HandleHelper.handleResult(result)
        } else {
            HandleHelper.handleNotExists()
        }
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @DeleteMapping(value = ["/{id}"])
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: String): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val entity = service.getEntity(id)
        if (entity != null) {
            // The deleted record is not returned. The client only gets the generic success
            // response from handleSuccess.
            service.delete(id)
            HandleHelper.handleSuccess()
        } else {
            HandleHelper.handleNotExists()
        }
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    // Bulk deletion deletes nothing and only reports success
    @DeleteMapping
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> = try {
        HandleHelper.handleSuccess()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    /**
     * Wraps the list as Result(ItemsResponse(items)) with status 200. An empty list still yields
     * 200 with no items.
     */
    private fun handleResult(items: List<Dispositivo>): ResponseEntity<Result> {
        val content = ItemsResponse(items)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

}
