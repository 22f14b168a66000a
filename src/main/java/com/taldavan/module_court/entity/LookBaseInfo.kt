/*
 * Carries a survey's header details, all as strings mapped from snake_case JSON keys.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so it has no generated equals, hashCode, copy or
 * toString.
 */
class LookBaseInfo(
    @SerializedName("object_title") val objectTitle: String,   //标的名称
    @SerializedName("plan_visit_address") val objectAddress: String,   //标的地址
    @SerializedName("court_name") val courtName: String,   //法院名称
    @SerializedName("start_time") val startTime: String,   // 开始时间
    @SerializedName("grabtype") val grabtype: String,   //标的类型
    @SerializedName("accompany_name") val accompany: String,   //陪同人员名称
)
