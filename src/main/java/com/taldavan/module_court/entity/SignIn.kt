/*
 * Holds one sign-in record from JSON: its time, address and an integer task type.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class SignIn(
    @SerializedName("sign_time")
    val time: String,
    @SerializedName("sign_address")
    val address: String,
    @SerializedName("task_type")
    val type: Int
)
