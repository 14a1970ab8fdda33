/*
 * Drives the core endpoints end to end. The grupo tests check that a new grupo gets one
 * placeholder member per liga slot, and how substitution, removal and deletion keep those slots.
 * The notification tests queue replies on the shared fake push server, call the endpoint, then
 * read the captured push bodies, the stored notificaciones and the jugador states. Because the
 * server is shared, each push test first drains requests left by earlier tests, and the debug test
 * sets rankeo.debug around a single call.
 */
package com.zenbemex.rankeo

import com.fasterxml.jackson.databind.JsonNode
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.CsvSource

class CoreTest : ApiTest() {

    private fun integrantes(grupoId: Int) = expect(0, "GET", "/integrantes/grupo/grupo/$grupoId")["items"]

    /**
     * Reads the estadoId of the usuario's jugador row in the competicion.
     */
    private fun estado(usuarioId: String, competicionId: Int) =
        expect(0, "GET", "/jugadores/usuario/$usuarioId/competicion/$competicionId")["entity"]["estadoId"].asInt()

    private fun notificaciones(usuarioId: String) = expect(0, "GET", "/notificaciones/usuario/$usuarioId")["items"]

    /** A competicion whose liga has the given player slots, and a grupo in it. */
    private fun nuevoGrupo(slots: Int): Pair<Int, Int> {
        // Each grupo gets its own owner and competicion, so tests never share members.
        val competicionId = nuevaCompeticion(nuevoUsuario())
        expect(0, "POST", "/ligas", liga(competicionId, slots))
        val grupoId = expect(0, "POST", "/grupos", mapOf("grupoId" to 0, "competicionId" to competicionId))["entity"]["grupoId"].asInt()
        return competicionId to grupoId
    }

    /** Registers a usuario with one device per token and gives back its id. */
    private fun usuarioConDispositivos(vararg tokens: String): String {
        val usuarioId = nuevoUsuario()
        tokens.forEach {
            // Each device gets a fresh dispositivoId from dispositivo(), which is read back here
            // to link it.
            val dispositivoId = expect(0, "POST", "/dispositivos", dispositivo(token = it))["entity"]["dispositivoId"]
            expect(0, "POST", "/dispositivos/usuario", mapOf("usuarioId" to usuarioId, "dispositivoId" to dispositivoId, "fechaActualizacion" to 0, "estadoId" to 2))
        }
        return usuarioId
    }

    @Test
    fun `a new grupo gets one placeholder usuario and member per player slot of the liga`() {
        val (competicionId, grupoId) = nuevoGrupo(3)
        assertTrue(expect(0, "GET", "/grupos/competicion/$competicionId")["items"].any { it["grupoId"].asInt() == grupoId })
        val members = integrantes(grupoId)
        assertEquals(listOf(1, 2, 3), members.map { it["orden"].asInt() })
        members.forEach {
            // Placeholders carry tipoUsuarioId 4, both in the member row and in their usuario
            // record.
            assertEquals(4, it["tipoUsuarioId"].asInt())
            assertEquals(4, expect(0, "GET", "/usuarios/${it["usuarioId"].asText()}")["entity"]["tipoUsuarioId"].asInt())
        }
    }

    @Test
    fun `the standings show a substituted member as a registered usuario and the rest as placeholders`() {
        val (competicionId, grupoId) = nuevoGrupo(2)
        val usuarioId = nuevoUsuario()
        // The first placeholder is replaced by a registered usuario; the member row is passed
        // exactly as it was read.
        expect(0, "POST", "/core/admin/clasificacion/sustituir/integrante", mapOf("usuarioId" to usuarioId, "integranteGrupo" to integrantes(grupoId)[0]))

        val standings = expect(0, "GET", "/core/admin/clasificacion/integrantes/competicion/$competicionId/grupo/$grupoId")["integrantes"]
        // tipoIntegrante 2 marks a registered usuario, listed under usuario; 1 marks a
        // placeholder, listed under integrante with its member usuarioId.
        assertEquals(2, standings[0]["tipoIntegrante"].asInt())
        assertEquals(usuarioId, standings[0]["usuario"]["usuarioId"].asText())
        assertEquals(1, standings[1]["tipoIntegrante"].asInt())
        assertEquals(integrantes(grupoId)[1]["usuarioId"], standings[1]["integrante"]["integranteId"])
    }

    @Test
    fun `a removed member's slot goes to a new placeholder`() {
        val (_, grupoId) = nuevoGrupo(2)
        val removed = integrantes(grupoId)[0]
        expect(0, "POST", "/core/admin/clasificacion/eliminar/integrante", mapOf("grupoId" to grupoId, "usuarioId" to removed["usuarioId"]))
        val members = integrantes(grupoId)
        // The grupo keeps two members, and the freed orden 1 goes to a new placeholder with a
        // different usuarioId.
        assertEquals(2, members.size())
        assertNotEquals(removed["usuarioId"], members[0]["usuarioId"])
        assertEquals(1, members[0]["orden"].asInt())
        assertEquals(4, members[0]["tipoUsuarioId"].asInt())
    }

    @Test
    fun `a grupo is deleted with its members`() {
        val (_, grupoId) = nuevoGrupo(2)
        // Deletion is done with a GET; afterwards the grupo reads as -21 and has no members.
        expect(0, "GET", "/core/admin/clasificacion/eliminar/grupo/$grupoId")
        assertEquals(0, integrantes(grupoId).size())
        expect(-21, "GET", "/grupos/$grupoId")
    }

    @Test
    fun `the unpaid players are removed and told so, the paid ones stay`() {
        // takeRequest with a zero timeout returns null once nothing is left, so this clears pushes
        // captured by earlier tests.
        while (fcm.takeRequest(0, TimeUnit.SECONDS) != null) continue
        val competicionId = nuevaCompeticion(nuevoUsuario())
        val unpaid = usuarioConDispositivos("unpaid-token")
        val paid = usuarioConDispositivos("paid-token")
        expect(0, "POST", "/jugadores", jugador(unpaid, competicionId, pagado = false))
        expect(0, "POST", "/jugadores", jugador(paid, competicionId, pagado = true))
        // Only one reply is queued; a second push would get the fail-fast failure reply and would
        // still be caught by the check below.
        fcm.enqueue(MockResponse().setBody("""{"success":1}"""))

        expect(0, "POST", "/core/admin/jugadores/eliminar/jugadores/no/pagados", mapOf("competicionId" to competicionId, "pagado" to false))
        // Waits up to five seconds for the push; the !! fails the test if none arrived.
        val push = mapper.readTree(fcm.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals("unpaid-token", push["to"].asText())
        assertEquals(4, push["data"]["tipoNotificacionId"].asInt())
        // No second push arrived, so the paid player was not notified.
        assertEquals(null, fcm.takeRequest(0, TimeUnit.SECONDS))
        // The unpaid jugador ends at estadoId 3, while the paid one keeps 2.
        assertEquals(3, estado(unpaid, competicionId))
        assertEquals(2, estado(paid, competicionId))
        // Only the removed usuario has a stored notification, and it is of kind 4.
        assertEquals(listOf(4), notificaciones(unpaid).map { it["tipoNotificacionId"].asInt() })
        assertEquals(0, notificaciones(paid).size())
    }

    /**
     * Each row pairs a notification kind with the estadoId that the player's jugador ends in; for
     * example, kind 2 gives 7.
     */
    @ParameterizedTest(name = "kind {0}")
    @CsvSource("1, 6", "2, 7", "3, 2", "4, 3")
    fun `a competition notification is pushed to the devices of its user, stored, and sets the player's state`(kind: Int, estado: Int) {
        while (fcm.takeRequest(0, TimeUnit.SECONDS) != null) continue
        val owner = usuarioConDispositivos("owner-token")
        val player = usuarioConDispositivos("player-token-1", "player-token-2")
        val competicionId = nuevaCompeticion(owner)
        // Kind 1 goes to the competicion's owner, who has one token; the other kinds go to the
        // player's two devices.
        val target = if (kind == 1) owner else player
        val tokens = if (kind == 1) setOf("owner-token") else setOf("player-token-1", "player-token-2")
        fcm.enqueue(MockResponse().setBody("""{"success":1,"failure":0}"""))
        // The second device's push gets a 500, yet the call below must still return code 0.
        if (kind != 1) fcm.enqueue(MockResponse().setResponseCode(500))

        expect(0, "POST", "/core/notificacion", mapOf("usuarioId" to player, "competicionId" to competicionId, "tipoNotificacionId" to kind))

        val stored = notificaciones(target).single()
        assertEquals(kind, stored["tipoNotificacionId"].asInt())
        // Pushes can arrive in either order, so the tokens are compared as a set.
        val pushed = tokens.map {
            val request = fcm.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("key=test-key", request.getHeader("Authorization"))
            assertEquals("/fcm/send", request.path)
            mapper.readTree(request.body.readUtf8())
        }
        assertEquals(tokens, pushed.map { it["to"].asText() }.toSet())
        pushed.forEach { push: JsonNode ->
            val data = push["data"]
            // The push data repeats the titulo, contenido and destino of the stored notification.
            listOf("titulo", "contenido", "destino").forEach { assertEquals(stored[it], data[it]) }
            assertEquals(target, data["usuarioId"].asText())
            assertEquals(kind, data["tipoNotificacionId"].asInt())
        }
        // The player's state changes even for kind 1, where the push goes to the owner.
        assertEquals(estado, estado(player, competicionId))
    }

    @Test
    fun `in debug a push and its reply are written to a request file`() {
        // The request folder under the temp directory; listFiles gives null before the folder
        // exists, hence the empty set.
        val folder = File(System.getProperty("java.io.tmpdir"), "ExampleOrg/PhotoSecret/Requests")
        val before = folder.listFiles()?.toSet() ?: emptySet()
        val usuarioId = usuarioConDispositivos("debug-token")
        val competicionId = nuevaCompeticion(usuarioId)
        fcm.enqueue(MockResponse().setBody("""{"success":1,"multicast_id":424242}"""))
        // Spring's Environment sees system properties, and BaseUtils.isDebug reads from it;
        // clearing the property in finally keeps later tests out of debug mode.
        System.setProperty("rankeo.debug", "true")
        try {
            expect(0, "POST", "/core/notificacion", mapOf("usuarioId" to usuarioId, "competicionId" to competicionId, "tipoNotificacionId" to 3))
        } finally {
            System.clearProperty("rankeo.debug")
        }
        // Exactly one new file must appear for the single push.
        val text = (folder.listFiles()!!.toSet() - before).single().readText()
        // The request half holds the token and the response half holds the multicast id, which
        // shows both halves were written.
        assertTrue(text.contains("\"to\":\"debug-token\"") && text.contains("424242"), text)
    }

    @Test
    fun `a notification of an unknown kind or competicion is refused`() {
        val usuarioId = nuevoUsuario()
        val competicionId = nuevaCompeticion(usuarioId)
        // An unknown kind (5) and a competicionId of -1 are each refused with -21.
        expect(-21, "POST", "/core/notificacion", mapOf("usuarioId" to usuarioId, "competicionId" to competicionId, "tipoNotificacionId" to 5))
        expect(-21, "POST", "/core/notificacion", mapOf("usuarioId" to usuarioId, "competicionId" to -1, "tipoNotificacionId" to 2))
        assertEquals(0, notificaciones(usuarioId).size())
    }
}
