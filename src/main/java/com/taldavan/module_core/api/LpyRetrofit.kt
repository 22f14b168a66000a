/*
 * Exposes one LpyService proxy, created once from RetrofitHelp's Retrofit.
 */
package com.taldavan.module_core.api

import com.taldavan.base.net.RetrofitHelp

object LpyRetrofit {

    val service: LpyService = RetrofitHelp.getRetrofit().create(LpyService::class.java)
}
