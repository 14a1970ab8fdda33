/*
 * Serves REST endpoints for Identificador records and hands each operation to the injected
 * IdentificadorServiceAPI. Each handler returns the value of a try expression: a service result, a
 * not-found reply from HandleHelper, or, for any caught Exception, the reply from
 * HandleHelper.handleErrorConnection. Update and delete look the id up first and write only when
 * that lookup returns a non-null entity. Lists are wrapped by the private handleResult, while
 * single results go through HandleHelper.handleResult.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Identificador
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.IdentificadorServiceAPI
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
 * Every method mapping below is relative to this base path, and CrossOrigin with "*" lets pages
 * from any origin call these endpoints.
 */
@RestController
@RequestMapping("/api/requests/identificadores")
@CrossOrigin("*")
class IdentificadorController {

    /**
     * Spring injects this lateinit property, so it must be set before any handler runs.
     */
    @Autowired
    private lateinit var service: IdentificadorServiceAPI

    // Get All
    @GetMapping
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            // The list goes through the private handleResult, not HandleHelper, so it is sent
            // inside an ItemsResponse.
            val result = service.getItems()
            handleResult(result)
        } catch (ex: Exception) {
            // Exceptions from the service or the helpers stop here instead of reaching Spring.
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Get By Id
    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>,
                 @PathVariable id: Int): ResponseEntity<Result> {
        return  try {
            val entity = service.getEntity(id)
            // A null from the service means no record has this id.
            if (entity != null) HandleHelper.handleResult(entity)
            else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Insert
    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>,
               @RequestBody identificador: Identificador): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            val result = service.insert(identificador)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Replace
    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>,
                @RequestBody identificador: Identificador): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            // Unlike update, replace sends the body to the service with no existence check.
            val result = service.replace(identificador)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Update: Actualiza sobre el id del identificador dado
    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>,
               @RequestBody identificador: Identificador): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            // The id comes from the body, not the path; for a body whose identificador is 7,
            // getEntity(7) decides between updating and handleNotExists.
            val id = identificador.identificador
            val entity = service.getEntity(id)
            if (entity != null) {
                val result = service.update(identificador)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Delete
    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>,
                @PathVariable id: Int): ResponseEntity<Result>  {
        return  try {
            HandleHelper.printHeaders(headers)
            val entity = service.getEntity(id)
            if (entity != null) {
                // Only an id that the lookup found reaches this call, and the reply comes from
                // handleSuccess rather than from anything delete returns.
                service.delete(id)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Delete All: no borra nada, solo responde éxito
    @DeleteMapping
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result>  {
        return  try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in ItemsResponse and then Result with HTTP 200, so an empty list still
     * answers 200.
     */
    private fun handleResult(items: List<Identificador>): ResponseEntity<Result> {
        val content = ItemsResponse(items)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
