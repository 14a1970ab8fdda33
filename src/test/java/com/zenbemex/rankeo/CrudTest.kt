/*
 * Runs one insert, read, list, update and delete cycle against each resource that rows()
 * describes, plus a bulk delete of contactos by competicion. rows() builds the bodies around one
 * random competicion id c, which the whole instance shares, and a fresh usuario uid per call. The
 * parameterized test posts a body and keeps the stored entity from the response. It then uses fill
 * to turn the Row templates into one-row and list paths from that entity's fields. The steps must
 * stay in order: each reuses the entity and path from the insert, and the last three calls expect
 * -21 because the row is gone.
 */
package com.zenbemex.rankeo

import com.fasterxml.jackson.databind.JsonNode
import kotlin.random.Random
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.MethodSource

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CrudTest : ApiTest() {

    /** A resource: its insert body, the path of one row ({field} from the stored row) and its lists. */
    class Row(val path: String, val body: Map<String, Any>, val idPath: String, val lists: List<String> = listOf(""), val keyed: Boolean = false) {
        /**
         * The "{0}" test name takes this value, so each case is labelled by its resource path.
         */
        override fun toString() = path
    }

    /**
     * The value lies in 1 000 000 to 1 999 999 and serves as competicionId and grupoId, so this
     * run's rows under c are unlikely to mix with those of other runs.
     */
    private val c = Random.nextInt(1_000_000, 2_000_000)

    /**
     * Each call gives a new map, so the CRUD row and the bulk-delete test post separate contactos
     * under c.
     */
    private fun contacto() = mapOf("contactoId" to 0, "contacto" to "5551234", "codigoPais" to "+52", "tipo" to "telefono", "competicionId" to c, "estadoId" to 2)

    /**
     * All rows that name a usuario share u, while partidos and dispositivos/usuario call uid()
     * again where a second distinct id is needed.
     */
    fun rows(): List<Row> {
        val u = uid()
        return listOf(
            Row("/archivos", mapOf("archivoId" to 0, "archivo" to "bases", "formato" to "pdf", "archivoURL" to "https://files.example.test/bases.pdf", "competicionId" to c, "estadoId" to 2), "/{archivoId}"),
            Row("/catalogos", mapOf("catalogoId" to 0, "tipoCatalogoId" to "MONEDA", "catalogoES" to "Peso", "catalogoEN" to "Peso", "valor" to "MXN", "orden" to 1, "estadoId" to 2), "/{catalogoId}"),
            Row("/codigos", mapOf("codigoId" to 0, "codigo" to 12345, "tipoCodigoId" to 2, "usuarioId" to u, "estadoId" to 2), "/{codigoId}"),
            Row("/competiciones", competicion(u), "/{competicionId}"),
            Row("/contactos", contacto(), "/{contactoId}", listOf("/competicion/{competicionId}")),
            Row("/dispositivos", dispositivo(), "/{dispositivoId}", keyed = true),
            Row("/dispositivos/usuario", mapOf("usuarioId" to u, "dispositivoId" to uid(), "fechaActualizacion" to 0, "estadoId" to 2), "/dispositivo/{dispositivoId}/usuario/{usuarioId}", listOf("/usuario/{usuarioId}"), keyed = true),
            Row("/estados", mapOf("estadoId" to 0, "estadoES" to "Activo", "estadoEN" to "Active"), "/{estadoId}"),
            Row("/identificadores", mapOf("identificador" to 0, "usuarioId" to u), "/{identificador}"),
            Row("/integrantes/grupo", mapOf("grupoId" to c, "usuarioId" to u, "orden" to 1, "tipoUsuarioId" to 3), "/grupo/{grupoId}/usuario/{usuarioId}", listOf("/grupo/{grupoId}"), keyed = true),
            Row("/jugadores", jugador(u, c), "/usuario/{usuarioId}/competicion/{competicionId}", listOf("", "/usuario/{usuarioId}", "/competicion/{competicionId}"), keyed = true),
            Row("/ligas", liga(c, 4), "/{ligaId}"),
            Row("/modulos", mapOf("moduloId" to 0, "moduloES" to "Ligas", "moduloEN" to "Leagues", "imagen" to "ligas.png", "orden" to 1, "estadoId" to 2), "/{moduloId}"),
            Row("/notificaciones", mapOf("notificacionId" to 0, "titulo" to "Hola", "contenido" to "Bienvenido", "destino" to "/inicio", "fecha" to 0, "usuarioId" to u, "tipoNotificacionId" to 1, "estadoId" to 2), "/{notificacionId}", listOf("/usuario/{usuarioId}")),
            Row("/paises", mapOf("paisId" to 0, "paisES" to "México", "paisEN" to "Mexico", "nacionalidadES" to "Mexicana", "nacionalidadEN" to "Mexican", "codigoPais" to "+52", "longitudTelefono" to 10, "isoAlfa2" to "MX", "isoAlfa3" to "MEX", "isoNumerico" to 484, "imagen" to "mx.png", "estadoId" to 2), "/{paisId}"),
            Row("/partidos", mapOf("competicionId" to c, "jugador1" to u, "jugador2" to uid(), "partido" to "Jornada 1", "fecha" to 0, "ganador" to u, "estadoId" to 2), "/jugador1/{jugador1}/jugador2/{jugador2}/competicion/{competicionId}", keyed = true),
            Row("/productos", mapOf("productoId" to 0, "producto" to "Raqueta", "imagen" to "raqueta.png", "descripcionCorta" to "Raqueta", "descripcionLarga" to "Raqueta de competición", "precio" to 1299.5, "marcaId" to 1, "tipoProductoId" to 1, "estadoId" to 2), "/{productoId}"),
            Row("/tipos/competicion", mapOf("tipoCompeticionId" to 0, "tipoCompeticionES" to "Liga", "tipoCompeticionEN" to "League", "orden" to 1, "estadoId" to 2), "/{tipoCompeticionId}"),
            Row("/tipos/liga", mapOf("tipoLigaId" to 0, "tipoCompeticionId" to "1", "tipoLigaES" to "Escalera", "tipoLigaEN" to "Ladder", "orden" to 1, "estadoId" to 2), "/{tipoLigaId}"),
            Row("/tipos/producto", mapOf("tipoProductoId" to 0, "tipoProductoES" to "Raquetas", "tipoProductoEN" to "Rackets", "imagen" to "raquetas.png", "orden" to 1, "estadoId" to 2), "/{tipoProductoId}"),
            Row("/torneos", mapOf("torneoId" to 0, "tipoCompeticionId" to 1, "tipoLigaId" to 1, "competicionId" to c, "numeroJugadores" to 8, "numeroClasificados" to 4, "clasificacionCasoEmpate" to 1, "cuadroFinal" to 1, "marcadorPartidos" to 1, "tiempoJuego" to 60, "estadoId" to 2), "/{torneoId}"),
            Row("/usuarios", usuario(), "/{usuarioId}", keyed = true),
            Row("/zonas", mapOf("zonaId" to 0, "zona" to "Norte", "descripcion" to "Zona norte", "rutaArchivo" to "norte.kml", "competicionId" to c, "estadoId" to 2), "/{zonaId}", listOf("/competicion/{competicionId}"))
        )
    }

    /**
     * Replaces each {name} with the text of that field of entity; for example, "/{zonaId}" with
     * zonaId 7 gives "/7", and "" stays "", so a list entry of "" lists the resource root.
     */
    private fun fill(template: String, entity: JsonNode) =
        Regex("\\{(\\w+)}").replace(template) { entity[it.groupValues[1]].asText() }

    @ParameterizedTest(name = "{0}")
    @MethodSource("rows")
    fun `a resource is inserted, read, listed, updated and deleted`(row: Row) {
        // Later steps use the entity from this response rather than row.body, so paths and
        // comparisons follow the row as it was returned.
        val entity = expect(0, "POST", row.path, row.body)["entity"]
        // A keyed row is posted a second time with the same body, and the server must refuse it
        // with -20.
        if (row.keyed) expect(-20, "POST", row.path, row.body)
        val one = row.path + fill(row.idPath, entity)

        // JsonNode equality compares the whole tree, so the row read back must match the inserted
        // entity field for field.
        assertEquals(entity, expect(0, "GET", one)["entity"])
        // Kotlin's Iterable contains uses that same equality on the items array; the list path is
        // passed as the message so a failure names which list missed the row.
        row.lists.forEach { assertTrue(expect(0, "GET", row.path + fill(it, entity))["items"].contains(entity), it) }
        // PUT and then PATCH go to the bare resource path with the entity as body; the returned
        // entity must fill idPath to the same path, so its key fields are unchanged.
        assertEquals(one, row.path + fill(row.idPath, expect(0, "PUT", row.path, entity)["entity"]))
        assertEquals(one, row.path + fill(row.idPath, expect(0, "PATCH", row.path, entity)["entity"]))

        expect(0, "DELETE", one)
        // After the delete, reading, updating and deleting again must each give -21.
        expect(-21, "GET", one)
        expect(-21, "PUT", row.path, entity)
        expect(-21, "DELETE", one)
    }

    @Test
    fun `the contactos of a competicion are deleted together`() {
        // Two contactos are posted so the delete below has to remove more than one row under c.
        repeat(2) { expect(0, "POST", "/contactos", contacto()) }
        expect(0, "DELETE", "/contactos/competicion/$c")
        assertEquals(0, expect(0, "GET", "/contactos/competicion/$c")["items"].size())
    }
}
