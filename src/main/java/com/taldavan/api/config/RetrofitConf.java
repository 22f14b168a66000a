/*
 * Builds one OkHttp client and Retrofit instance and exposes the LpyService created from them.
 * Every request passes a header interceptor and then ServerRedirect.INTERCEPTOR. The token lives
 * in a static field that all instances and requests share. Responses are parsed with Gson, and
 * calls come back as RxJava 2 types that subscribe on the IO scheduler.
 */
package com.taldavan.api.config;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConf {
    private Boolean isDebug = false;
    private LpyService service;
    private static String token;
    private Retrofit retrofit;
    private static String version;
    private final static String BASEURL = "http://app.auction-service.example/index.php/";
    /**
     * Each construction builds a new client and service; Retrofits keeps one shared instance.
     */
    public RetrofitConf(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (isDebug){
            okhttp3.logging.HttpLoggingInterceptor interceptor=new okhttp3.logging.HttpLoggingInterceptor();
            interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkGo");
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.setColorLevel(java.util.logging.Level.INFO);
        // 60 seconds for each of connect, read and write.
        builder.connectTimeout(60,TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS)
                .writeTimeout(60,TimeUnit.SECONDS);

        // Adds the client, token and version headers to every request
        builder.addInterceptor(chain -> {
            //获取request
            Request request = chain.request();
            //获取request的创建者builder
            Request.Builder builder1 = request.newBuilder();

            builder1.addHeader("client", "android");
            // While no token has been set, each request reads Apisconfig.retrofitconf_token; once
            // that gives a non-null value it is kept in the static field and later changes there
            // are not read.
            if (token==null){
                token=Apisconfig.retrofitconf_token;
            }
            // With no token only the client header is sent; the version header, from
            // Apis.version_code, goes out only together with the token.
            if (token!=null){
                builder1.addHeader("token", token);
                builder1.addHeader("version", String.valueOf(Apis.version_code));
            }

            return chain.proceed(builder1.build());
        }      );
        // Added after the header interceptor, so it receives requests that already carry the
        // headers.
        builder.addInterceptor(ServerRedirect.INTERCEPTOR);

        // createWithScheduler(Schedulers.io()) makes the returned observables subscribe on the IO
        // scheduler, so callers need not add subscribeOn for the network call.
        retrofit=new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(builder.build())
                .build();
        service = retrofit.create(LpyService.class);
    }

    /**
     * Package-private; Retrofits uses it to get the shared service.
     */
    LpyService getService() {
        return service;
    }

    /**
     * The interceptor reads this static field on every request, so a new value applies to all
     * later calls of every instance, and null brings back the Apisconfig fallback.
     */
    public static void setToken(String yourtoken){
        token=yourtoken;
    }
    public static void setVersion(String app_version){
        version=app_version;
    }

}
