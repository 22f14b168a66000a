package com.taldavan.base.net

import io.reactivex.functions.Function

/**
 * As HttpResultFunction, for replies whose data may be empty: the data in an Optional.
 */
class HttpResultNullFunction<T> : Function<HttpResult<T>, Optional<T>> {
    override fun apply(result: HttpResult<T>): Optional<T> {
        if (result.status != 200) throw ApiException(result.message)
        return Optional(result.data)
    }
}
