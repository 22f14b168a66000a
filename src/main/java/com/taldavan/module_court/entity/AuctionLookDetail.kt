/*
 * Holds one viewing-plan record decoded by Gson, each property filled from the JSON key in its
 * @SerializedName annotation rather than from the Kotlin name.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * Counts, dates and times stay as the raw JSON strings, while is_realon, visit_type and if_end
 * stay as Int; nothing is parsed here.
 */
data class AuctionLookDetail(
    @SerializedName("plan_id")
    val id: String,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("user_real_name")
    val userName: String,
    @SerializedName("plan_visit_address")
    val address: String,
    @SerializedName("object_title")
    val title: String,
    @SerializedName("plan_visit_date")
    val lookTime: String,
    @SerializedName("court_name")
    val courtName: String,
    @SerializedName("start_time")
    val auctionTime: String,
    @SerializedName("max_count")
    val limitCount: String,
    @SerializedName("visit_custom_count")
    val presentCount: String,
    @SerializedName("assign_custom_count")
    val reserveCount: String,
    @SerializedName("is_realon")
    val real: Int,
    @SerializedName("visit_type")
    val type: Int,
    @SerializedName("if_end")
    val status: Int
)
