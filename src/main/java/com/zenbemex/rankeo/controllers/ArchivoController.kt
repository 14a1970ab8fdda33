/*
 * Exposes REST endpoints for Archivo records under /api/requests/archivos and forwards each
 * request to ArchivoServiceAPI. Every handler wraps its work in try/catch and turns any exception
 * into HandleHelper.handleErrorConnection's response, so the client always receives a Result body.
 * Single-item results go through HandleHelper.handleResult. The full list is wrapped locally in
 * ItemsResponse. PUT and DELETE by id first look the record up and answer with handleNotExists
 * when it is absent.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Archivo
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.ArchivoServiceAPI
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
@RequestMapping("/api/requests/archivos")
@CrossOrigin("*")
class ArchivoController {

    @Autowired
    private lateinit var service: ArchivoServiceAPI

    /**
     * Returns every stored Archivo in a single response, with no paging.
     */
    @GetMapping
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.getItems()
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * The headers are accepted here but, unlike in the other handlers, are never printed.
     */
    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            val item = service.getEntity(id)
            if (item != null)
                HandleHelper.handleResult(item)
            else
                HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody archivo: Archivo): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.insert(archivo)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody archivo: Archivo): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.replace(archivo)
            HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody archivo: Archivo): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The lookup is made before saving so that PUT never creates a row. For example, a
            // body whose archivoId matches no record gets handleNotExists instead of an insert.
            val id = archivo.archivoId
            val entity = service.getEntity(id)
            if (entity != null)
            {
                val result = service.update(archivo)
                HandleHelper.handleResult(result)
            }
            else
                HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Looking the record up first means a missing id returns handleNotExists rather than
            // reaching deleteById.
            val item = service.getEntity(id)
            if (item != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            }
            else
                HandleHelper.handleNotExists()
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
     * The list is wrapped as ItemsResponse inside Result and always sent with 200 OK, even when it
     * is empty.
     */
    private fun handleResult(items: List<Archivo>): ResponseEntity<Result> {
        val content = ItemsResponse(items)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
