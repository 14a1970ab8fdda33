/*
 * Writes messages to the SLF4J logger named Rankeo: text alone at info, text with an exception at
 * error; print() logs an empty info line.
 */
package com.zenbemex.rankeo.utils

import org.slf4j.LoggerFactory

class LogUtils {
    companion object {

        private val logger = LoggerFactory.getLogger("Rankeo")

        fun print() {
            print("")
        }

        fun print(text: String) {
            logger.info(text)
        }

        fun print(text: String, exception: Exception) {
            logger.error(text, exception)
        }
    }
}
