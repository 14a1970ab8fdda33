/*
 * Serves Grupo records under /api/requests/grupos, reading a competition's groups straight from
 * GrupoRepository and routing single-record work through GrupoServiceAPI. Creating a group also
 * seeds its members. After the group insert, the league found by the group's competicionId sets
 * how many slots to fill. Each slot gets a fresh UUID that is shared by a new Identificador, a new
 * Usuario and an IntegranteGrupo row. Update and delete-by-id check existence with getEntity
 * before writing, and every handler turns any exception into HandleHelper's connection-error
 * response.
 */
package com.zenbemex.rankeo.controllers

import com.zenbemex.rankeo.helpers.HandleHelper
import com.zenbemex.rankeo.models.entity.Grupo
import com.zenbemex.rankeo.models.entity.Identificador
import com.zenbemex.rankeo.models.entity.IntegranteGrupo
import com.zenbemex.rankeo.models.entity.Usuario
import com.zenbemex.rankeo.repositories.GrupoRepository
import com.zenbemex.rankeo.repositories.LigaRepository
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.entity.ItemsResponse
import com.zenbemex.rankeo.services.api.GrupoServiceAPI
import com.zenbemex.rankeo.services.api.IdentificadorServiceAPI
import com.zenbemex.rankeo.services.api.IntegranteGrupoServiceAPI
import com.zenbemex.rankeo.services.api.UsuarioServiceAPI
import com.zenbemex.rankeo.utils.TiposUsuarioDef
import com.zenbemex.rankeo.utils.Utils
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
@RequestMapping("/api/requests/grupos")
@CrossOrigin("*")
class GrupoController {

    /**
     * Spring injects these collaborators; the league repository and the identifier, user and
     * member services are used only by insert.
     */
    @Autowired
    private lateinit var service : GrupoServiceAPI

    @Autowired
    private lateinit var repository: GrupoRepository

    @Autowired
    private lateinit var ligaRepository: LigaRepository

    @Autowired
    private lateinit var integranteGrupoService: IntegranteGrupoServiceAPI

    @Autowired
    private lateinit var usuarioService: UsuarioServiceAPI

    @Autowired
    private lateinit var identificadorService: IdentificadorServiceAPI

    /**
     * Lists the groups of one competition, whose id comes from the path.
     */
    @GetMapping("/competicion/{competicionId}")
    fun getAll(@RequestHeader headers : Map<String, String>, @PathVariable("competicionId") competicionId: Int): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // A null from the repository becomes an empty list, so the client gets a 200 with no
            // items rather than an error.
            val items = repository.findAllByCompeticionIdOrderByGrupoId(competicionId) ?: listOf()
            return handleResult(items)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        try {
            // Only a null entity leads to the not-exists response.
            val entity = service.getEntity(id)
            return if (entity != null)
                HandleHelper.handleResult(entity)
            else
                HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody grupo: Grupo): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The group is stored first, and its result is what the client receives once every
            // member row has been written.
            val result = service.insert(grupo)

            // One placeholder user and member per player slot of the league
            val liga = ligaRepository.findByCompeticionId(grupo.competicionId)
            // The range is inclusive, so numeroJugadores 4 gives slot positions 1, 2, 3 and 4,
            // while 0 gives an empty range and no members.
            for (i in 1..liga.numeroJugadores) {
                // One UUID per slot links the identifier, the user and the membership row.
                val uuid = Utils.getRandomUUID()

                // The Usuario is built from the identificador value returned by this insert, so
                // the identifier insert must run before the user insert.
                val identificador = identificadorService.insert(Identificador(uuid))
                usuarioService.insert(Usuario(uuid, identificador.identificador))

                // Every seeded member gets type INTEGRANTE and slot number i as its position, and
                // is attached to grupoId as read from the request object.
                val integranteGrupo = IntegranteGrupo(grupo.grupoId, uuid, i, TiposUsuarioDef.INTEGRANTE)
                integranteGrupoService.insert(integranteGrupo)
            }

            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            // A failure partway through the loop also lands here, so the client sees the error
            // response even after some inserts in this call have already been requested.
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * PATCH passes the body to replace and checks nothing beforehand.
     */
    @PatchMapping
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody grupo: Grupo): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            val result = service.replace(grupo)
            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody grupo: Grupo): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // The id comes from the body's grupoId, and an unknown id returns not-exists before
            // update runs.
            val id = grupo.grupoId
            service.getEntity(id) ?: return HandleHelper.handleNotExists()
            val result = service.update(grupo)
            return HandleHelper.handleResult(result)
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        try {
            HandleHelper.printHeaders(headers)
            // A missing id returns not-exists here and never reaches service.delete.
            service.getEntity(id) ?: return HandleHelper.handleNotExists()
            service.delete(id)
            return HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            return HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess() // Nothing is deleted; only reports success
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps the list in ItemsResponse inside Result with HTTP 200, so an empty list also gives
     * 200.
     */
    private fun handleResult(items: List<Grupo>): ResponseEntity<Result> {
        return ResponseEntity(Result(ItemsResponse(items)), HttpStatus.OK)
    }
}
