/*
 * Exposes REST endpoints under /api/requests/zonas for listing the zones of a competition, reading
 * one by id, inserting, replacing, updating and deleting. Each handler except getModel logs the
 * request headers first. The work goes through the injected ZonaServiceAPI, or for the list
 * directly through ZonaRepository, and HandleHelper wraps the outcome in a Result sent with HTTP
 * 200. Update and delete first look the zone up through the service and stop with the not-exists
 * result when it is missing, so the write is never attempted. Any exception thrown along the way
 * is caught and turned into the database-connection error result.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Zona
import com.zenbemex.rankeo.repositories.ZonaRepository
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.ZonaServiceAPI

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
@RequestMapping("/api/requests/zonas")
@CrossOrigin(origins = ["*"])
class ZonaController {

    //---------------------------------------------------------------------------------------------
    // Services
    //---------------------------------------------------------------------------------------------

    @Autowired
    private lateinit var service: ZonaServiceAPI

    /**
     * Only getAll reads through the repository; every other endpoint goes through the service.
     */
    @Autowired
    private lateinit var repository: ZonaRepository

    //---------------------------------------------------------------------------------------------
    // Get
    //---------------------------------------------------------------------------------------------

    @GetMapping("/competicion/{competicionId}")
    fun getAll(@RequestHeader headers : Map<String, String>, @PathVariable competicionId: Int): ResponseEntity<Result> {
        // The list query goes straight to the repository, and an empty list still gives a
        // successful response with empty items rather than the not-exists result.
        return try {
            HandleHelper.printHeaders(headers)
            val result: List<Zona> = repository.findAllByCompeticionId(competicionId)
            handleResult(result)
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers : Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        // The elvis return leaves the whole function from inside the try, so a missing zone
        // answers with the not-exists code and never reaches handleResult.
        return try {
            // Buscar zona por identificador
            val model = service.getEntity(id)
                ?: return HandleHelper.handleNotExists()
            HandleHelper.handleResult(model)
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    //---------------------------------------------------------------------------------------------
    // Insert
    //---------------------------------------------------------------------------------------------

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody zona: Zona): ResponseEntity<Result> {
        // Whatever service.insert returns is passed on unchanged, and the
        // HandleHelper.handleResult overload chosen depends on its static type.
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.insert(zona)
            HandleHelper.handleResult(result)
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    //---------------------------------------------------------------------------------------------
    // Replace
    //---------------------------------------------------------------------------------------------

    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody zona: Zona): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.replace(zona)
            HandleHelper.handleResult(result)
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    //---------------------------------------------------------------------------------------------
    // Update
    //---------------------------------------------------------------------------------------------

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody zona: Zona): ResponseEntity<Result> {
        // The lookup uses zona.zonaId from the body. A PUT with zonaId 7 and no stored zone 7
        // therefore returns the not-exists code, and service.update is not called.
        return try {
            HandleHelper.printHeaders(headers)
            // Verificar entidad
            service.getEntity(zona.zonaId)
                ?: return HandleHelper.handleNotExists()
            // Actualizar entidad
            val result = service.update(zona)
            HandleHelper.handleResult(result)
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    //---------------------------------------------------------------------------------------------
    // Delete
    //---------------------------------------------------------------------------------------------

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers : Map<String, String>, @PathVariable id: Int) : ResponseEntity<Result> {
        // This uses the same check-then-act order as update. The lookup guards the delete, and
        // success carries only the generic success code, with no removed entity.
        return try {
            HandleHelper.printHeaders(headers)
            // Verificar entidad
            service.getEntity(id)
                ?: return HandleHelper.handleNotExists()
            // Eliminar registro
            service.delete(id)
            HandleHelper.handleSuccess()
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping
    fun delete(@RequestHeader headers : Map<String, String>) : ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        }
        catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    //---------------------------------------------------------------------------------------------
    // Handle
    //---------------------------------------------------------------------------------------------

    private fun handleResult(items: List<Zona>): ResponseEntity<Result> {
        // HandleHelper has no overload for lists, so lists are wrapped in ItemsResponse here. Like
        // HandleHelper.handleResult(Response), it returns the Result with HTTP 200.
        val content = ItemsResponse(items)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
