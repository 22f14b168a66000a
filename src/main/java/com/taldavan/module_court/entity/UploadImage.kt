/*
 * Gson fills url from the JSON key url, and image from img_bak.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class UploadImage(
        @SerializedName("url")
        val url: String,
        @SerializedName("img_bak")
        val image: String
)
