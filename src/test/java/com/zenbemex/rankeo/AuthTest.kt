package com.zenbemex.rankeo

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AuthTest : ApiTest() {

    private fun inicioSesion(metodo: String, usuario: Map<String, Any>, password: String = "", correo: Any? = usuario["correoElectronico"], dispositivoId: String = uid()) =
        mapOf("metodoInicioSesion" to metodo, "usuarioId" to usuario["usuarioId"], "correoElectronico" to correo, "password" to password, "dispositivoId" to dispositivoId)

    @Test
    fun `a password is encrypted and decrypted back, a foreign hash is refused`() {
        val hash = expect(0, "POST", "/auth/encrypt", mapOf("password" to "clave-1"))["hash"].asText()
        assertNotEquals("clave-1", hash)
        assertEquals("clave-1", expect(0, "POST", "/auth/decrypt", mapOf("hash" to hash))["password"].asText())
        expect(-1, "POST", "/auth/decrypt", mapOf("hash" to "bm90IGEgaGFzaA=="))
    }

    @Test
    fun `a new usuario keeps its password encrypted and gets its own identificador`() {
        val stored = expect(0, "POST", "/usuarios", usuario(password = "clave-2"))["entity"]
        val hash = stored["password"].asText()
        assertNotEquals("clave-2", hash)
        assertEquals("clave-2", expect(0, "POST", "/auth/decrypt", mapOf("hash" to hash))["password"].asText())
        val identificador = expect(0, "GET", "/identificadores/${stored["identificador"].asInt()}")["entity"]
        assertEquals(stored["usuarioId"], identificador["usuarioId"])
    }

    @Test
    fun `an email login opens a session, stores the device and is closed by cerrarSesion`() {
        val usuario = usuario(password = "clave-3")
        expect(0, "POST", "/usuarios", usuario)
        val dispositivoId = uid()

        val login = send("POST", "/auth/inicioSesion", inicioSesion("email", usuario, "clave-3", dispositivoId = dispositivoId))
        assertEquals(0, mapper.readTree(login.body())["code"].asInt(), login.body())
        val cookie = login.headers().firstValue("Set-Cookie").get().substringBefore(";")
        expect(0, "GET", "/dispositivos/usuario/dispositivo/$dispositivoId/usuario/${usuario["usuarioId"]}")

        assertEquals(usuario["usuarioId"], call("GET", "/auth/inicioSesion", cookie = cookie)["response"]["entity"]["usuarioId"].asText())
        assertEquals(0, call("POST", "/auth/cerrarSesion", cookie = cookie)["code"].asInt())
        assertEquals(-11, call("GET", "/auth/inicioSesion", cookie = cookie)["code"].asInt())
        assertEquals(-11, call("POST", "/auth/cerrarSesion", cookie = cookie)["code"].asInt())
        expect(-11, "GET", "/auth/inicioSesion")
    }

    @Test
    fun `a login is refused for a wrong password, an unknown usuario, a mismatched email or method`() {
        val usuario = usuario(password = "clave-4")
        expect(0, "POST", "/usuarios", usuario)
        expect(-10, "POST", "/auth/inicioSesion", inicioSesion("email", usuario, "otra"))
        expect(-21, "POST", "/auth/inicioSesion", inicioSesion("email", usuario(), "clave-4"))
        assertTrue(call("POST", "/auth/inicioSesion", inicioSesion("facebook", usuario, correo = "otro@example.test"))["message"].asText().contains("mismatch email"))
        assertTrue(call("POST", "/auth/inicioSesion", inicioSesion("sms", usuario))["message"].asText().contains("unknown MetodoInicioSesion"))
    }

    @Test
    fun `a google login is accepted on the usuario's email and stores the device`() {
        val usuario = usuario()
        expect(0, "POST", "/usuarios", usuario)
        val dispositivoId = uid()
        expect(0, "POST", "/auth/inicioSesion", inicioSesion("google", usuario, dispositivoId = dispositivoId))
        expect(0, "GET", "/dispositivos/usuario/dispositivo/$dispositivoId/usuario/${usuario["usuarioId"]}")
    }

    @Test
    fun `a new password replaces the old one for login`() {
        val usuario = usuario(password = "vieja")
        expect(0, "POST", "/usuarios", usuario)
        expect(0, "POST", "/auth/nuevo/password", mapOf("correoElectronico" to usuario["correoElectronico"], "password" to "nueva"))
        expect(0, "POST", "/auth/inicioSesion", inicioSesion("email", usuario, "nueva"))
        expect(-10, "POST", "/auth/inicioSesion", inicioSesion("email", usuario, "vieja"))
        expect(-21, "POST", "/auth/nuevo/password", mapOf("correoElectronico" to "nadie-${uid()}@example.test", "password" to "x"))
    }
}
