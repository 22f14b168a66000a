/*
 * Holds one image's url and img_id, as Gson decodes them from JSON.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class ImageList(
    @SerializedName("url")
    val url: String,
    @SerializedName("img_id")
    val id: String
)
