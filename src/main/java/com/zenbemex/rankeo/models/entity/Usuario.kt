/*
 * Maps one row of the Usuarios table to a JPA entity, binding each constructor parameter to a
 * named column, with UsuarioId as the string primary key. The main constructor sets every column,
 * and a shorter one fills in defaults when only the key and identificador are known. Only
 * identificador and password can change after construction.
 */
package com.zenbemex.rankeo.models.entity

import com.zenbemex.rankeo.utils.TiposUsuarioDef
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id

@Entity(name = "Usuarios")
class Usuario(

    @Id
    @Column(name = "UsuarioId")
    val usuarioId: String,
    @Column(name = "Identificador")
    var identificador: Int,
    @Column(name = "Nombres")
    val nombres: String,
    @Column(name = "Apellidos")
    val apellidos: String,
    @Column(name = "CorreoElectronico")
    val correoElectronico: String,
    @Column(name = "TelefonoId")
    val telefonoId: Int,
    @Column(name = "Telefono")
    val telefono: String,
    @Column(name = "Password")
    var password: String,
    @Column(name = "FechaNacimiento")
    val fechaNacimiento: Long,
    @Column(name = "CodigoPostal")
    val codigoPostal: String,
    @Column(name = "Ciudad")
    val ciudad: String,
    @Column(name = "PaisId")
    val paisId: Int,
    @Column(name = "TipoUsuarioId")
    val tipoUsuarioId: Int,
    @Column(name = "EstadoId")
    val estadoId: Int

){
    /**
     * Builds a user from the key and identificador alone: text columns become empty strings and
     * numeric columns become 0, tipoUsuarioId takes TiposUsuarioDef.INTEGRANTE and estadoId is set
     * to 2.
     */
    constructor(usuarioId: String, identificador: Int) : this(
        usuarioId, identificador,"","","",0,"","",0,"","",0,TiposUsuarioDef.INTEGRANTE,2
    )

    override fun toString(): String {
        // Lists all fourteen columns by name, with text values in single quotes and numbers left
        // bare.
        return "Usuario(usuarioId='$usuarioId', identificador=$identificador, nombres='$nombres', " +
                "apellidos='$apellidos', correoElectronico='$correoElectronico', telefonoId=$telefonoId, " +
                "telefono='$telefono', password='$password', fechaNacimiento=$fechaNacimiento, " +
                "codigoPostal='$codigoPostal', ciudad='$ciudad', paisId=$paisId, " +
                "tipoUsuarioId=$tipoUsuarioId, estadoId=$estadoId)"
    }
}
