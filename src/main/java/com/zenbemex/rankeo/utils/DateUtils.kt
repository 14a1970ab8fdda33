package com.zenbemex.rankeo.utils

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DateUtils {
    companion object {

        private val timestampFormat = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss-SSS")

        /**
         * The current local time down to the millisecond, safe in a file name.
         */
        fun getTimestamp(): String {
            return LocalDateTime.now().format(timestampFormat)
        }
    }
}
