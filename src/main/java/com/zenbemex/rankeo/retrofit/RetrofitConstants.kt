/*
 * Defines numeric result codes and matching string message keys for request outcomes, grouped as
 * general, common, login and register errors. Each code constant has a message constant of
 * parallel name, but the two sets are separate and nothing here links them.
 */
package com.zenbemex.rankeo.retrofit

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class RetrofitConstants {


    /**
     * Source-retained annotation used here only as a holder; its companion constants stay usable
     * at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CodeDef {
        companion object {
            /**
             * Sentinel outside every defined code range, for a result that no outcome code has
             * been set on yet.
             */
            const val DEFAULT_RESULT_CODE = -999

            /**
             * Zero means success, and all error codes are negative.
             */
            const val SUCCESS_CODE = 0
            const val ERROR_CODE = -1
            //COMMONS
            const val ERROR_CODE_CONNECTION_DATABASE = -2
            const val ERROR_CODE_MISSING_HEADERS = -3
            const val ERROR_CODE_MISSING_PARAMS = -4
            const val ERROR_CODE_UNKNOWN = -5
            //LOGIN
            const val ERROR_CODE_PASSWORD = -10
            const val ERROR_CODE_NOT_AUTHENTICATED = -11
            const val ERROR_CODE_ERROR_CODE = -12
            const val ERROR_CODE_RECOVERY_PASSWORD = -13
            const val ERROR_CODE_NEW_PASSWORD = -14
            //REGISTER
            const val ERROR_CODE_EXISTS = -20
            const val ERROR_CODE_NOT_EXISTS = -21
            const val ERROR_CODE_ENABLED = -22
            const val ERROR_CODE_DISABLED = -23

        }
    }

    /**
     * String counterpart of CodeDef, holding message keys rather than numbers.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class MessageDef {
        companion object {
            /**
             * Has the same name as the Int sentinel in CodeDef but is a String key, so the two are
             * not interchangeable.
             */
            const val DEFAULT_RESULT_CODE = "result_message_default"

            const val SUCCESS_MESSAGE = "success"
            const val ERROR_MESSAGE = "error"
            //COMMONS
            const val ERROR_MESSAGE_MISSING_HEADERS = "error_missing_headers"
            const val ERROR_MESSAGE_MISSING_PARAMS = "error_missing_params"
            const val ERROR_MESSAGE_CONNECTION_DATABASE = "error_connection_database"
            const val ERROR_MESSAGE_UNKNOWN = "error_unknown"
            //LOGIN
            const val ERROR_MESSAGE_PASSWORD = "error_password"
            const val ERROR_MESSAGE_NOT_AUTHENTICATED = "error_not_authenticated"
            const val ERROR_MESSAGE_ERROR_CODE = "error_code"
            const val ERROR_MESSAGE_NEW_PASSWORD = "error_new_password"
            const val ERROR_MESSAGE_RECOVERY_PASSWORD = "error_recovery_password"
            //REGISTER
            const val ERROR_MESSAGE_EXISTS = "error_exists"
            const val ERROR_MESSAGE_NOT_EXISTS = "error_not_exists"
            const val ERROR_MESSAGE_ENABLED = "error_enabled"
            const val ERROR_MESSAGE_DISABLED = "error_disabled"
        }
    }
}
