/*
 * Exposes the core admin and notification endpoints under /api/requests/core, each a thin handler
 * that hands its path variables or JSON body straight to the shared MainRepository and returns the
 * ResponseEntity<Result> that the repository call produces. Every handler follows the same order:
 * it passes the request headers to HandleHelper.printHeaders, then calls the matching repository
 * method. Any Exception thrown by either step is caught and turned into a response by
 * HandleHelper.handleErrorConnection, so a failure still reaches the client as a Result. The
 * controller keeps no state of its own beyond the injected repository.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.body.EliminarJugadoresNoPagadosBody
import com.zenbemex.rankeo.models.body.NotificacionCompeticionBody
import com.zenbemex.rankeo.models.body.SustituirIntegranteBody
import com.zenbemex.rankeo.models.unique.IntegranteGrupoId
import com.zenbemex.rankeo.repositories.MainRepository
import com.zenbemex.rankeo.retrofit.models.Result
import javax.servlet.http.HttpServletRequest
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/requests/core")
@CrossOrigin(origins = arrayOf("*"))
class MainController {

    /**
     * Spring injects this after construction. The lateinit property is read only inside handler
     * methods, which run once injection has finished.
     */
    @Autowired
    private lateinit var repository: MainRepository

    @PostMapping("/admin/jugadores/eliminar/jugadores/no/pagados")
    fun adminJugadoresEliminarJugadoresNoPagados(request: HttpServletRequest,
                                                 @RequestHeader headers: Map<String, String>,
                                                 @RequestBody body: EliminarJugadoresNoPagadosBody
    ): ResponseEntity<Result> {
        // Here try is an expression. The response is the repository's return value on success, or
        // the value of the catch branch when either call throws.
        return try {
            HandleHelper.printHeaders(headers)
            repository.adminJugadoresEliminarJugadoresNoPagados(body)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Both ids are bound from the URL as Int. A non-numeric segment fails during Spring's argument
     * binding, before the try block runs, so handleErrorConnection never sees that case.
     */
    @GetMapping("/admin/clasificacion/integrantes/competicion/{competicionId}/grupo/{grupoId}")
    fun adminClasificacionIntegrantes(request: HttpServletRequest,
                                      @RequestHeader headers: Map<String, String>,
                                      @PathVariable("competicionId") competicionId: Int,
                                      @PathVariable("grupoId") grupoId: Int
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            repository.adminClasificacionIntegrantes(competicionId, grupoId)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Only the group id from the URL is used. No body is read for this GET.
     */
    @GetMapping("/admin/clasificacion/eliminar/grupo/{grupoId}")
    fun adminClasificacionEliminarGrupo(request: HttpServletRequest,
                                        @RequestHeader headers: Map<String, String>,
                                        @PathVariable("grupoId") grupoId: Int
    ): ResponseEntity<Result> {
        return try {
           HandleHelper.printHeaders(headers)
           repository.adminClasificacionEliminarGrupo(grupoId)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * The JSON body is deserialized into IntegranteGrupoId and passed to the repository unchanged.
     */
    @PostMapping("/admin/clasificacion/eliminar/integrante")
    fun adminClasificacionEliminarIntegrante(request: HttpServletRequest,
                                             @RequestHeader headers: Map<String, String>,
                                             @RequestBody body: IntegranteGrupoId,
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            repository.adminClasificacionEliminarIntegrante(body)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * The whole SustituirIntegranteBody goes to the repository, so any checks on its fields happen
     * there.
     */
    @PostMapping("/admin/clasificacion/sustituir/integrante")
    fun adminClasificacionSustituirIntegrante(request: HttpServletRequest,
                                              @RequestHeader headers: Map<String, String>,
                                              @RequestBody body: SustituirIntegranteBody
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            repository.adminClasificacionSustituirIntegrante(body)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * This is the only handler outside the /admin prefix. It forwards the
     * NotificacionCompeticionBody as is and returns the repository's response.
     */
    @PostMapping("/notificacion")
    fun handleNotification(request: HttpServletRequest,
                           @RequestHeader headers: Map<String, String>,
                           @RequestBody body: NotificacionCompeticionBody
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            repository.handleNotification(body)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

}
