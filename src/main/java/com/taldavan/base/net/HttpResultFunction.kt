package com.taldavan.base.net

import io.reactivex.functions.Function

/**
 * Unwraps the envelope: the data of a successful reply, else an ApiException with its message.
 */
class HttpResultFunction<T> : Function<HttpResult<T>, T> {
    override fun apply(result: HttpResult<T>): T {
        if (result.status != 200) throw ApiException(result.message)
        return result.data
    }
}
