package com.taldavan.api.config;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The setting that points the apps at a server on this machine: when the system property
 * "taldavan.server" holds a base url (e.g. http://127.0.0.1:8080/), every request keeps its path
 * but goes to that scheme, host and port instead of the host written in the code.
 */
public class ServerRedirect {
    public static final String PROPERTY = "taldavan.server";

    /** The url to call for the url written in the code. */
    public static String url(String url) {
        HttpUrl target = target();
        HttpUrl written = HttpUrl.parse(url);
        if (target == null || written == null) return url;
        return written.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** Sends each request of an OkHttp client where url(...) says. */
    public static final Interceptor INTERCEPTOR = chain -> {
        String url = chain.request().url().toString();
        return chain.proceed(chain.request().newBuilder().url(url(url)).build());
    };

    private static HttpUrl target() {
        String base = System.getProperty(PROPERTY);
        return base == null || base.isEmpty() ? null : HttpUrl.parse(base);
    }
}
