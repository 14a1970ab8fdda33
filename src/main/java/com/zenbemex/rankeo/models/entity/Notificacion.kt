/*
 * Maps the Notificaciones table, where each row is a message addressed to one user. A row holds a
 * title, content, a destination string, a numeric date, and type and status codes. The secondary
 * constructor leaves the key to the database, so callers create new notifications without choosing
 * an id. All setters are private, so once a notification is loaded its fields can only be changed
 * through JPA.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Notificaciones")
class Notificacion {
    /**
     * IDENTITY generation means the database sets this value on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "NotificacionId")
    var notificacionId: Int = 0
        private set

    @Column(name = "Titulo")
    lateinit var titulo: String
        private set

    @Column(name = "Contenido")
    lateinit var contenido: String
        private set

    @Column(name = "Destino")
    lateinit var destino: String
        private set

    /**
     * A Long that the caller must supply; unlike DispositivoUsuario, no constructor here fills in
     * the current time.
     */
    @Column(name = "Fecha")
    var fecha: Long = 0L
        private set

    /**
     * Holds the user id as a plain string column, with no relationship mapping, so JPA does not
     * check that the user exists.
     */
    @Column(name = "UsuarioId")
    lateinit var usuarioId: String
        private set

    @Column(name = "TipoNotificacionId")
    var tipoNotificacionId: Int = 0
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    constructor(notificacionId: Int, titulo: String, contenido: String, destino: String, fecha: Long, usuarioId: String, tipoNotificacionId: Int, estadoId: Int) {
        this.notificacionId = notificacionId
        this.titulo = titulo
        this.contenido = contenido
        this.destino = destino
        this.fecha = fecha
        this.usuarioId = usuarioId
        this.tipoNotificacionId = tipoNotificacionId
        this.estadoId = estadoId
    }

    /**
     * Forwards 0 as notificacionId to the full constructor, so a new notification gets its key
     * from the identity column when it is inserted.
     */
    constructor(titulo: String, contenido: String, destino: String, fecha: Long, usuarioId: String, tipoNotificacionId: Int, estadoId: Int)
            :this(notificacionId = 0,titulo, contenido, destino, fecha, usuarioId, tipoNotificacionId, estadoId)

    /**
     * JPA builds instances through this constructor; the four string properties stay uninitialized
     * until a row is loaded.
     */
    constructor() {}

    /**
     * Includes the full content and destination strings, so the output grows with the message
     * length.
     */
    override fun toString(): String {
        return "Notificacion(notificacionId=$notificacionId, titulo='$titulo', contenido='$contenido', destino='$destino', fecha=$fecha, usuarioId='$usuarioId', tipoNotificacionId=$tipoNotificacionId, estadoId=$estadoId)"
    }

}
