package com.zenbemex.rankeo.retrofit.models

/**
 * Code -1 marks an error and 0 success; response is null unless one is passed.
 */
data class Result(val code: Int, val message: String, val response: Response?) {
    constructor(code: Int, message: String): this(code, message, null)
    constructor(error: String): this(-1, error, null)
    constructor(response: Response): this(0, "success", response)
}
