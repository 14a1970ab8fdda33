package com.zenbemex.rankeo.utils

import org.springframework.core.env.Environment
import org.springframework.stereotype.Component

/**
 * Gives the helpers outside Spring's beans the service's settings: application.properties,
 * environment variables (RANKEO_DEBUG for rankeo.debug) or --name=value arguments.
 */
@Component
class BaseUtils(environment: Environment) {

    init {
        Companion.environment = environment
    }

    companion object {

        private var environment: Environment? = null

        fun getSetting(name: String, default: String): String {
            return environment?.getProperty(name) ?: default
        }

        fun isDebug(): Boolean {
            return getSetting("rankeo.debug", "false").toBoolean()
        }
    }
}
