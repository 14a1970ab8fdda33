/*
 * Serves REST endpoints under /api/requests/partidos that list, fetch, insert, replace, update and
 * delete Partido records through an injected PartidoServiceAPI. A Partido is identified by a
 * composite PartidoId built from a competition id and two player strings, taken from the path for
 * fetch and delete and from the body for insert and update. Insert refuses a key that already
 * exists, while update and delete refuse one that does not, each decided by a prior
 * service.getEntity lookup. Any Exception raised inside a handler becomes the
 * HandleHelper.handleErrorConnection response.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Partido
import com.zenbemex.rankeo.models.unique.PartidoId
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.PartidoServiceAPI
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
@RequestMapping("/api/requests/partidos")
@CrossOrigin("*")
class PartidoController {

    /**
     * Injected by Spring after construction; as a lateinit property it throws
     * UninitializedPropertyAccessException if read before injection, so only the handlers use it.
     */
    @Autowired
    private lateinit var service: PartidoServiceAPI

    /**
     * The unqualified handleResult is this class's private overload for List<Partido>, which wraps
     * the full list rather than one entity.
     */
    @GetMapping
    fun getAll(@RequestHeader headers: MutableMap<String, String>): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            val result = service.getItems()
            return handleResult(result)
        } catch (ex : Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * All three key parts come from the path; for example /jugador1/a/jugador2/b/competicion/3
     * builds PartidoId(3, "a", "b") for the lookup.
     */
    @GetMapping("/jugador1/{jugador1}/jugador2/{jugador2}/competicion/{competicionId}")
    fun getModel(
        @RequestHeader headers: MutableMap<String, String>,
        @PathVariable jugador1: String,
        @PathVariable jugador2: String,
        @PathVariable competicionId: Int
    ): ResponseEntity<Result> {
        try {
            // PartidoId takes the competition id first, then the two players, which is a different
            // order from the path segments, so the arguments must not be reordered to match the
            // URL.
            val id = PartidoId(competicionId, jugador1, jugador2)
            val entity = service.getEntity(id)
            return when (entity != null) {
                true -> HandleHelper.handleResult(entity)
                false -> HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(@RequestHeader headers: MutableMap<String, String>, @RequestBody partido: Partido): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The key is rebuilt from the body so a duplicate can be caught before writing; an
            // existing match answers HandleHelper.handleExists and service.insert is skipped.
            val id = PartidoId(partido.competicionId, partido.jugador1, partido.jugador2)
            val entity = service.getEntity(id)
            return when (entity == null) {
                true -> {
                    val result = service.insert(partido)
                    HandleHelper.handleResult(result)
                }
                false -> HandleHelper.handleExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping
    fun replace(@RequestHeader headers: MutableMap<String, String>, @RequestBody partido: Partido): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The replacement is forwarded without any lookup, so neither handleExists nor
            // handleNotExists can come from this endpoint.
            val result = service.replace(partido)
            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: MutableMap<String, String>, @RequestBody partido: Partido): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The same three body fields as insert form the key, but here the check is reversed:
            // the update runs only when a record with that key is found.
            val id = PartidoId(partido.competicionId, partido.jugador1, partido.jugador2)
            val entity = service.getEntity(id)
            return when (entity != null) {
                true -> {
                    val result = service.update(partido)
                    HandleHelper.handleResult(result)
                }
                false -> HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/jugador1/{jugador1}/jugador2/{jugador2}/competicion/{competicionId}")
    fun delete(
        @RequestHeader headers: MutableMap<String, String>,
        @PathVariable jugador1: String,
        @PathVariable jugador2: String,
        @PathVariable competicionId: Int
    ): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The key is built in the same competition, jugador1, jugador2 order as getModel, and
            // service.delete receives that same PartidoId only after the lookup succeeds.
            val id = PartidoId(competicionId, jugador1, jugador2)
            val entity = service.getEntity(id)
            return when (entity != null) {
                true -> {
                    service.delete(id)
                    HandleHelper.handleSuccess()
                }
                false -> HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping
    fun delete(@RequestHeader headers: MutableMap<String, String>): ResponseEntity<Result> {
        try {
            return HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in an ItemsResponse inside a Result with status 200 OK; an empty list still
     * yields 200.
     */
    private fun handleResult(items: List<Partido>) : ResponseEntity<Result> {
        val content = ItemsResponse(items)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
