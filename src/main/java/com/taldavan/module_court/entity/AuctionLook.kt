package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * A viewing planned for an object, as listed under the object.
 */
data class AuctionLook(
    @SerializedName("plan_id") val id: String,
    @SerializedName("user_real_name") val userName: String,
    @SerializedName("plan_visit_date") val lookTime: String,
    @SerializedName("plan_visit_address") val address: String
)
