/*
 * Base class for the end-to-end tests. The shared fake push server starts before the Spring
 * context, so its address can become rankeo.firebase.url. send posts JSON to /api/requests on the
 * chosen port, call reads the reply as an envelope of code, message and response, and expect also
 * checks the code. The map builders give valid bodies with fresh ids, and nuevoUsuario and
 * nuevaCompeticion chain them so that each test owns its own rows.
 */
package com.zenbemex.rankeo

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.jupiter.api.Assertions.assertEquals
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.boot.web.server.LocalServerPort
import org.springframework.test.context.DynamicPropertyRegistry
import org.springframework.test.context.DynamicPropertySource

/**
 * Runs the whole service on a random port against the rankeo_test database, with Firebase's send
 * endpoint replaced by a MockWebServer and the SMTP server expected on port 3125 (MailTest).
 */
@SpringBootTest(
    webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
    properties = [
        "spring.datasource.url=jdbc:mariadb://localhost:3306/rankeo_test",
        "spring.jpa.hibernate.ddl-auto=create-drop",
        "rankeo.firebase.key=test-key",
        "rankeo.mail.host=127.0.0.1",
        "rankeo.mail.port=3125",
        "logging.level.Rankeo=warn"
    ]
)
abstract class ApiTest {

    companion object {
        /**
         * It lives in the companion, so one server serves every test class; with fail-fast set, a
         * request with nothing queued gets a failure reply at once rather than blocking.
         */
        val fcm = MockWebServer().apply {
            (dispatcher as QueueDispatcher).setFailFast(true)
            // Started during class initialisation, before the property below is read, because
            // url() needs the bound port.
            start()
        }

        @JvmStatic
        @DynamicPropertySource
        fun firebaseUrl(registry: DynamicPropertyRegistry) {
            // Registers the server's root URL; CoreTest shows that the service adds /fcm/send to
            // it.
            registry.add("rankeo.firebase.url") { fcm.url("/").toString() }
        }

        /**
         * A default client stores no cookies, so a session only travels when a test passes its
         * cookie explicitly.
         */
        private val http = HttpClient.newHttpClient()
    }

    @LocalServerPort
    private var port = 0

    @Autowired
    lateinit var mapper: ObjectMapper

    /**
     * Returns the raw response so callers can read headers such as Set-Cookie; Content-Type is
     * sent even when there is no body.
     */
    fun send(method: String, path: String, body: Any? = null, cookie: String? = null): HttpResponse<String> {
        val publisher = if (body == null) HttpRequest.BodyPublishers.noBody()
        else HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(body))
        // Paths are relative to /api/requests, e.g. "/usuarios" ends in /api/requests/usuarios;
        // method() accepts any verb, even GET with no body.
        val request = HttpRequest.newBuilder(URI("http://localhost:$port/api/requests$path"))
            .header("Content-Type", "application/json")
            .method(method, publisher)
        cookie?.let { request.header("Cookie", it) }
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString())
    }

    /** The session cookie that the response sets. */
    fun cookie(response: HttpResponse<String>) = response.headers().firstValue("Set-Cookie").get().substringBefore(";")

    /**
     * A reply that is not JSON makes readTree throw.
     */
    fun call(method: String, path: String, body: Any? = null, cookie: String? = null): JsonNode =
        mapper.readTree(send(method, path, body, cookie).body())

    /** Calls the endpoint, checks the result code and gives back the response part. */
    fun expect(code: Int, method: String, path: String, body: Any? = null): JsonNode {
        // No cookie is sent, so expect only suits calls that need no session.
        val result = call(method, path, body)
        // The message holds the whole envelope, so a failure shows the server's own message.
        assertEquals(code, result["code"].asInt(), "$method $path: $result")
        return result["response"]
    }

    /**
     * Random ids keep the rows made by different tests from colliding.
     */
    fun uid() = UUID.randomUUID().toString()

    /**
     * The same id is both usuarioId and the email's local part, so every map is a distinct
     * usuario.
     */
    fun usuario(password: String = "secreto") = uid().let { id -> mapOf(
        "usuarioId" to id, "identificador" to 0, "nombres" to "Ana", "apellidos" to "Lopez",
        "correoElectronico" to "$id@example.test", "telefonoId" to 1, "telefono" to "5550000", "password" to password,
        "fechaNacimiento" to 0, "codigoPostal" to "01000", "ciudad" to "CDMX", "paisId" to 1,
        "tipoUsuarioId" to 3, "estadoId" to 2
    ) }

    fun dispositivo(token: String = "token-${uid()}") = mapOf(
        "dispositivoId" to uid(), "tokenFirebase" to token, "versionAndroid" to "13", "nivelBateria" to "80",
        "localidad" to "MX", "fabricante" to "ACME", "modelo" to "X1", "resolucion" to "1080x2400",
        "codigoVersion" to 3, "nombreVersion" to "1.0.3", "ultimaActualization" to "2026-12-01"
    )

    /**
     * competicionId is 0 here; callers use the id from the response, as nuevaCompeticion does.
     */
    fun competicion(usuarioId: String) = mapOf(
        "competicionId" to 0, "competicion" to "Liga Norte", "tipoCompeticionId" to 1, "tipoLigaId" to 1,
        "usuarioId" to usuarioId, "faseId" to 1, "zonaId" to 1, "descripcionGeneral" to "General",
        "caracteristicas" to "Individual", "procesoInscripcion" to "Online", "precio" to "100",
        "monedaId" to 1, "periodoInscripcion" to 0, "fechaInicio" to 0, "fechaTermino" to 0,
        "imagen" to "liga.png", "estadoId" to 2
    )

    /**
     * numeroJugadores sets the member slots of a new grupo; in CoreTest, 3 gives members with
     * orden 1 to 3.
     */
    fun liga(competicionId: Int, numeroJugadores: Int) = mapOf(
        "ligaId" to 0, "tipoCompeticionId" to 1, "tipoLigaId" to 1, "competicionId" to competicionId,
        "numeroJugadores" to numeroJugadores, "numeroFases" to 2, "duracionFase" to "7 dias",
        "ascensosDescensos" to 1, "clasificacionCasoEmpate" to 1, "marcadorPartidos" to 1, "cantidadRetos" to 2,
        "tiempoFase" to 7, "clasificacionRegularidad" to 1, "torneoFinal" to 0, "estadoId" to 2
    )

    /**
     * pagado defaults to false, the case that the unpaid-player removal acts on.
     */
    fun jugador(usuarioId: String, competicionId: Int, pagado: Boolean = false) = mapOf(
        "usuarioId" to usuarioId, "competicionId" to competicionId, "pagado" to pagado, "orden" to 0, "estadoId" to 2
    )

    /** Registers a usuario and gives back its id. */
    fun nuevoUsuario(): String = expect(0, "POST", "/usuarios", usuario())["entity"]["usuarioId"].asText()

    /** Creates a competicion owned by the usuario and gives back its id. */
    fun nuevaCompeticion(usuarioId: String): Int =
        expect(0, "POST", "/competiciones", competicion(usuarioId))["entity"]["competicionId"].asInt()
}
