/*
 * Serves REST endpoints for IntegranteGrupo records, each keyed by a grupoId and usuarioId pair
 * combined into an IntegranteGrupoId. Listing a group reads straight from
 * IntegranteGrupoRepository, while single lookups and all writes go through
 * IntegranteGrupoServiceAPI. Insert, update and delete look the key up first: insert proceeds only
 * when nothing is found, and update and delete only when something is. Each handler returns the
 * value of a try expression, so a caught exception becomes the reply from
 * HandleHelper.handleErrorConnection.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.IntegranteGrupo
import com.zenbemex.rankeo.models.unique.IntegranteGrupoId
import com.zenbemex.rankeo.repositories.IntegranteGrupoRepository
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.IntegranteGrupoServiceAPI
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
 * Method paths are appended to this base, so the list route becomes
 * /api/requests/integrantes/grupo/grupo/{grupoId}, with "grupo" appearing twice.
 */
@RestController
@RequestMapping("/api/requests/integrantes/grupo")
@CrossOrigin("*")
class IntegranteGrupoController {

    @Autowired
    private lateinit var service: IntegranteGrupoServiceAPI

    /**
     * Both the repository and the service are injected, and getAll is the only handler that uses
     * the repository.
     */
    @Autowired
    private lateinit var repository: IntegranteGrupoRepository

    // Get All
    @GetMapping("/grupo/{grupoId}")
    fun getAll(@RequestHeader headers: Map<String, String>,
               @PathVariable grupoId: Int): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            // The list comes from the repository rather than the service. For grupoId 3 it holds
            // whatever findAllByGrupoIdOrderByOrden(3) returns, in that order, and the private
            // handleResult wraps it.
            val result = repository.findAllByGrupoIdOrderByOrden(grupoId)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Get By Id
    @GetMapping("/grupo/{grupoId}/usuario/{usuarioId}")
    fun getModel(@RequestHeader headers: Map<String, String>,
                 @PathVariable grupoId: Int,
                 @PathVariable usuarioId: String): ResponseEntity<Result> {
        return  try {
            // Both path parts form the composite key, so a GET on .../grupo/grupo/3/usuario/ana
            // looks up IntegranteGrupoId(3, "ana").
            val id = IntegranteGrupoId(grupoId, usuarioId)
            val entity = service.getEntity(id)
            if (entity != null) HandleHelper.handleResult(entity)
            else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Insert
    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>,
               @RequestBody integranteGrupo: IntegranteGrupo): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            // The key is built from the body, so a member with the same grupoId and usuarioId is
            // answered with handleExists instead of being inserted twice.
            val id = IntegranteGrupoId(integranteGrupo.grupoId, integranteGrupo.usuarioId)
            val entity = service.getEntity(id)
            if (entity == null) {
                val result = service.insert(integranteGrupo)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Replace
    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>,
                @RequestBody integranteGrupo: IntegranteGrupo): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            // No lookup happens before replace, so the body reaches the service whether or not its
            // key exists.
            val result = service.replace(integranteGrupo)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Update
    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>,
               @RequestBody integranteGrupo: IntegranteGrupo): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            // This is the same key check as insert with the condition reversed: update runs only
            // when the pair already exists, and otherwise handleNotExists answers.
            val id = IntegranteGrupoId(integranteGrupo.grupoId, integranteGrupo.usuarioId)
            val entity = service.getEntity(id)
            if (entity != null) {
                val result = service.update(integranteGrupo)
                HandleHelper.handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Delete
    @DeleteMapping("/grupo/{grupoId}/usuario/{usuarioId}")
    fun delete(@RequestHeader headers: Map<String, String>,
               @PathVariable grupoId: Int,
               @PathVariable usuarioId: String): ResponseEntity<Result> {
        return  try {
            HandleHelper.printHeaders(headers)
            val id = IntegranteGrupoId(grupoId, usuarioId)
            val entity = service.getEntity(id)
            if (entity != null) {
                // The key deleted is the one the lookup just found, and the reply comes from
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
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return  try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the members in ItemsResponse and then Result with HTTP 200, so an empty group still
     * answers 200 with an empty list.
     */
    private fun handleResult(integrantes: List<IntegranteGrupo>): ResponseEntity<Result> {
        val content = ItemsResponse(integrantes)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
