/*
 * Holds a status code, a message and an optional Response. The secondary constructors preset the
 * error code with no response, or the success code and message around a given response.
 */
package com.zenbemex.rankeo.retrofit.models

import com.zenbemex.rankeo.retrofit.RetrofitConstants.CodeDef
import com.zenbemex.rankeo.retrofit.RetrofitConstants.MessageDef

data class Result(val code: Int, val message: String, val response: Response?) {
    constructor(code: Int, message: String): this(code, message, null)
    constructor(error: String): this(CodeDef.ERROR_CODE, error, null)
    constructor(response: Response): this(CodeDef.SUCCESS_CODE, MessageDef.SUCCESS_MESSAGE, response)
}
