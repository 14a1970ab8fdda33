/*
 * Maps one row of the Competiciones table to a JPA entity whose competicionId the database
 * generates through an identity column. Unlike every other field here, competicionId is a var, so
 * code holding the object can reassign its id after construction. tipoCompeticionId, tipoLigaId,
 * faseId, zonaId, monedaId and usuarioId are raw id columns rather than mapped relations, so each
 * needs its own lookup. periodoInscripcion, fechaInicio and fechaTermino are plain Long values,
 * and precio is text whose currency is kept separately in monedaId.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Competiciones")
class Competicion(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CompeticionId")
    var competicionId: Int,
    @Column(name = "Competicion")
    val competicion: String,
    @Column(name = "TipoCompeticionId")
    val tipoCompeticionId: Int,
    @Column(name = "TipoLigaId")
    val tipoLigaId: Int,
    @Column(name = "UsuarioId")
    val usuarioId: String,
    @Column(name = "FaseId")
    val faseId: Int,
    @Column(name = "ZonaId")
    val zonaId: Int,
    @Column(name = "DescripcionGeneral")
    val descripcionGeneral: String,
    @Column(name = "Caracteristicas")
    val caracteristicas: String,
    @Column(name = "ProcesoInscripcion")
    val procesoInscripcion: String,
    @Column(name = "Precio")
    val precio: String,
    @Column(name = "MonedaId")
    val monedaId: Int,
    @Column(name = "PeriodoInscripcion")
    val periodoInscripcion: Long,
    @Column(name = "FechaInicio")
    val fechaInicio: Long,
    @Column(name = "FechaTermino")
    val fechaTermino: Long,
    @Column(name = "Imagen")
    val imagen: String,
    @Column(name = "EstadoId")
    val estadoId: Int
) {
    /**
     * Quotes each String field but not the Int ids or Long values, so text stands apart from
     * numbers in log output.
     */
    override fun toString(): String {
        return "Competicion(competicionId=$competicionId, competicion='$competicion', tipoCompeticionId=$tipoCompeticionId, tipoLigaId=$tipoLigaId, usuarioId='$usuarioId', faseId=$faseId, zonaId=$zonaId, descripcionGeneral='$descripcionGeneral', caracteristicas='$caracteristicas', procesoInscripcion='$procesoInscripcion', precio='$precio', monedaId=$monedaId, periodoInscripcion=$periodoInscripcion, fechaInicio=$fechaInicio, fechaTermino=$fechaTermino, imagen='$imagen', estadoId=$estadoId)"
    }
}
