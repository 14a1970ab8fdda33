/*
 * Holds shared text labels and two parallel tables of result constants: numeric codes in
 * ResultCodeDef and message keys in ResultDescriptionDef, paired by constant name.
 */
package com.zenbemex.rankeo.retrofit.utils

class RetrofitConstants {

    companion object {
        /**
         * These plain labels stand apart from the two result tables below.
         */
        const val request = "Request"
        const val response = "Response"
        const val responseBodyError = "Response body is null"
        const val responseServerError = "Server Error"

        const val R_FIREBASE_NOTIFICATION = "FirebaseNotification"
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time, so only its companion
     * constants can be used from compiled code.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResultCodeDef {
        companion object {
            /**
             * Zero marks success and every other code is negative; -999 lies outside both the -1
             * to -6 group and the -32 to -53 group.
             */
            const val DEFAULT_RESULT_CODE = -999
            const val SUCCESS_CODE = 0
            const val ERROR_CODE = -1                               //error
            const val ERROR_CODE_MISSING_HEADERS = -2
            const val ERROR_CODE_MISSING_PARAMS = -3
            const val ERROR_CODE_CONNECTION_DATABASE = -4           //error_connection_database
            const val ERROR_CODE_NOT_AUTHENTICATED = -5             //error_not_authenticated
            const val ERROR_CODE_UNKNOWN = -6                       //error_unknown

            const val ERROR_CODE_INCORRECT_PASSWORD = -32
            const val ERROR_CODE_EXISTS = -50
            const val ERROR_CODE_NOT_EXISTS = -51
            const val ERROR_CODE_ENABLED = -52
            const val ERROR_CODE_DISABLED = -53
        }
    }

    /**
     * Names here mirror ResultCodeDef, so a numeric code and its message key share one identifier,
     * such as ERROR_CODE_UNKNOWN for -6 and "error_unknown".
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResultDescriptionDef {
        companion object {
            const val DEFAULT_RESULT_CODE = "result_message_default"
            const val SUCCESS_CODE = "success"
            const val ERROR_CODE = "error"
            const val ERROR_CODE_MISSING_HEADERS = "error_missing_headers"
            const val ERROR_CODE_MISSING_PARAMS = "error_missing_params"
            const val ERROR_CODE_CONNECTION_DATABASE = "error_connection_database"
            const val ERROR_CODE_NOT_AUTHENTICATED = "error_not_authenticated"
            const val ERROR_CODE_UNKNOWN = "error_unknown"
            /**
             * This key has no numeric counterpart in ResultCodeDef, so it cannot be paired with a
             * code by name.
             */
            const val ERROR_CODE_DUPLICATE_ENTRY = "duplicate_entry"

            const val ERROR_CODE_INCORRECT_PASSWORD = "error_incorrect_password"
            const val ERROR_CODE_EXISTS = "error_exists"
            const val ERROR_CODE_NOT_EXISTS = "error_not_exists"
            const val ERROR_CODE_ENABLED = "error_enabled"
            const val ERROR_CODE_DISABLED = "error_disabled"
        }
    }

}
