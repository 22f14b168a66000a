/*
 * Stand-in for QSHttp's interceptor (the library is not served): it may replace the request
 * before the chain performs it.
 */
package org.song.http.framework.ability;

import org.song.http.framework.HttpException;
import org.song.http.framework.RequestParams;
import org.song.http.framework.ResponseParams;

public interface Interceptor {
    ResponseParams intercept(Chain chain) throws HttpException;

    interface Chain {
        RequestParams request();

        ResponseParams proceed(RequestParams request) throws HttpException;
    }
}
