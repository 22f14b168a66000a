/*
 * Stand-in for QSHttp's configuration (the library is not served).
 */
package org.song.http.framework;

import android.app.Application;

import org.song.http.framework.ability.Interceptor;

public class QSHttpConfig {
    public final Application application;
    public final String baseUrl;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final boolean debug;
    public final Interceptor interceptor;

    private QSHttpConfig(Builder builder) {
        application = builder.application;
        baseUrl = builder.baseUrl;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        debug = builder.debug;
        interceptor = builder.interceptor;
    }

    public static Builder Build(Application application) {
        return new Builder(application);
    }

    public static class Builder {
        private final Application application;
        private String baseUrl = "";
        private int connectTimeout = 15000;
        private int readTimeout = 15000;
        private int writeTimeout = 15000;
        private boolean debug;
        private Interceptor interceptor;

        Builder(Application application) {
            this.application = application;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** Responses are not cached by the stand-in. */
        public Builder cacheSize(int bytes) {
            return this;
        }

        public Builder connectTimeout(int ms) {
            connectTimeout = ms;
            return this;
        }

        public Builder readTimeout(int ms) {
            readTimeout = ms;
            return this;
        }

        public Builder writeTimeout(int ms) {
            writeTimeout = ms;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder interceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public QSHttpConfig build() {
            return new QSHttpConfig(this);
        }
    }
}
