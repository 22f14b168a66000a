/*
 * Holds a panorama's id and full_url address, plus a default flag that starts as false.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class Panoramic(
    @SerializedName("id") val id: String, ///ID
    @SerializedName("full_url") val url: String,  ///全景图地址
    val default: Boolean = false ///默认
)
