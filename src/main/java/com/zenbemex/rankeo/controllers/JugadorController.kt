/*
 * Exposes REST endpoints for Jugador records, each keyed by a user id and a competition id wrapped
 * together in JugadorId. Most handlers log the request headers through HandleHelper. Work goes
 * through JugadorServiceAPI, except the two filtered listings, which call JugadorRepository
 * directly. Writes that depend on whether the record exists call service.getEntity first and
 * answer with HandleHelper.handleExists or handleNotExists instead of calling the service. Any
 * exception thrown inside a handler body becomes the response from
 * HandleHelper.handleErrorConnection.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Jugador
import com.zenbemex.rankeo.models.unique.JugadorId
import com.zenbemex.rankeo.repositories.JugadorRepository
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.JugadorServiceAPI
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
 * Allows cross-origin calls from any origin; every route below hangs off /api/requests/jugadores.
 */
@RestController
@RequestMapping("/api/requests/jugadores")
@CrossOrigin("*")
class JugadorController {

    /**
     * Field-injected by Spring after construction; as a lateinit property, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Autowired
    private lateinit var service: JugadorServiceAPI

    /**
     * Used only by the two filtered listings, which skip the service layer.
     */
    @Autowired
    private lateinit var repository: JugadorRepository

    @GetMapping("/usuario/{usuarioId}")
    fun getAll(
        @RequestHeader headers: Map<String, String>, @PathVariable usuarioId: String
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // The repository result may be null, so it falls back to an empty list and the response is
        // still a 200 with no items.
        val result = repository.findAllByUsuarioId(usuarioId) ?: emptyList()
        handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    /**
     * Same path shape as the user listing but with an Int variable; a non-numeric competicionId
     * fails Spring's conversion before this body runs, so the catch below never sees that error.
     */
    @GetMapping("/competicion/{competicionId}")
    fun getAll(
        @RequestHeader headers: Map<String, String>,
        @PathVariable competicionId: Int
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val result = repository.findAllByCompeticionId(competicionId) ?: emptyList()
        handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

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
     * For /usuario/abc/competicion/7 the lookup key is JugadorId("abc", 7); a null entity yields
     * HandleHelper.handleNotExists.
     */
    @GetMapping("/usuario/{usuarioId}/competicion/{competicionId}")
    fun getModel(
        @RequestHeader headers: Map<String, String>,
        @PathVariable usuarioId: String,
        @PathVariable competicionId: Int
    ): ResponseEntity<Result> = try {
        val id = JugadorId(usuarioId, competicionId)
        val jugador = service.getEntity(id)
        jugador?.let {
            HandleHelper.handleResult(jugador)
        } ?: HandleHelper.handleNotExists()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PostMapping
    fun insert(
        @RequestHeader headers: Map<String, String>, @RequestBody jugador: Jugador
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val id = JugadorId(jugador.usuarioId, jugador.competicionId)
        val exists = service.getEntity(id)
        // Insert only proceeds when no record holds the same user and competition pair; otherwise
        // the request is answered by HandleHelper.handleExists.
        if (exists == null) {
            val result = service.insert(jugador)
            HandleHelper.handleResult(result)
        } else HandleHelper.handleExists()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PatchMapping
    fun replace(
        @RequestHeader headers: Map<String, String>, @RequestBody jugador: Jugador
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // The body goes to service.replace with no existence check, unlike update below.
        val result = service.replace(jugador)
        HandleHelper.handleResult(result)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PutMapping
    fun update(
        @RequestHeader headers: Map<String, String>, @RequestBody jugador: Jugador
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val id = JugadorId(jugador.usuarioId, jugador.competicionId)
        val exists = service.getEntity(id)
        // Update mirrors insert: it runs only when the key already exists.
        if (exists != null) {
            val result = service.update(jugador)
            HandleHelper.handleResult(result)
        } else HandleHelper.handleNotExists()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @DeleteMapping("/usuario/{usuarioId}/competicion/{competicionId}")
    fun delete(
        @RequestHeader headers: Map<String, String>,
        @PathVariable usuarioId: String,
        @PathVariable competicionId: Int
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val id = JugadorId(usuarioId, competicionId)
        val jugador = service.getEntity(id)

        // Checking existence first means a missing pair yields handleNotExists rather than
        // whatever service.delete would do with an unknown key.
        if (jugador != null) {
            service.delete(id)
            HandleHelper.handleSuccess()
        } else HandleHelper.handleNotExists()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @DeleteMapping
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> = try {
        HandleHelper.handleSuccess()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    /**
     * Wraps a list in ItemsResponse inside Result with 200 OK; single entities instead go through
     * HandleHelper.handleResult.
     */
    private fun handleResult(items: List<Jugador>): ResponseEntity<Result> = ResponseEntity(Result(ItemsResponse(items)), HttpStatus.OK)
}
