/*
 * Maps codeId and qrcodeKey from JSON onto id and key.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

data class QrCode(
        @SerializedName("codeId")
        val id: String,

        @SerializedName("qrcodeKey")
        val key: String
)
