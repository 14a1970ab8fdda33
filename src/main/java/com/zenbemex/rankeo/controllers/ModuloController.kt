/*
 * Serves CRUD endpoints for Modulo entities under /api/requests/modulos by delegating to
 * ModuloServiceAPI and wrapping the results in ResponseEntity<Result>. Single-entity results go
 * through HandleHelper.handleResult, while the list from getAll is wrapped locally in an
 * ItemsResponse inside a Result with status 200. Update and delete by id first look the entity up
 * with service.getEntity and answer with HandleHelper.handleNotExists when it returns null, so the
 * write runs only for an existing id. Insert and the PATCH replace call the service directly, with
 * no such lookup. Each handler catches Exception and answers through
 * HandleHelper.handleErrorConnection.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Modulo
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.ModuloServiceAPI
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
@RequestMapping("/api/requests/modulos")
@CrossOrigin(origins = arrayOf("*"))
class ModuloController {

    /**
     * Spring injects this. It is the only dependency the handlers use.
     */
    @Autowired
    private lateinit var service: ModuloServiceAPI

    @GetMapping
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The service list goes to this class's private handleResult, not to HandleHelper's,
            // so it is returned inside an ItemsResponse with status OK.
            val result = service.getItems()
            this.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        return try {
            // A null from getEntity is the not-found signal. Any non-null Modulo is returned
            // through HandleHelper.handleResult.
            val existing = service.getEntity(id)
            if (existing != null) {
                HandleHelper.handleResult(existing)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody modulo: Modulo): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Whatever the service returns for the inserted Modulo is what the client receives.
            val result = service.insert(modulo)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody modulo: Modulo): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The PATCH path does not check existence first. What happens for an unknown id
            // depends entirely on service.replace.
            val result = service.replace(modulo)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody modulo: Modulo): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The id used for the existence check comes from the body's moduloId, so the body
            // alone decides which record is updated.
            val id = modulo.moduloId
            val existing = service.getEntity(id)
            if (existing != null) {
                val result = service.update(modulo)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val existing = service.getEntity(id)
            if (existing != null) {
                // The delete runs only after the lookup found the entity. The reply carries
                // HandleHelper.handleSuccess rather than the removed Modulo.
                service.delete(id)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * This builds the list response: for example, three modules become Result(ItemsResponse([m1,
     * m2, m3])) with HTTP 200, and an empty list gives the same shape with no items.
     */
    private fun handleResult(items: List<Modulo>): ResponseEntity<Result> {
        val content = ItemsResponse(items)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

}
