/*
 * Checks the auth endpoints end to end: password hashing and the session-bound decrypt, login by
 * email and by google with the session cookie and the stored device, logout, the refusal codes,
 * and that the cookie value stays out of the Rankeo log. The codes seen here are 0 for success,
 * -10 for a wrong or empty password, -11 when there is no valid session, and -21 for an unknown
 * usuario.
 */
package com.zenbemex.rankeo

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.read.ListAppender
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.slf4j.LoggerFactory

class AuthTest : ApiTest() {

    /**
     * Builds a login body; the email defaults to the usuario's own, so passing another one tests
     * the mismatch, and each call uses a fresh dispositivoId.
     */
    private fun inicioSesion(metodo: String, usuario: Map<String, Any>, password: String = "", correo: Any? = usuario["correoElectronico"], dispositivoId: String = uid()) =
        mapOf("metodoInicioSesion" to metodo, "usuarioId" to usuario["usuarioId"], "correoElectronico" to correo, "password" to password, "dispositivoId" to dispositivoId)

    @Test
    fun `a password is encrypted, only the session's own stored password is decrypted`() {
        val hash = expect(0, "POST", "/auth/encrypt", mapOf("password" to "clave-1"))["hash"].asText()
        assertNotEquals("clave-1", hash)
        val usuario = usuario(password = "clave-1")
        val stored = expect(0, "POST", "/usuarios", usuario)["entity"]["password"].asText()
        // Without a session, even a real stored hash is refused with -11.
        expect(-11, "POST", "/auth/decrypt", mapOf("hash" to stored))
        // The cookie is read from the raw login reply, because call would drop its headers.
        val cookie = cookie(send("POST", "/auth/inicioSesion", inicioSesion("email", usuario, "clave-1")))
        assertEquals("clave-1", call("POST", "/auth/decrypt", mapOf("hash" to stored), cookie)["response"]["password"].asText())
        // Even with a session, a hash other than the usuario's stored one is refused.
        assertEquals(-11, call("POST", "/auth/decrypt", mapOf("hash" to hash), cookie)["code"].asInt())
    }

    @Test
    fun `a new usuario keeps its password encrypted and gets its own identificador`() {
        val stored = expect(0, "POST", "/usuarios", usuario(password = "clave-2"))["entity"]
        val hash = stored["password"].asText()
        assertNotEquals("clave-2", hash)
        // The stored usuario names its identificador, and that record points back to the same
        // usuarioId.
        val identificador = expect(0, "GET", "/identificadores/${stored["identificador"].asInt()}")["entity"]
        assertEquals(stored["usuarioId"], identificador["usuarioId"])
    }

    @Test
    fun `an email login opens a session, stores the device and is closed by cerrarSesion`() {
        val usuario = usuario(password = "clave-3")
        expect(0, "POST", "/usuarios", usuario)
        val dispositivoId = uid()

        // Uses send, not call, so that both the body code and the Set-Cookie header can be
        // checked.
        val login = send("POST", "/auth/inicioSesion", inicioSesion("email", usuario, "clave-3", dispositivoId = dispositivoId))
        assertEquals(0, mapper.readTree(login.body())["code"].asInt(), login.body())
        val cookie = cookie(login)
        // The login also links the given dispositivoId to the usuario.
        expect(0, "GET", "/dispositivos/usuario/dispositivo/$dispositivoId/usuario/${usuario["usuarioId"]}")

        assertEquals(usuario["usuarioId"], call("GET", "/auth/inicioSesion", cookie = cookie)["response"]["entity"]["usuarioId"].asText())
        assertEquals(0, call("POST", "/auth/cerrarSesion", cookie = cookie)["code"].asInt())
        // After cerrarSesion, the old cookie is refused both for reading the session and for a
        // second logout.
        assertEquals(-11, call("GET", "/auth/inicioSesion", cookie = cookie)["code"].asInt())
        assertEquals(-11, call("POST", "/auth/cerrarSesion", cookie = cookie)["code"].asInt())
        // A call with no cookie at all gets the same -11.
        expect(-11, "GET", "/auth/inicioSesion")
    }

    @Test
    fun `a login is refused for a wrong password, an unknown usuario, a mismatched email or method`() {
        val usuario = usuario(password = "clave-4")
        expect(0, "POST", "/usuarios", usuario)
        expect(-10, "POST", "/auth/inicioSesion", inicioSesion("email", usuario, "otra"))
        // A fresh usuario map that was never posted gives -21.
        expect(-21, "POST", "/auth/inicioSesion", inicioSesion("email", usuario(), "clave-4"))
        // Only the message is checked for the email mismatch and for the unknown method, not the
        // code.
        assertTrue(call("POST", "/auth/inicioSesion", inicioSesion("facebook", usuario, correo = "otro@example.test"))["message"].asText().contains("mismatch email"))
        assertTrue(call("POST", "/auth/inicioSesion", inicioSesion("sms", usuario))["message"].asText().contains("unknown MetodoInicioSesion"))
        val sinPassword = usuario(password = "")
        expect(0, "POST", "/usuarios", sinPassword)
        // An empty stored password does not let an empty password log in.
        expect(-10, "POST", "/auth/inicioSesion", inicioSesion("email", sinPassword, ""))
    }

    @Test
    fun `a google login is accepted on the usuario's email, opens a session and stores the device`() {
        val usuario = usuario()
        expect(0, "POST", "/usuarios", usuario)
        val dispositivoId = uid()
        // A google login sends the default empty password and is still accepted.
        val login = send("POST", "/auth/inicioSesion", inicioSesion("google", usuario, dispositivoId = dispositivoId))
        assertEquals(usuario["usuarioId"], call("GET", "/auth/inicioSesion", cookie = cookie(login))["response"]["entity"]["usuarioId"].asText())
        expect(0, "GET", "/dispositivos/usuario/dispositivo/$dispositivoId/usuario/${usuario["usuarioId"]}")
    }

    @Test
    fun `the session cookie is not written to the log`() {
        // This is the logger LogUtils writes to; the test properties set it to warn, so it is
        // raised to INFO here and put back in finally.
        val logger = LoggerFactory.getLogger("Rankeo") as Logger
        val appender = ListAppender<ILoggingEvent>().apply { start() }
        logger.addAppender(appender)
        logger.level = Level.INFO
        try {
            call("GET", "/auth/inicioSesion", cookie = "JSESSIONID=cookie-secreta")
        } finally {
            logger.detachAppender(appender)
            logger.level = Level.WARN
        }
        val lines = appender.list.map { it.formattedMessage }
        // This shows that header lines were logged at all, so the next check cannot pass just
        // because nothing was written.
        assertTrue(lines.any { it.startsWith("Header cookie") }, lines.toString())
        assertTrue(lines.none { it.contains("cookie-secreta") }, lines.toString())
    }
}
