/*
 * Builds one shared Retrofit for the court app. setToken may be called at any time: the header
 * interceptor reads the token on each request, so a change applies to the next call without
 * rebuilding the client.
 */
package com.taldavan.base.net

import com.taldavan.api.config.ServerRedirect
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The court app's Retrofit: every request carries the signed-in user's token.
 */
object RetrofitHelp {
    private const val BASE_URL = "http://api.auction.example/index.php/"

    /**
     * Volatile because the token is set on the caller's thread and read on OkHttp's request
     * threads.
     */
    @Volatile
    private var token: String? = null

    fun setToken(token: String?) {
        this.token = token
    }

    /**
     * Built lazily on the first getRetrofit call, then reused by every service created from it.
     */
    private val client: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder().addHeader("client", "android")
                // Without a token the request goes out with only the client header.
                token?.let { builder.addHeader("token", it) }
                chain.proceed(builder.build())
            }
            .addInterceptor(ServerRedirect.INTERCEPTOR)
            .build()
        // createWithScheduler(Schedulers.io()) subscribes every Rx call on the io scheduler, so
        // callers need not call subscribeOn.
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    fun getRetrofit(): Retrofit = client
}
