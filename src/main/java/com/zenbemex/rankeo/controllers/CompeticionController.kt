/*
 * Exposes CRUD endpoints for Competicion records under /api/requests/competiciones, open to any
 * origin through the CrossOrigin setting. Each handler passes the request to the injected
 * CompeticionServiceAPI. It turns the return value into a ResponseEntity<Result> through
 * HandleHelper, or through the local handleResult for the full list. Update and delete by id first
 * look the record up with getEntity and answer handleNotExists when it returns null, so the write
 * only runs on an existing id. Every handler catches any exception and maps it with
 * HandleHelper.handleErrorConnection.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Competicion
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.CompeticionServiceAPI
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
@RequestMapping(value=["/api/requests/competiciones"])
@CrossOrigin("*")
class CompeticionController {

    /**
     * Set by Spring field injection; as a lateinit property, reading it before injection throws.
     */
    @Autowired private lateinit var service: CompeticionServiceAPI

    @GetMapping
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Uses the private handleResult, not HandleHelper's, so the list is wrapped in
            // ItemsResponse and returned with 200 OK, an empty list included.
            handleResult(service.getItems())
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(value = ["/{id}"])
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            // A null from getEntity becomes the not-exists response; this path does not print the
            // headers.
            service.getEntity(id)?.let { HandleHelper.handleResult(it) } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody competicion: Competicion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            HandleHelper.handleResult(service.insert(competicion))
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody competicion: Competicion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // No existence check is made here, unlike update; whatever replace returns goes
            // straight to HandleHelper.handleResult.
            HandleHelper.handleResult(service.replace(competicion))
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody competicion: Competicion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val id = competicion.competicionId
            // The looked-up record only serves as a presence check; update receives the request
            // body, not the stored record. For example, a body with competicionId 7 and no stored
            // 7 gives handleNotExists without calling update.
            service.getEntity(id)?.let {
                HandleHelper.handleResult(service.update(competicion))
            } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping(value = ["/{id}"])
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            service.getEntity(id)?.let {
                // Runs only after getEntity found the id; any return value of delete is ignored
                // and success is reported.
                service.delete(id)
                HandleHelper.handleSuccess()
            } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Deletes nothing; only reports success.
    @DeleteMapping
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in ItemsResponse inside Result, with the status fixed at OK.
     */
    private fun handleResult(items: List<Competicion>): ResponseEntity<Result> {
        val response = ItemsResponse(items)
        return ResponseEntity(Result(response), HttpStatus.OK)
    }

}
