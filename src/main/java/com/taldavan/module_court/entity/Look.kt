/*
 * Represents one survey plan entry read through Gson, pairing plan and visit IDs with the object,
 * the person and the planned date.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Unlike LookTask, plan_visit_date is read into a java.util.Date, so Gson's date handling must
 * parse its text, while isEnd, type and status stay raw integers.
 */
data class Look(
    @SerializedName("plan_id") val id: String,   // 出勘计划ID
    @SerializedName("visit_id") val visitId: String,   // 出勘ID
    @SerializedName("user_real_name") val looker: String,   // 出勘人
    @SerializedName("plan_visit_date") val visitTime: Date,   //出勘时间
    @SerializedName("object_id") val objectId: String,   //标的ID
    @SerializedName("if_end") val isEnd: Int,   //是否结束
    @SerializedName("visit_type") val type: Int,   //出勘类型
    @SerializedName("object_title") val objectTitle: String,   //标的标题
    @SerializedName("img_status") val status: Int   ///状态
)
