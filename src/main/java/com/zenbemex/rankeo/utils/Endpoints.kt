package com.zenbemex.rankeo.utils

class Endpoints {
    companion object {

        /**
         * Base URL of Firebase's legacy send endpoint (POST /fcm/send).
         */
        val firebaseUrl: String
            get() = BaseUtils.getSetting("rankeo.firebase.url", "https://fcm.googleapis.com")

        /**
         * The endpoint takes the project's server key as "Authorization: key=<server key>".
         */
        val headers: HashMap<String, String>
            get() = hashMapOf("Authorization" to "key=" + BaseUtils.getSetting("rankeo.firebase.key", ""))
    }
}
