/*
 * Exposes CRUD endpoints for Contacto records under /api/requests/contactos, plus listing and bulk
 * deletion of the contacts of one competicion. Single-record work goes through the injected
 * ContactoServiceAPI. The per-competicion queries call ContactoRepository.findAllByCompeticionId
 * directly. Results become ResponseEntity<Result> through HandleHelper, or through the local
 * handleResult for lists. Update and delete by id check existence with getEntity first and return
 * handleNotExists on null. Every handler catches exceptions and maps them with
 * HandleHelper.handleErrorConnection.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Contacto
import com.zenbemex.rankeo.repositories.ContactoRepository
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.ContactoServiceAPI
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
@RequestMapping(value=["/api/requests/contactos"])
@CrossOrigin("*")
class ContactoController {

    @Autowired private lateinit var service: ContactoServiceAPI
    /**
     * Used only for the lookup by competicionId in the list and bulk-delete endpoints; all other
     * work goes through the service.
     */
    @Autowired private lateinit var repository: ContactoRepository

    @GetMapping(value = ["/competicion/{competicionId}"])
    fun getAll(@RequestHeader headers: Map<String, String>, @PathVariable competicionId: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // A competicion with no contacts yields an empty list in a 200 OK response, not a
            // not-exists response.
            handleResult(repository.findAllByCompeticionId(competicionId))
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(value = ["/{id}"])
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            // A null from getEntity becomes the not-exists response; headers are not printed on
            // this path.
            service.getEntity(id)?.let { HandleHelper.handleResult(it) } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody contacto: Contacto): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            HandleHelper.handleResult(service.insert(contacto))
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody contacto: Contacto): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // No existence check is made before replace, unlike update, so the service decides
            // what happens for an unknown contactoId.
            HandleHelper.handleResult(service.replace(contacto))
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody contacto: Contacto): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val id = contacto.contactoId
            // Existence is checked with the body's contactoId; a missing id returns
            // handleNotExists and update is never called.
            service.getEntity(id)?.let {
                HandleHelper.handleResult(service.update(contacto))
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
                // Reached only when the lookup found the contact; any return value of delete is
                // ignored.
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

    @DeleteMapping(value = ["/competicion/{competicionId}"])
    fun deleteByCompeticionId(@RequestHeader headers: Map<String, String>, @PathVariable competicionId: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Deletes one contact at a time through the service. For example, competicionId 5 with
            // contacts 11 and 12 calls service.delete(11), then service.delete(12). An empty list
            // deletes nothing and still reports success. If one delete throws, the loop stops,
            // later contacts are not deleted and the error response is returned.
            repository.findAllByCompeticionId(competicionId).forEach {
                service.delete(it.contactoId)
            }
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in ItemsResponse inside Result, with the status always OK.
     */
    private fun handleResult(items: List<Contacto>): ResponseEntity<Result> {
        val response = ItemsResponse(items)
        return ResponseEntity(Result(response), HttpStatus.OK)
    }

}
