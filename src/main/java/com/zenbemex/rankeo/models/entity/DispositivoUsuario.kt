/*
 * Maps the DispositivosUsuario link table, where each row ties one user to one device. The key is
 * made of both ids together, and a timestamp and status code go with each link. The two-argument
 * constructor fills in the current time and a fixed status.
 */
package com.zenbemex.rankeo.models.entity

import com.zenbemex.rankeo.models.unique.DispositivoUsuarioId
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.IdClass
import javax.persistence.Table

@Entity
@Table(name = "DispositivosUsuario")
@IdClass(DispositivoUsuarioId::class)
class DispositivoUsuario {
    @Id
    @Column(name = "UsuarioId")
    lateinit var usuarioId: String
        private set

    @Id
    @Column(name = "DispositivoId")
    lateinit var dispositivoId: String
        private set

    /**
     * Holds epoch milliseconds when set through the two-argument constructor, which uses
     * System.currentTimeMillis().
     */
    @Column(name = "FechaActualizacion")
    var fechaActualizacion: Long = 0L
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    constructor(usuarioId: String, dispositivoId: String, fechaActualizacion: Long, estadoId: Int) {
        this.usuarioId = usuarioId
        this.dispositivoId = dispositivoId
        this.fechaActualizacion = fechaActualizacion
        this.estadoId = estadoId
    }

    /**
     * Chains to the full constructor with the current time and estadoId 2, so a new link gets the
     * same status code every time.
     */
    constructor(usuarioId: String, dispositivoId: String) : this(usuarioId, dispositivoId, fechaActualizacion = System.currentTimeMillis(), estadoId = 2)
    constructor() {}

    override fun toString(): String {
        return "DispositivoUsuario(usuarioId='$usuarioId', dispositivoId='$dispositivoId', fechaActualizacion=$fechaActualizacion, estadoId=$estadoId)"
    }
}
