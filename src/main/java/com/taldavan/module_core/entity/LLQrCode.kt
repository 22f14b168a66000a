/*
 * Models a JSON request with requestParam and header objects, the param holding an ID, SDK keys,
 * time window, count and key.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

data class LLQrCode(
        @SerializedName("requestParam")
        val param: LLParam,

        @SerializedName("header")
        val header: LLHeader,
) {
    /**
     * Kotlin names differ from JSON keys: lingLingId is llid, sdkKeys is keys, effecNumber is
     * count, strKey is key.
     */
    data class LLParam(
            @SerializedName("lingLingId")
            val llid: String,

            @SerializedName("sdkKeys")
            val keys: Array<String>,

            @SerializedName("startTime")
            val startTime: Long,

            @SerializedName("endTime")
            val endTime: Int,

            @SerializedName("effecNumber")
            val count: Int,

            @SerializedName("strKey")
            val key: String
    )
}
