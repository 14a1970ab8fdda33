/*
 * Builds one Amazon SES client from access and secret keys that are stored encrypted and decrypted
 * at startup, and registers it as a Spring bean. Two mail-sender beans receive that same client
 * through injection, so every message sent through either goes out through the client built here.
 */
package com.zenbemex.rankeo

import com.amazonaws.auth.AWSStaticCredentialsProvider
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Regions
import com.amazonaws.services.simpleemail.AmazonSimpleEmailService
import com.amazonaws.services.simpleemail.AmazonSimpleEmailServiceClientBuilder
import com.zenbemex.rankeo.repositories.AuthRepository
import io.awspring.cloud.ses.SimpleEmailServiceJavaMailSender
import io.awspring.cloud.ses.SimpleEmailServiceMailSender
import org.springframework.context.annotation.Bean
import org.springframework.mail.MailSender
import org.springframework.mail.javamail.JavaMailSender

@org.springframework.context.annotation.Configuration
class Configuration {

    /**
     * Both keys are kept only in encrypted form and are turned into usable strings by
     * AuthRepository().decryptPassword when credentials is initialised.
     */
    private val accessKeyEncrypted = "Dgc/mI9d5sokcZSHGX0Cn4h3uk17Iv8KkQRgWWyCVglqakD0vEGuQ3/yf3ihP1ZAAWvVOScXJQZWI0bAqOttsn=="
    private val secretKeyEncrypted = "3xDZ41vOtPxZ4xrquGOHwc+ZCbHKCNiO24jKFBKuz4xg9c+K1IGiDLOyNslrovmivn+d+HX9UnZ8rpExiMa6WbxHDO3zfxaz0xAFhwLgL8R="

    /**
     * The SDK's default region constant is used; changing the region only requires changing this
     * value.
     */
    private val region = Regions.DEFAULT_REGION
    /**
     * Kotlin runs property initialisers in declaration order, so this line must stay below the two
     * encrypted fields; moved above them, it would read them before they are assigned.
     */
    private val credentials = BasicAWSCredentials(AuthRepository().decryptPassword(accessKeyEncrypted), AuthRepository().decryptPassword(secretKeyEncrypted))

    /**
     * Static credentials mean the client never refreshes its keys; new keys take effect only after
     * the application context is rebuilt.
     */
    @Bean
    fun amazonSimpleEmailService(): AmazonSimpleEmailService? {
        return AmazonSimpleEmailServiceClientBuilder.standard()
                .withCredentials(AWSStaticCredentialsProvider(credentials))
                .withRegion(region)
                .build()
    }

    /**
     * Sends plain text messages over SES; it shares the client bean with javaMailSender.
     */
    @Bean
    fun mailSender(amazonSimpleEmailService: AmazonSimpleEmailService?): MailSender? {
        return SimpleEmailServiceMailSender(amazonSimpleEmailService)
    }

    /**
     * Handles MIME messages such as attachments or HTML, over the same SES client as mailSender.
     */
    @Bean
    fun javaMailSender(amazonSimpleEmailService: AmazonSimpleEmailService?): JavaMailSender? {
        return SimpleEmailServiceJavaMailSender(amazonSimpleEmailService)
    }

}
