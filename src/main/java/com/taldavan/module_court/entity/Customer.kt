/*
 * Holds one customer decoded from JSON and tied to a viewing plan through planId; if_signed and
 * is_realon stay as raw Int flags.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("djlsh")
    val id: String,
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("real_name")
    val name: String,
    @SerializedName("phone_num")
    val phone: String,
    @SerializedName("if_signed")
    val signed: Int,
    @SerializedName("idcard")
    val idCard: String,
    @SerializedName("is_realon")
    val isRealon: Int
)
