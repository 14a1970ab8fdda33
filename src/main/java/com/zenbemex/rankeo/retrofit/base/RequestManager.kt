/*
 * Builds one OkHttp client and one Retrofit instance per request object from a name, base URL,
 * headers and a timeout, then leaves the call itself to subclasses. The interceptor gets the name
 * and headers for every call, and one timeout value caps connect, read, write and the whole call.
 * `execute` only forwards its parameters to `onExecute`.
 */
package com.zenbemex.rankeo.retrofit.base

import com.zenbemex.rankeo.retrofit.interceptor.RetrofitInterceptor
import com.zenbemex.rankeo.retrofit.models.Response
import com.zenbemex.rankeo.utils.LogUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

abstract class RequestManager {

    /**
     * Generates a Java overload without `timeout`, so Java callers get the 15-second default.
     */
    @JvmOverloads
    constructor(
        requestName: String,
        baseUrl: String,
        headers: HashMap<String, String>,
        timeout: Long = DEFAULT_TIMEOUT
    ) {
        // Logs the name with "Request" appended, e.g. "Login" gives "RequestName: LoginRequest".
        LogUtils.print("RequestName: ${requestName}Request")
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.addInterceptor(RetrofitInterceptor(requestName, headers))
        okHttpBuilder.connectTimeout(timeout, TimeUnit.SECONDS) // connect timeout
        // The call timeout covers the whole exchange, so with the default of 15 the sum of
        // connect, write and read cannot exceed 15 seconds either.
        okHttpBuilder.callTimeout(timeout, TimeUnit.SECONDS) // call timeout
        okHttpBuilder.readTimeout(timeout, TimeUnit.SECONDS) // read timeout
        okHttpBuilder.writeTimeout(timeout, TimeUnit.SECONDS) // write timeout

        val okHttpClient = okHttpBuilder.build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    protected val retrofit: Retrofit

    protected abstract fun onExecute(params: HashMap<String, Any>): Response


    /**
     * The default builds a new empty map on each call.
     */
    fun execute(params: HashMap<String, Any> = HashMap()): Response = onExecute(params)

    companion object {

        private const val DEFAULT_TIMEOUT = 15L
    }


}
