package com.taldavan.api.config;

import io.reactivex.functions.Function;

/**
 * Unwraps the envelope: the data of a 200 reply, else an HttpNetWorkException.
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, T> {
    @Override
    public T apply(HttpResult<T> httpResult) {
        if (httpResult.status != 200) {
            throw new HttpNetWorkException(httpResult.status, httpResult.message);
        }
        return httpResult.data;
    }
}
