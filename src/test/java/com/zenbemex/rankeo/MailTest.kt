/*
 * Drives password recovery end to end against a local GreenMail SMTP server. A usuario is created,
 * recovery is requested, and the five-digit code is read from the received mail and matched
 * against the stored codigos. The code must verify only once, and only the cookie from that
 * verification lets the new password be set. After that, logging in works with the new password
 * and fails with the old one.
 */
package com.zenbemex.rankeo

import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.junit5.GreenMailExtension
import com.icegreen.greenmail.util.ServerSetup
import javax.mail.Message
import javax.mail.internet.MimeMultipart
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.RegisterExtension

class MailTest : ApiTest() {

    companion object {
        @JvmField
        @RegisterExtension
        val greenMail: GreenMailExtension = GreenMailExtension(ServerSetup(3125, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication())
    }

    @Test
    fun `a recovery code is mailed to the usuario with a BCC copy, verified once and lets the password be replaced`() {
        val usuario = usuario(password = "vieja")
        val usuarioId = usuario["usuarioId"]
        val correo = usuario["correoElectronico"]
        expect(0, "POST", "/usuarios", usuario)

        expect(0, "POST", "/auth/recuperacion/password", mapOf("correoElectronico" to correo))
        // The wait is for two messages within 5 seconds: the one to the usuario and the BCC copy.
        assertTrue(greenMail.waitForIncomingEmail(5000, 2))
        val message = greenMail.receivedMessages.first()
        assertEquals(correo, message.getRecipients(Message.RecipientType.TO).single().toString())
        val archive = greenMail.userManager.getUserByEmail("archive@mailer.example")
        // The archive mailbox holds exactly one message, which shows the BCC copy was delivered.
        assertEquals(1, greenMail.managers.imapHostManager.getInbox(archive).messageCount)
        val text = (message.content as MimeMultipart).getBodyPart(0).content as String
        val code = Regex("\\d{5}").find(text)!!.value.toInt()
        assertTrue(expect(0, "GET", "/codigos")["items"].any {
            it["usuarioId"].asText() == usuarioId && it["codigo"].asInt() == code && it["tipoCodigoId"].asInt() == 3
        })

        // The value 11111 is used unless it is the real code, so the wrong code always differs
        // from it.
        val wrong = if (code == 11111) 22222 else 11111
        expect(-12, "POST", "/auth/verificacion/codigo", mapOf("correoElectronico" to correo, "codigo" to wrong))
        val nuevo = mapOf("correoElectronico" to correo, "password" to "nueva")
        expect(-12, "POST", "/auth/nuevo/password", nuevo)
        val cookie = cookie(send("POST", "/auth/verificacion/codigo", mapOf("correoElectronico" to correo, "codigo" to code)))
        // The code was already used above, so verifying it again is refused with -12.
        expect(-12, "POST", "/auth/verificacion/codigo", mapOf("correoElectronico" to correo, "codigo" to code))
        assertEquals(0, call("POST", "/auth/nuevo/password", nuevo, cookie)["code"].asInt())
        val login = mapOf("metodoInicioSesion" to "email", "usuarioId" to usuarioId, "correoElectronico" to correo, "dispositivoId" to uid())
        expect(0, "POST", "/auth/inicioSesion", login + ("password" to "nueva"))
        expect(-10, "POST", "/auth/inicioSesion", login + ("password" to "vieja"))
        expect(-21, "POST", "/auth/recuperacion/password", mapOf("correoElectronico" to "nadie-${uid()}@example.test"))
        expect(-21, "POST", "/auth/nuevo/password", mapOf("correoElectronico" to "nadie-${uid()}@example.test", "password" to "x"))
    }
}
