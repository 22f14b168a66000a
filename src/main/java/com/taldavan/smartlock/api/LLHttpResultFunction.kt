package com.taldavan.smartlock.api

import io.reactivex.functions.Function

/**
 * When used in an RxJava map, the exception thrown for a failed status reaches the stream as
 * onError.
 */
class LLHttpResultFunction<T> : Function<LLHttpResult<T>, T> {

    // A status code of 1 means success; anything else is turned into an LLApiException
    fun extractResult(t: LLHttpResult<T>): T {

        if (t.statusCode != 1) {
            throw LLApiException(t.statusCode)
        }
        return t.responseResult
    }

    override fun apply(o: LLHttpResult<T>): T {
        return extractResult(o)
    }
}
