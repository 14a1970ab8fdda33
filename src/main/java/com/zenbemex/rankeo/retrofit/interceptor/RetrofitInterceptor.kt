package com.zenbemex.rankeo.retrofit.interceptor

import com.zenbemex.rankeo.managers.WriteManager
import com.zenbemex.rankeo.retrofit.utils.RetrofitConstants
import com.zenbemex.rankeo.utils.BaseUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Puts the given headers on every request and, in debug, writes the request and the response to a
 * WriteManager file named after the request. The response body is peeked, not consumed.
 */
class RetrofitInterceptor(private val requestName: String, private val headers: HashMap<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) -> builder.header(name, value) }
        val request = builder.build()

        if (!BaseUtils.isDebug()) {
            return chain.proceed(request)
        }

        val writeManager = WriteManager.getInstance()
        val body = Buffer()
        request.body?.writeTo(body)
        writeManager.init(requestName)
        writeManager.title(RetrofitConstants.request)
        writeManager.log("${request.method} ${request.url}\n${request.headers}${body.readUtf8()}")

        val response = chain.proceed(request)

        writeManager.title(RetrofitConstants.response)
        writeManager.log("${response.code} ${response.message}\n${response.peekBody(Long.MAX_VALUE).string()}")
        return response
    }
}
