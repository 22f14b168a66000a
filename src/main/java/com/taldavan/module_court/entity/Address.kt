package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * A region: type 0 province, 1 city, 2 area.
 */
data class Address(
    @SerializedName("id") val id: String,
    @SerializedName("value") val value: String,
    @SerializedName("code") val code: String,
    @SerializedName("type") val type: Int
)
