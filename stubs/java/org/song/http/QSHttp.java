/*
 * Stand-in for QSHttp (com.github.tohodog:QSHttp is not served): requests are built with
 * RequestParams and performed over OkHttp, relative urls against the configured base url.
 */
package org.song.http;

import android.app.Application;

import org.song.http.framework.QSHttpConfig;
import org.song.http.framework.RequestParams;

public class QSHttp {
    private static QSHttpConfig config;

    public static void init(Application application) {
        if (config == null) config = QSHttpConfig.Build(application).build();
    }

    public static void init(QSHttpConfig qsHttpConfig) {
        config = qsHttpConfig;
    }

    /** The configuration given to init, or the defaults before it. */
    public static QSHttpConfig getConfig() {
        if (config == null) config = QSHttpConfig.Build(null).build();
        return config;
    }

    public static RequestParams.Builder get(String url) {
        return new RequestParams.Builder(url, "GET");
    }

    public static RequestParams.Builder post(String url) {
        return new RequestParams.Builder(url, "POST");
    }
}
