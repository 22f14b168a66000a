/*
 * Carries the signature and token JSON fields that LLQrCode nests under header.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

data class LLHeader(
        @SerializedName("signature")
        val signature: String,

        @SerializedName("token")
        val token: String
)
