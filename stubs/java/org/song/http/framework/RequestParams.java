/*
 * Stand-in for QSHttp's request (the library is not served): url, method, headers and
 * parameters, performed over OkHttp. GET sends the parameters as the query, POST as a form.
 * The callback hears onStart, then onComplete or onFailure, then onEnd, on the main thread.
 */
package org.song.http.framework;

import android.os.Handler;
import android.os.Looper;

import com.taldavan.api.config.ServerRedirect;

import org.song.http.QSHttp;
import org.song.http.framework.ability.Interceptor;
import org.song.http.framework.util.QSHttpCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestParams {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final Map<String, Object> params;

    private RequestParams(Builder builder) {
        url = builder.url;
        method = builder.method;
        headers = new LinkedHashMap<>(builder.headers);
        params = new LinkedHashMap<>(builder.params);
    }

    /** A builder holding this request, to change it. */
    public Builder newBuild() {
        Builder builder = new Builder(url, method);
        builder.headers.putAll(headers);
        builder.params.putAll(params);
        return builder;
    }

    ResponseParams perform() throws HttpException {
        QSHttpConfig config = QSHttp.getConfig();
        String full = url.startsWith("http://") || url.startsWith("https://") ? url : config.baseUrl + url;
        HttpUrl httpUrl = HttpUrl.parse(ServerRedirect.url(full));
        if (httpUrl == null) throw HttpException.Custom("无效的地址 " + full, full);
        Request.Builder request = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) request.header(header.getKey(), header.getValue());
        }
        // Every method other than GET goes out here as a POST with a form body, whatever method
        // string the builder was given, while QSHttp itself sends each request with the method it
        // was built for.
        if ("GET".equals(method)) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), text(param.getValue()));
            }
            request.url(query.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), text(param.getValue()));
            }
            request.url(httpUrl).post(form.build());
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
        try (Response response = client.newCall(request.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) throw HttpException.Custom("服务器错误 " + response.code(), body);
            return new ResponseParams(response.code(), body);
        } catch (IOException e) {
            throw HttpException.Custom("网络连接失败", e);
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class Builder {
        private final String url;
        private final String method;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder param(String name, Object value) {
            params.put(name, value);
            return this;
        }

        public Builder param(Map<String, Object> values) {
            params.putAll(values);
            return this;
        }

        public RequestParams build() {
            return new RequestParams(this);
        }

        /** Performs the request off the main thread and reports to the callback on it. */
        public <T> RequestParams buildAndExecute(QSHttpCallback<T> callback) {
            RequestParams request = build();
            callback.onStart();
            EXECUTOR.execute(() -> {
                try {
                    Interceptor interceptor = QSHttp.getConfig().interceptor;
                    ResponseParams response = interceptor == null ? request.perform()
                            : interceptor.intercept(new Interceptor.Chain() {
                                @Override
                                public RequestParams request() {
                                    return request;
                                }

                                @Override
                                public ResponseParams proceed(RequestParams changed) throws HttpException {
                                    return changed.perform();
                                }
                            });
                    T result = callback.map(response.body);
                    MAIN.post(() -> {
                        callback.onComplete(result);
                        callback.onEnd();
                    });
                } catch (HttpException e) {
                    MAIN.post(() -> {
                        callback.onFailure(e);
                        callback.onEnd();
                    });
                } catch (RuntimeException e) {
                    HttpException failure = HttpException.Custom("数据解析错误", e);
                    MAIN.post(() -> {
                        callback.onFailure(failure);
                        callback.onEnd();
                    });
                }
            });
            return request;
        }
    }
}
