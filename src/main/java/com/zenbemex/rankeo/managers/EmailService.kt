/*
 * Sends a single-part HTML email carrying a numeric code over authenticated SMTP. The constructor
 * loads the injected host and port into one Properties object once. Each sendEmailWithMail call
 * then opens its own Session from those properties with the caller's password, wraps the HTML in a
 * multipart MIME message and hands it to Transport.send.
 */
package com.zenbemex.rankeo.managers

import com.zenbemex.rankeo.utils.Utils
import java.util.Properties
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import org.springframework.beans.factory.annotation.Value
import org.springframework.stereotype.Service

/**
 * Failures are printed and rethrown, so callers can tell that the mail was not sent.
 */
@Service
class EmailService(
    @Value("\${rankeo.mail.host:smtp.ionos.mx}") host: String,
    @Value("\${rankeo.mail.port:587}") port: String
) {

    /**
     * Filled only in init and read by every session built later, so all sends share the same host,
     * port and TLS settings.
     */
    private val prop = Properties()

    init {
        prop.put("mail.smtp.auth", true)
        // STARTTLS (on port 587 by default): the connection opens in plain text and is upgraded
        // before login where the server offers it.
        prop.put("mail.smtp.starttls.enable", "true")
        prop.put("mail.smtp.host", host)
        prop.put("mail.smtp.port", port)
        prop.put("mail.smtp.ssl.trust", host)
    }

    /**
     * The password is used only for the SMTP login. correoElectronico goes through
     * InternetAddress.parse, so a comma-separated list reaches several recipients, and a malformed
     * address throws before anything is sent.
     */
    fun sendEmailWithMail(correoElectronico: String, code: Int, password: String) {
        try {

            // Session.getInstance, unlike getDefaultInstance, builds a fresh Session on each call,
            // so the password passed to this call is the one used.
            val session = Session.getInstance(prop, object : Authenticator() {
                override fun getPasswordAuthentication(): PasswordAuthentication {

                    return PasswordAuthentication("contact@mailer.example", password)
                }
            })

            val contenido = MimeBodyPart().apply {
                setContent(Utils.getEmailText(code), "text/html; charset=utf-8")
            }

            val fullContent = MimeMultipart().apply {
                addBodyPart(contenido)
            }

            val message = MimeMessage(session).apply {

                setFrom(InternetAddress("contact@mailer.example"))

                setRecipients(Message.RecipientType.TO, InternetAddress.parse(correoElectronico))
                // Each message is also blind-copied to a fixed address that the TO recipients do
                // not see.
                setRecipients(Message.RecipientType.BCC, InternetAddress.parse("archive@mailer.example"))

                subject = "Código para recuperación de contraseña en Rankeo"

                setContent(fullContent)
            }

            // Transport.send connects, authenticates, sends and closes in one step; any
            // MessagingException from it reaches the catch below.
            Transport.send(message)

        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }
    }
}
