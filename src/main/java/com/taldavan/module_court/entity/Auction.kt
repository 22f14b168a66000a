package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * One auction round of an object.
 */
data class Auction(
    @SerializedName("auction_id") val id: String,
    @SerializedName("rounds") val rounds: Int,
    @SerializedName("status") val status: String,
    @SerializedName("start_time") val time: String,
    @SerializedName("bond_price") val bondPrice: String,
    @SerializedName("increase_price") val increase: String,
    @SerializedName("start_price") val startPrice: String
)
