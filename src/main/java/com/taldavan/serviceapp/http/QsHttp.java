/*
 * Lazily created singleton that starts QSHttp GET and POST builders carrying the same three
 * headers: client, the current token and the app version code. The token is read on every call, so
 * once it changes, the next request sends the new value.
 */
package com.taldavan.serviceapp.http;

import com.taldavan.api.config.Apis;
import com.taldavan.api.config.Apisconfig;
import com.taldavan.serviceapp.FilterUrl;

import org.song.http.QSHttp;
import org.song.http.framework.RequestParams;

public class QsHttp {

    private static volatile QsHttp sInstance;

    public synchronized RequestParams.Builder QSHttpGet(String apiUrl){
        return QSHttp.get(apiUrl).
                header("client", "android")
                .header("token", Apisconfig.retrofitconf_token)
                .header("version", String.valueOf(Apis.version_code));
    }
    public synchronized  RequestParams.Builder QsHttpPost(String apiUrl){
        return QSHttp.post(apiUrl).
                header("client", "android")
                .header("token", Apisconfig.retrofitconf_token)
                .header("version",String.valueOf(Apis.version_code));

    }

    private QsHttp(){

    }
    public static QsHttp instance() {
        if (sInstance == null) {
            // Locks on FilterUrl.class, not QsHttp; together with the volatile field, the second
            // null check makes sure only one instance is built.
            synchronized (FilterUrl.class) {
                if (sInstance == null) {
                    sInstance = new QsHttp();
                }
            }
        }
        return sInstance;
    }

}
