/*
 * Serves REST endpoints under /api/requests/productos that list, fetch, insert, replace, update
 * and delete Producto records by handing each request to an injected ProductoServiceAPI. Fetch,
 * update and delete look the record up by integer id first and answer HandleHelper.handleNotExists
 * when the service returns null. Insert and replace pass the body straight to the service. Every
 * handler catches any Exception from its calls and returns HandleHelper.handleErrorConnection
 * instead.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Producto
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.ProductoServiceAPI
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
@RequestMapping("/api/requests/productos")
@CrossOrigin("*")
class ProductoController {
    /**
     * Set by Spring field injection; being lateinit, it throws
     * UninitializedPropertyAccessException if used before Spring assigns it.
     */
    @Autowired
    private lateinit var service : ProductoServiceAPI

    /**
     * handleResult here is the private overload for List<Producto>, which wraps the list in
     * ItemsResponse and Result instead of passing it to HandleHelper.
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

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: MutableMap<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        try {
            // A null entity is the only not-found signal, so an unknown id such as 42 answers
            // handleNotExists rather than an error response.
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
    fun insert(@RequestHeader headers: MutableMap<String, String>, @RequestBody producto: Producto): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // No lookup precedes the insert, and the value service.insert returns is what the
            // client receives through HandleHelper.handleResult.
            val result = service.insert(producto)
            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PatchMapping
    fun replace(@RequestHeader headers: MutableMap<String, String>, @RequestBody producto: Producto): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The replacement goes to the service without checking that productoId exists.
            val result = service.replace(producto)
            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: MutableMap<String, String>, @RequestBody producto: Producto): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The id is taken from the body rather than the path; when the lookup for it returns
            // null, service.update is never called.
            val id = producto.productoId
            val entity = service.getEntity(id)
            return when (entity != null) {
                true -> {
                    val result = service.update(producto)
                    HandleHelper.handleResult(result)
                }
                false -> HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: MutableMap<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // Checking first means service.delete runs only for an id the service currently
            // returns, and the success response carries no entity.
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
     * Builds a 200 OK response whose Result content is an ItemsResponse holding the items; an
     * empty list still yields 200.
     */
    private fun handleResult(items: List<Producto>) : ResponseEntity<Result> {
        val content = ItemsResponse(items)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
