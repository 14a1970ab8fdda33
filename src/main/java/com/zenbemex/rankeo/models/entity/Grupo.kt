/*
 * Maps the Grupos table, where each row has a database-generated group id and the competition it
 * belongs to.
 */
package com.zenbemex.rankeo.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "Grupos")
class Grupo {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "GrupoId")
    var grupoId: Int = 0
        private set

    /**
     * A bare integer column with no relationship annotation, so JPA neither loads a competition
     * entity nor checks that the id exists.
     */
    @Column(name = "CompeticionId")
    var competicionId: Int = 0
        private set

    constructor(grupoId: Int, competicionId: Int) {
        this.grupoId = grupoId
        this.competicionId = competicionId
    }

    constructor() {}

    override fun toString(): String {
        return "Grupo(grupoId=$grupoId, competicionId=$competicionId)"
    }


}
