/*
 * Coordinates competition and group administration on top of several repositories and service
 * APIs. It manages group membership rows, removes players by payment flag and turns competition
 * status changes into push notifications plus stored records. Each status change path looks up the
 * competition, the user and the user's device links, and returns the not-exists result when any
 * lookup is missing. Otherwise it sends one push per device through getFirebaseNotification,
 * inserts a Notificacion and replaces the Jugador row with fixed trailing values.
 * handleNotification dispatches into those paths, the payment sweep reuses the removal path for
 * each match, and every public method answers with a HandleHelper result.
 */
package com.zenbemex.rankeo.repositories

import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleNotExists
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleResult
import com.zenbemex.rankeo.helpers.HandleHelper.Companion.handleSuccess
import com.zenbemex.rankeo.models.body.EliminarJugadoresNoPagadosBody
import com.zenbemex.rankeo.models.body.NotificacionCompeticionBody
import com.zenbemex.rankeo.models.body.SustituirIntegranteBody
import com.zenbemex.rankeo.models.dto.IntegranteResponse
import com.zenbemex.rankeo.models.dto.IntegrantesGrupoResponse
import com.zenbemex.rankeo.models.entity.Identificador
import com.zenbemex.rankeo.models.entity.IntegranteGrupo
import com.zenbemex.rankeo.models.entity.Jugador
import com.zenbemex.rankeo.models.entity.Notificacion
import com.zenbemex.rankeo.models.entity.Usuario
import com.zenbemex.rankeo.models.inner.Integrante
import com.zenbemex.rankeo.models.unique.IntegranteGrupoId
import com.zenbemex.rankeo.retrofit.models.Response
import com.zenbemex.rankeo.retrofit.models.Result
import com.zenbemex.rankeo.retrofit.models.custom.BoolResponse
import com.zenbemex.rankeo.retrofit.models.custom.ErrorResponse
import com.zenbemex.rankeo.retrofit.requests.FirebaseNotificationRequest
import com.zenbemex.rankeo.services.api.CompeticionServiceAPI
import com.zenbemex.rankeo.services.api.DispositivoServiceAPI
import com.zenbemex.rankeo.services.api.GrupoServiceAPI
import com.zenbemex.rankeo.services.api.IdentificadorServiceAPI
import com.zenbemex.rankeo.services.api.IntegranteGrupoServiceAPI
import com.zenbemex.rankeo.services.api.JugadorServiceAPI
import com.zenbemex.rankeo.services.api.NotificacionServiceAPI
import com.zenbemex.rankeo.services.api.UsuarioServiceAPI
import com.zenbemex.rankeo.utils.Endpoints
import com.zenbemex.rankeo.utils.LogUtils
import com.zenbemex.rankeo.utils.TipoNotificacionDef
import com.zenbemex.rankeo.utils.TiposUsuarioDef
import com.zenbemex.rankeo.utils.Utils
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.ResponseEntity
import org.springframework.stereotype.Repository

/**
 * Spring bean with field injection; it holds no mutable state besides the injected collaborators,
 * so its methods do not depend on being called in any order.
 */
@Repository
class MainRepository {

    /**
     * The repositories below serve the list queries (by competition and pagado, by group ordered
     * by orden, by usuario), while the ServiceAPI fields further down do single-entity get,
     * insert, replace, update and delete.
     */
    @Autowired
    private lateinit var dispositivoUsuarioRepository: DispositivoUsuarioRepository
    @Autowired
    private lateinit var integranteGrupoRepository: IntegranteGrupoRepository
    @Autowired
    private lateinit var jugadorRepository: JugadorRepository

    @Autowired
    private lateinit var competicionService: CompeticionServiceAPI
    @Autowired
    private lateinit var dispositivoService: DispositivoServiceAPI
    @Autowired
    private lateinit var grupoService: GrupoServiceAPI
    @Autowired
    private lateinit var identificadorService: IdentificadorServiceAPI
    @Autowired
    private lateinit var integranteGrupoService: IntegranteGrupoServiceAPI
    @Autowired
    private lateinit var jugadorService: JugadorServiceAPI
    @Autowired
    private lateinit var notificacionService: NotificacionServiceAPI
    @Autowired
    private lateinit var usuarioService: UsuarioServiceAPI

    /**
     * Sweeps the players of one competition whose pagado flag equals body.pagado. A null query
     * result is treated as an empty list, so nothing happens and success is still returned.
     */
    fun adminJugadoresEliminarJugadoresNoPagados(body: EliminarJugadoresNoPagadosBody): ResponseEntity<Result> {
        (jugadorRepository.findAllByCompeticionIdAndPagado(
            body.competicionId,
            body.pagado
        ) ?: emptyList()).let { result ->
            result.forEach { jugador ->
                val notificacionCompeticionBody = NotificacionCompeticionBody(
                    jugador.usuarioId,
                    jugador.competicionId,
                    TipoNotificacionDef.ELIMINAR_JUGADOR_COMPETICION
                )
                // Sends and stores the removal notification. Its ResponseEntity is discarded, so
                // if the competition, user or device lookup fails inside it, the loop still goes
                // on to update this player.
                eliminarJugadorCompeticion(notificacionCompeticionBody)
                // 3 is also the last value eliminarJugadorCompeticion passes to Jugador. update
                // then writes this fetched entity, with its own other fields, after the replace
                // done inside that call.
                jugador.estadoId = 3
                jugadorService.update(jugador)
            }
        }
        return handleSuccess()
    }

    /**
     * Builds the ordered member list of a group. Rows come back sorted by orden and the output
     * keeps that order. A row whose user is missing, or whose tipoUsuarioId matches none of the
     * four listed kinds, is left out.
     */
    fun adminClasificacionIntegrantes(competicionId: Int, grupoId: Int): ResponseEntity<Result> {
        val integrantes: ArrayList<IntegranteResponse> = ArrayList()
        integranteGrupoRepository.findAllByGrupoIdOrderByOrden(grupoId)
            .forEach { integranteGrupo ->
                val usuarioEntity = usuarioService.getEntity(integranteGrupo.usuarioId)
                // The branch is chosen by the membership row's tipoUsuarioId, not the user's own
                // field, so the row's type decides the shape of the entry.
                when (integranteGrupo.tipoUsuarioId) {
                    // Account holders are returned as the full Usuario in the first slot, with 2
                    // as the third argument.
                    TiposUsuarioDef.SUPER_ADMIN, TiposUsuarioDef.ADMIN, TiposUsuarioDef.USUARIO -> {
                        usuarioEntity
                            ?.let { usuario: Usuario ->
                                val integranteResponse =
                                    IntegranteResponse(usuario, null, 2, null)
                                integrantes.add(integranteResponse)
                            }
                    }
                    // Group-only members are copied into the six-field Integrante projection and
                    // passed in the second slot with 1. The two kinds can therefore be told apart
                    // by which slot is set and by that number.
                    TiposUsuarioDef.INTEGRANTE -> {
                        usuarioEntity
                            ?.let { usuario: Usuario ->
                                val integrante = Integrante(
                                    usuario.usuarioId,
                                    usuario.identificador,
                                    usuario.nombres,
                                    usuario.apellidos,
                                    usuario.tipoUsuarioId,
                                    usuario.estadoId
                                )
                                val integranteResponse =
                                    IntegranteResponse(null, integrante, 1, null)
                                integrantes.add(integranteResponse)
                            }
                    }
                }
            }
        val integrantesGrupoResponse = IntegrantesGrupoResponse(integrantes)
        return handleResult(integrantesGrupoResponse)
    }

    /**
     * Deletes every membership row of the group one by one through the composite key (grupoId,
     * usuarioId), and only then deletes the group itself. A group with no members just has its
     * group row deleted.
     */
    fun adminClasificacionEliminarGrupo(grupoId: Int): ResponseEntity<Result> {
        val integrantes = integranteGrupoRepository.findAllByGrupoIdOrderByOrden(grupoId)
        integrantes.forEach {
            integranteGrupoRepository.deleteById(IntegranteGrupoId(grupoId, it.usuarioId))
        }
        grupoService.delete(grupoId)
        return handleSuccess()
    }

    /**
     * Frees a group slot without losing its position. The membership is removed, and a new user
     * with a random UUID is created and put in the same grupoId and orden as an INTEGRANTE. When
     * no membership matches id, nothing changes, yet success is still returned.
     */
    fun adminClasificacionEliminarIntegrante(id: IntegranteGrupoId): ResponseEntity<Result> {
        integranteGrupoService.getEntity(id)?.let { integranteGrupo: IntegranteGrupo ->
            integranteGrupoService.delete(id)
            val nuevoUsuarioId = Utils.getRandomUUID()
            // The Identificador must be inserted first, because its return value supplies the
            // identificador that the new Usuario is built with.
            val nuevoIdentificador = identificadorService.insert(Identificador(nuevoUsuarioId))
            usuarioService.insert(Usuario(nuevoUsuarioId, nuevoIdentificador.identificador))
            // Reusing the removed row's orden keeps the group's order unchanged.
            integranteGrupoService.replace(
                IntegranteGrupo(
                    integranteGrupo.grupoId,
                    nuevoUsuarioId,
                    integranteGrupo.orden,
                    TiposUsuarioDef.INTEGRANTE
                )
            )
        }
        return handleSuccess()
    }

    /**
     * Hands an existing slot to another user. The old row is deleted, and a new one with the same
     * grupoId and orden is stored for body.usuarioId, typed with that user's own tipoUsuarioId. If
     * the new user does not exist, the old row stays and success is returned.
     */
    fun adminClasificacionSustituirIntegrante(body: SustituirIntegranteBody): ResponseEntity<Result> {
        val old = body.integranteGrupo
        val usuarioId = body.usuarioId
        usuarioService.getEntity(usuarioId)?.let { usuario: Usuario ->
            integranteGrupoService.delete(IntegranteGrupoId(old.grupoId, old.usuarioId))
            val nuevo = IntegranteGrupo(old.grupoId, usuarioId, old.orden, usuario.tipoUsuarioId)
            integranteGrupoService.replace(nuevo)
        }
        return handleSuccess()
    }

    /**
     * Routes by tipoNotificacionId to one of the four status change paths. Any other id gets the
     * not-exists result without touching data.
     */
    fun handleNotification(body: NotificacionCompeticionBody): ResponseEntity<Result> {
        return when (body.tipoNotificacionId) {
            TipoNotificacionDef.NUEVO_JUGADOR_COMPETICION -> nuevoJugadorCompeticion(body)
            TipoNotificacionDef.RESERVA_JUGADOR_COMPETICION -> reservaJugadorCompeticion(body)
            TipoNotificacionDef.ACTIVAR_JUGADOR_COMPETICION -> activarJugadorCompeticion(body)
            TipoNotificacionDef.ELIMINAR_JUGADOR_COMPETICION -> eliminarJugadorCompeticion(body)
            else -> handleNotExists()
        }
    }

    /**
     * Handles a join request. Unlike the other three paths, the push and the stored notification
     * go to the competition's owner (competicion.usuarioId), while the Jugador row is written for
     * the requester, ending in 6.
     */
    private fun nuevoJugadorCompeticion(body: NotificacionCompeticionBody): ResponseEntity<Result> {
        val usuarioId = body.usuarioId
        val competicionId = body.competicionId
        val tipoNotificacionId = body.tipoNotificacionId

        // Each lookup returns early, so a missing competition, owner, requester or device list
        // leaves no notification and no Jugador row. An empty device list is not null, so it skips
        // the pushes but both records are still stored.
        val competicion =
            competicionService.getEntity(competicionId) ?: return handleNotExists()
        val usuarioCompeticion =
            usuarioService.getEntity(competicion.usuarioId) ?: return handleNotExists()
        val usuarioSolicitud =
            usuarioService.getEntity(usuarioId) ?: return handleNotExists()
        val dispositivosUsuario =
            dispositivoUsuarioRepository.findAllByUsuarioId(usuarioCompeticion.usuarioId)
                ?: return handleNotExists()
        val titulo = "Nueva solicitud de usuario"
        val mensaje =
            "El usuario ${usuarioSolicitud.nombres} ${usuarioSolicitud.apellidos} quiere unirse a su competición ${competicion.competicion}, ingrese a su panel para administrar"
        // For example, tipoNotificacionId 4, usuarioId u1 and competicionId 9 give
        // /tipoNotificacionId/4/usuarioId/u1/competicion/9. The same string is both pushed and
        // stored.
        val destino =
            "/tipoNotificacionId/$tipoNotificacionId/usuarioId/${usuarioSolicitud.usuarioId}/competicion/$competicionId"

        // One push goes to each linked device, and links whose dispositivo no longer resolves are
        // skipped. The push result is ignored, so a failed send stops neither the remaining sends
        // nor the stored record.
        dispositivosUsuario.forEach {
            dispositivoService.getEntity(it.dispositivoId)?.let { dispositivo ->
                val token = dispositivo.tokenFirebase
                getFirebaseNotification(
                    token,
                    titulo,
                    mensaje,
                    destino,
                    usuarioCompeticion.usuarioId,
                    tipoNotificacionId
                )
            }
        }

        // The stored copy is stamped with the current epoch milliseconds and addressed to the
        // owner, matching the push recipients.
        val notificacion = Notificacion(
            titulo,
            mensaje,
            destino,
            System.currentTimeMillis(),
            usuarioCompeticion.usuarioId,
            tipoNotificacionId,
            2
        )
        notificacionService.insert(notificacion)
        // Writes the requester's row for this competition with the constants false, 0 and 6
        // through replace, not insert.
        val jugador = Jugador(
            usuarioSolicitud.usuarioId,
            competicionId,
            false,
            0,
            6
        )
        jugadorService.replace(jugador)
        return handleSuccess()
    }

    /**
     * Notifies the affected player directly, on their own devices and with a stored notification
     * for them. It then replaces their Jugador row ending in 7. Lookups and early returns work as
     * in nuevoJugadorCompeticion.
     */
    private fun reservaJugadorCompeticion(body: NotificacionCompeticionBody): ResponseEntity<Result> {
        val usuarioId = body.usuarioId
        val competicionId = body.competicionId
        val tipoNotificacionId = body.tipoNotificacionId

        val competicion =
            competicionService.getEntity(competicionId) ?: return handleNotExists()
        val usuario =
            usuarioService.getEntity(usuarioId) ?: return handleNotExists()
        val dispositivosUsuario =
            dispositivoUsuarioRepository.findAllByUsuarioId(usuario.usuarioId) ?: return handleNotExists()
        val titulo = "Reserva en ${competicion.competicion}"
        val mensaje =
            "El administrador de la competición ${competicion.competicion} ha cambiado su estado como reserva de la competición"
        val destino =
            "/tipoNotificacionId/$tipoNotificacionId/usuarioId/${usuario.usuarioId}/competicion/$competicionId"

        dispositivosUsuario.forEach {
            dispositivoService.getEntity(it.dispositivoId)?.let { dispositivo ->
                val token = dispositivo.tokenFirebase
                getFirebaseNotification(
                    token,
                    titulo,
                    mensaje,
                    destino,
                    usuario.usuarioId,
                    tipoNotificacionId
                )
            }
        }

        val notificacion = Notificacion(
            titulo,
            mensaje,
            destino,
            System.currentTimeMillis(),
            usuario.usuarioId,
            tipoNotificacionId,
            2
        )
        notificacionService.insert(notificacion)
        val jugador = Jugador(
            usuario.usuarioId,
            competicionId,
            false,
            0,
            7
        )
        jugadorService.replace(jugador)
        return handleSuccess()
    }

    /**
     * Same flow as reservaJugadorCompeticion. It differs only in the title and message text and in
     * the last Jugador value, 2.
     */
    private fun activarJugadorCompeticion(body: NotificacionCompeticionBody): ResponseEntity<Result> {
        val usuarioId = body.usuarioId
        val competicionId = body.competicionId
        val tipoNotificacionId = body.tipoNotificacionId

        val competicion =
            competicionService.getEntity(competicionId) ?: return handleNotExists()
        val usuario =
            usuarioService.getEntity(usuarioId) ?: return handleNotExists()
        val dispositivosUsuario =
            dispositivoUsuarioRepository.findAllByUsuarioId(usuario.usuarioId) ?: return handleNotExists()
        val titulo = "Activo en ${competicion.competicion}"
        val mensaje =
            "El administrador de la competición ${competicion.competicion} ha cambiado su estado como jugador activo de la competición"
        val destino =
            "/tipoNotificacionId/$tipoNotificacionId/usuarioId/${usuario.usuarioId}/competicion/$competicionId"

        dispositivosUsuario.forEach {
            dispositivoService.getEntity(it.dispositivoId)?.let { dispositivo ->
                val token = dispositivo.tokenFirebase
                getFirebaseNotification(
                    token,
                    titulo,
                    mensaje,
                    destino,
                    usuario.usuarioId,
                    tipoNotificacionId
                )
            }
        }

        val notificacion = Notificacion(
            titulo,
            mensaje,
            destino,
            System.currentTimeMillis(),
            usuario.usuarioId,
            tipoNotificacionId,
            2
        )
        notificacionService.insert(notificacion)
        val jugador = Jugador(
            usuario.usuarioId,
            competicionId,
            false,
            0,
            2
        )
        jugadorService.replace(jugador)
        return handleSuccess()
    }

    /**
     * Same flow again, with the removal text and a last Jugador value of 3.
     * adminJugadoresEliminarJugadoresNoPagados calls it directly for each matching player,
     * bypassing handleNotification.
     */
    private fun eliminarJugadorCompeticion(body: NotificacionCompeticionBody): ResponseEntity<Result> {
        val usuarioId = body.usuarioId
        val competicionId = body.competicionId
        val tipoNotificacionId = body.tipoNotificacionId

        val competicion =
            competicionService.getEntity(competicionId) ?: return handleNotExists()
        val usuario =
            usuarioService.getEntity(usuarioId) ?: return handleNotExists()
        val dispositivosUsuario =
            dispositivoUsuarioRepository.findAllByUsuarioId(usuario.usuarioId) ?: return handleNotExists()
        val titulo = "Eliminado de ${competicion.competicion}"
        val mensaje =
            "El administrador de la competición ${competicion.competicion} le ha eliminado de la competición"
        val destino =
            "/tipoNotificacionId/$tipoNotificacionId/usuarioId/${usuario.usuarioId}/competicion/$competicionId"

        dispositivosUsuario.forEach {
            dispositivoService.getEntity(it.dispositivoId)?.let { dispositivo ->
                val token = dispositivo.tokenFirebase
                getFirebaseNotification(
                    token,
                    titulo,
                    mensaje,
                    destino,
                    usuario.usuarioId,
                    tipoNotificacionId
                )
            }
        }

        val notificacion = Notificacion(
            titulo,
            mensaje,
            destino,
            System.currentTimeMillis(),
            usuario.usuarioId,
            tipoNotificacionId,
            2
        )
        notificacionService.insert(notificacion)
        val jugador = Jugador(
            usuario.usuarioId,
            competicionId,
            false,
            0,
            3
        )
        jugadorService.replace(jugador)
        return handleSuccess()
    }

    /**
     * Sends one push through FirebaseNotificationRequest. The six arguments become the request's
     * named parameters, and Endpoints.headers supplies the headers. A BoolResponse is returned as
     * is, an ErrorResponse is logged with its error and returned, and any other result becomes
     * null. Every caller in this class drops the return value.
     */
    private fun getFirebaseNotification(
        token: String,
        titulo: String,
        contenido: String,
        destino: String,
        usuarioId: String,
        tipoNotificacionId: Int
    ): Response? {
        val params = HashMap<String, Any>()
        params["token"] = token
        params["titulo"] = titulo
        params["contenido"] = contenido
        params["destino"] = destino
        params["usuarioId"] = usuarioId
        // tipoNotificacionId stays an Int in the map, which is why the map's values are typed Any.
        params["tipoNotificacionId"] = tipoNotificacionId
        val firebaseNotificationRequest = FirebaseNotificationRequest(Endpoints.headers)
        return when (val result = firebaseNotificationRequest.execute(params)) {
            is BoolResponse -> result
            is ErrorResponse -> {
                LogUtils.print("getFirebaseNotification::ErrorResponse", result.error)
                result
            }
            else -> null
        }
    }
}
