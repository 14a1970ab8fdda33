/*
 * Maps a row of the Productos table: a product's name, image, short and long descriptions, price,
 * brand id, product type id and status id. Instances come either from the provider through the
 * empty constructor or from the full constructor. Private setters keep every field read-only to
 * other classes.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Productos")

class Producto() {

    /**
     * Types here are inferred from the initializers: 0 makes an Int and 0.0 makes a Double, which
     * matches the constructor parameters.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name = "ProductoId")
    var productoId = 0
        private set

    @Column(name = "Producto")
    lateinit var producto: String
        private set

    @Column(name = "Imagen")
    lateinit var imagen: String
        private set

    @Column(name = "DescripcionCorta")
    lateinit var descripcionCorta: String
        private set

    @Column(name = "DescripcionLarga")
    lateinit var descripcionLarga: String
        private set

    /**
     * A product whose price was never set also reads 0.0, so a zero price and an unset price look
     * the same.
     */
    @Column(name = "Precio")
    var precio = 0.0
        private set

    @Column(name = "MarcaId")
    var marcaId = 0
        private set

    @Column(name = "TipoProductoId")
    var tipoProductoId = 0
        private set

    @Column(name = "EstadoId")
    var estadoId = 0
        private set

    constructor(
        productoId: Int,
        producto: String,
        imagen: String,
        descripcionCorta: String,
        descripcionLarga: String,
        precio: Double,
        marcaId: Int,
        tipoProductoId: Int,
        estadoId: Int
    ) : this() {
        this.productoId = productoId
        this.producto = producto
        this.imagen = imagen
        this.descripcionCorta = descripcionCorta
        this.descripcionLarga = descripcionLarga
        this.precio = precio
        this.marcaId = marcaId
        this.tipoProductoId = tipoProductoId
        this.estadoId = estadoId
    }

    /**
     * This prints all nine fields and throws if any of the four lateinit Strings is still unset.
     */
    override fun toString(): String {
        return "Producto(productoId=$productoId, producto='$producto', imagen='$imagen', " +
                "descripcionCorta='$descripcionCorta', descripcionLarga='$descripcionLarga', " +
                "precio=$precio, marcaId=$marcaId, tipoProductoId=$tipoProductoId, estadoId=$estadoId)"
    }
}
