package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

// 标的列表项
data class Subject(
    @SerializedName("object_id")
    val objectId: String,
    @SerializedName("object_title")
    val objectTitle: String,
    @SerializedName("grabtype")
    val grabtype: String,
    @SerializedName("is_start")
    var isStart: Int,
    @SerializedName("court_name")
    val courtName: String,
    @SerializedName("open_list_sum")
    val investCount: Int,
    @SerializedName("auction_sum")
    val auctionCount: Int,
    @SerializedName("visit_list_sum")
    val lookCount: Int,
    @SerializedName("open_id")
    val taskId: String
)
