/*
 * Maps one row of the Dispositivos table to an object that records a device's reported details,
 * keyed by a string id. Every property has a private setter, so the full constructor or the
 * persistence provider are the only ways to fill an instance. There is no table annotation, so JPA
 * takes the table name from the entity name.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id

@Entity(name = "Dispositivos")
class Dispositivo {
    /**
     * The key is a plain string with no generator, so the caller must supply it before the entity
     * is saved.
     */
    @Id
    @Column(name = "DispositivoId")
    lateinit var dispositivoId: String
        private set

    @Column(name = "TokenFirebase")
    lateinit var tokenFirebase: String
        private set

    @Column(name = "VersionAndroid")
    lateinit var versionAndroid: String
        private set

    @Column(name = "NivelBateria")
    lateinit var nivelBateria: String
        private set

    @Column(name = "Localidad")
    lateinit var localidad: String
        private set

    @Column(name = "Fabricante")
    lateinit var fabricante: String
        private set

    @Column(name = "Modelo")
    lateinit var modelo: String
        private set

    @Column(name = "Resolucion")
    lateinit var resolucion: String
        private set

    /**
     * This is the only non-string column, so it starts at 0 rather than being lateinit.
     */
    @Column(name = "CodigoVersion")
    var codigoVersion: Int = 0
        private set

    @Column(name = "NombreVersion")
    lateinit var nombreVersion: String
        private set

    @Column(name = "UltimaActualization")
    lateinit var ultimaActualization: String
        private set

    /**
     * Sets all eleven columns in declaration order. Because the setters are private, this is the
     * only way application code can build a filled instance.
     */
    constructor(dispositivoId: String, tokenFirebase: String, versionAndroid: String, nivelBateria: String, localidad: String, fabricante: String, modelo: String, resolucion: String, codigoVersion: Int, nombreVersion: String, ultimaActualization: String) {
        this.dispositivoId = dispositivoId
        this.tokenFirebase = tokenFirebase
        this.versionAndroid = versionAndroid
        this.nivelBateria = nivelBateria
        this.localidad = localidad
        this.fabricante = fabricante
        this.modelo = modelo
        this.resolucion = resolucion
        this.codigoVersion = codigoVersion
        this.nombreVersion = nombreVersion
        this.ultimaActualization = ultimaActualization
    }

    /**
     * JPA needs this no-argument constructor to create instances before filling them from a row.
     * On an instance built this way, reading any lateinit property before it is loaded throws
     * UninitializedPropertyAccessException.
     */
    constructor() {}

    /**
     * Reads every lateinit property, so calling this on an instance that was never filled throws
     * instead of printing.
     */
    override fun toString(): String {
        return "Dispositivo(dispositivoId='$dispositivoId', tokenFirebase='$tokenFirebase', versionAndroid='$versionAndroid', nivelBateria='$nivelBateria', localidad='$localidad', fabricante='$fabricante', modelo='$modelo', resolucion='$resolucion', codigoVersion=$codigoVersion, nombreVersion='$nombreVersion', ultimaActualization='$ultimaActualization')"
    }


}
