/*
 * Maps one record's JSON keys onto shorter Kotlin names; all three properties are non-null types.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

data class SignIn(@SerializedName("sign_time") val time: String,
                  @SerializedName("sign_address") val address: String,
                  @SerializedName("task_type") val type: Int)
