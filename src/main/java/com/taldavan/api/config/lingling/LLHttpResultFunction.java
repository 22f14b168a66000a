/*
 * RxJava mapping step that unwraps an LLHttpResult to its payload, and throws LLApiException
 * carrying the response status for any value other than 1.
 */
package com.taldavan.api.config.lingling;

import io.reactivex.functions.Function;

/**
 * 灵灵http请求结果过滤器
 */
public class LLHttpResultFunction<T> implements Function<LLHttpResult<T>, T> {

    @Override
    public T apply(LLHttpResult<T> httpResult) {
        if (httpResult.status != 1) {
            throw new LLApiException(httpResult.status);
        }
        return httpResult.result;
    }
}
