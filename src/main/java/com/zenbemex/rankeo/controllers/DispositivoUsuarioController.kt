/*
 * Exposes the same CRUD pattern for DispositivoUsuario links, each identified by a composite
 * DispositivoUsuarioId built from a user id and a device id. Listing all links of one user reads
 * DispositivoUsuarioRepository directly, while single lookups and every write go through
 * DispositivoUsuarioServiceAPI. Each handler wraps its body in try, so failures become
 * HandleHelper.handleErrorConnection responses. Insert, update and single delete look the key up
 * with getEntity before writing and answer with handleExists or handleNotExists when the check
 * fails.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.DispositivoUsuario
import com.zenbemex.rankeo.models.unique.DispositivoUsuarioId
import com.zenbemex.rankeo.repositories.DispositivoUsuarioRepository
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.DispositivoUsuarioServiceAPI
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
 * Mapped paths are joined to this base. For example, the list endpoint resolves to
 * /api/requests/dispositivos/usuario/usuario/{usuarioId}.
 */
@RestController
@RequestMapping("/api/requests/dispositivos/usuario")
@CrossOrigin("*")
class DispositivoUsuarioController {

    @Autowired
    private lateinit var service: DispositivoUsuarioServiceAPI

    /**
     * This repository is used only by getAll. Every other handler reaches storage through the
     * service.
     */
    @Autowired
    private lateinit var repository: DispositivoUsuarioRepository

    @GetMapping(value = ["/usuario/{usuarioId}"])
    fun getAll(@RequestHeader headers: Map<String, String>, @PathVariable usuarioId: String): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // If the repository returns null, it becomes an empty list. A user with no links therefore
        // gets 200 with an empty ItemsResponse, not an error.
        val result = repository.findAllByUsuarioId(usuarioId) ?: listOf()
        handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @GetMapping(value = ["/dispositivo/{dispositivoId}/usuario/{usuarioId}"])
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable dispositivoId: String, @PathVariable usuarioId: String): ResponseEntity<Result> = try {
        // The URL lists the device before the user, but the key is always built as (usuarioId,
        // dispositivoId). Every handler here uses that same argument order, so any change must be
        // made in all four places.
        val id = DispositivoUsuarioId(usuarioId, dispositivoId)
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
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody dispositivoUsuario: DispositivoUsuario): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // The composite key comes from the request body's two ids. A link that already exists for
        // the same user and device is not inserted again.
        val id = DispositivoUsuarioId(dispositivoUsuario.usuarioId, dispositivoUsuario.dispositivoId)
        val entity = service.getEntity(id)
        if (entity == null) {
            val result = service.insert(dispositivoUsuario)
            HandleHelper.handleResult(result)
        } else {
            HandleHelper.handleExists()
        }
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody dispositivoUsuario: DispositivoUsuario): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // No lookup precedes replace, so the outcome for an unknown key is left to
        // service.replace.
        val result = service.replace(dispositivoUsuario)
        HandleHelper.handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody dispositivoUsuario: DispositivoUsuario): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // The key is rebuilt from the body. If no link exists for that user and device pair, the
        // handler returns handleNotExists without calling update.
        val id = DispositivoUsuarioId(dispositivoUsuario.usuarioId, dispositivoUsuario.dispositivoId)
        val entity = service.getEntity(id)
        if (entity != null) {
            val result = service.update(dispositivoUsuario)
            HandleHelper.handleResult(result)
        } else {
            HandleHelper.handleNotExists()
        }
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @DeleteMapping(value = ["/dispositivo/{dispositivoId}/usuario/{usuarioId}"])
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable usuarioId: String, @PathVariable dispositivoId: String): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val id = DispositivoUsuarioId(usuarioId, dispositivoId)
        val entity = service.getEntity(id)
        if (entity != null) {
            // The delete goes by composite key only after getEntity has confirmed it exists. The
            // deleted link is not echoed back.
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
     * Wraps the links as Result(ItemsResponse(items)) with status 200, the same shape the
     * Dispositivo list uses.
     */
    private fun handleResult(items: List<DispositivoUsuario>): ResponseEntity<Result> {
        val content = ItemsResponse(items)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

}
