/*
 * Sends a push notification through a Firebase endpoint and reports whether it was accepted.
 * onExecute reads the notification fields from the params map, and getJSON builds the request body
 * from them. A Retrofit service posts that body synchronously, and the reply's success field
 * becomes a BoolResponse. An HTTP failure, an empty body or any thrown exception is routed to an
 * onError overload instead.
 */
package com.zenbemex.rankeo.retrofit.requests

import com.zenbemex.rankeo.retrofit.base.RetrofitRequest
import com.zenbemex.rankeo.retrofit.models.Response
import com.zenbemex.rankeo.retrofit.models.custom.BoolResponse
import com.zenbemex.rankeo.retrofit.services.FirebaseNotificationService
import com.zenbemex.rankeo.retrofit.utils.RetrofitConstants
import com.zenbemex.rankeo.utils.Endpoints
import org.json.JSONObject

class FirebaseNotificationRequest(headers: HashMap<String, String>)
    : RetrofitRequest(RetrofitConstants.R_FIREBASE_NOTIFICATION, Endpoints.firebaseUrl, headers) {

    override fun onExecute(params: HashMap<String, Any>): Response {
        return try {

            // A missing key does not fail here: toString on a null value yields the text "null",
            // which is then sent as is.
            val paramToken = params["token"].toString()
            val paramTitulo = params["titulo"].toString()
            val paramContenido = params["contenido"].toString()
            val paramDestino = params["destino"].toString()
            val paramUsuarioId = params["usuarioId"].toString()
            // A missing or non-Int value throws at this cast, and the catch below turns that into
            // an onError result.
            val paramTipoNotificacionId = params["tipoNotificacionId"] as Int

            val json = getJSON(paramToken, paramTitulo, paramContenido, paramDestino, paramUsuarioId, paramTipoNotificacionId)
            val service = retrofit.create(FirebaseNotificationService::class.java)
            val response = service.request(json).execute()

            if (response.isSuccessful) {
                val responseBody = response.body() ?: return onError(requestName)
                val jsonObject = JSONObject(responseBody)
                // getInt throws if the reply has no success field, and only a value of 1 yields
                // true.
                val success = jsonObject.getInt("success")
                if (success == 1) BoolResponse(true) else BoolResponse(false)
            } else onError(response.errorBody()?.string(), response.code())

        } catch (ex: Exception) {
            onError(ex)
        }
    }

    private fun getJSON(token: String, titulo: String, contenido: String, destino: String, usuarioId: String, tipoNotificacionId: Int): String {
        val dataObject = JSONObject()
        dataObject.put("titulo", titulo)
        dataObject.put("contenido", contenido)
        dataObject.put("destino", destino)
        dataObject.put("usuarioId", usuarioId)
        dataObject.put("tipoNotificacionId", tipoNotificacionId)

        // The body has the shape {"to": token, "data": {fields}}, where tipoNotificacionId stays
        // numeric and the other fields are strings.
        val jsonObject = JSONObject()
        jsonObject.put("to", token)
        jsonObject.put("data", dataObject)

        return jsonObject.toString()
    }
}
