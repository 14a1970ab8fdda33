/*
 * When the app is deployed as a WAR to an external servlet container, this starts it with
 * RankeoApplication as its configuration source.
 */
package com.zenbemex.rankeo

import org.springframework.boot.builder.SpringApplicationBuilder
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer

class ServletInitializer : SpringBootServletInitializer() {

    protected override fun configure(application: SpringApplicationBuilder): SpringApplicationBuilder {
        return application.sources(RankeoApplication::class.java)
    }

}
