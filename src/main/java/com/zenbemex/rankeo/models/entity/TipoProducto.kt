/*
 * Maps a row of the TipoProductos table: a product type with Spanish and English labels, an image
 * reference, a sort position and a status id. The provider uses the empty constructor, callers use
 * the full one, and private setters stop outside changes.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "TipoProductos")

class TipoProducto() {

    /**
     * The database generates tipoProductoId on insert through IDENTITY.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name = "TipoProductoId")
    var tipoProductoId: Int = 0
        private set

    @Column(name = "TipoProductoES")
    lateinit var tipoProductoES: String
        private set

    @Column(name = "TipoProductoEN")
    lateinit var tipoProductoEN: String
        private set

    /**
     * imagen is stored as plain text, and nothing here checks its content.
     */
    @Column(name = "Imagen")
    lateinit var imagen: String
        private set

    @Column(name = "Orden")
    var orden: Int = 0
        private set

    @Column(name = "EstadoId")
    var estadoId: Int = 0
        private set

    constructor(
        tipoProductoId: Int,
        tipoProductoES: String,
        tipoProductoEN: String,
        imagen: String,
        orden: Int,
        estadoId: Int
    ) : this() {
        this.tipoProductoId = tipoProductoId
        this.tipoProductoES = tipoProductoES
        this.tipoProductoEN = tipoProductoEN
        this.imagen = imagen
        this.orden = orden
        this.estadoId = estadoId
    }

    /**
     * This throws if tipoProductoES, tipoProductoEN or imagen is still unset.
     */
    override fun toString(): String {
        return "TipoProducto(tipoProductoId=$tipoProductoId, tipoProductoES='$tipoProductoES', " +
                "tipoProductoEN='$tipoProductoEN', imagen='$imagen', orden=$orden, estadoId=$estadoId)"
    }
}
