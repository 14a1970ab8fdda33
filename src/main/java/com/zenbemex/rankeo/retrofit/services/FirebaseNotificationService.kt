/*
 * Declares a Retrofit POST to /fcm/send that sends a raw JSON string body and returns a Call typed
 * as String.
 */
package com.zenbemex.rankeo.retrofit.services

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FirebaseNotificationService {
    @Headers("Content-Type: application/json")
    @POST("/fcm/send")
    fun request(
        @Body json: String
    ): Call<String>

}
