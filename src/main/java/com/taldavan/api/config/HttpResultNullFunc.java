package com.taldavan.api.config;

import com.taldavan.base.net.Optional;

import io.reactivex.functions.Function;

/**
 * As HttpResultFunc, for replies whose data may be absent: the data comes wrapped in an Optional.
 */
public class HttpResultNullFunc<T> implements Function<HttpResult<T>, Optional<T>> {
    @Override
    public Optional<T> apply(HttpResult<T> httpResult) {
        if (httpResult.status != 200) {
            throw new HttpNetWorkException(httpResult.status, httpResult.message);
        }
        return new Optional<>(httpResult.data);
    }
}
