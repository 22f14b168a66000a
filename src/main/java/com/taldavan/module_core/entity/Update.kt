/*
 * Carries update data read from JSON; appCode is an integer taken from the internal_v key.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

data class Update(@SerializedName("app_url") val url: String,
                  @SerializedName("description") val desc: String,
                  @SerializedName("internal_v") val appCode: Int)
