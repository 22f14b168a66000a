/*
 * Describes one survey task row that Gson decodes from snake_case JSON keys.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * Here visit_type fills status, and plan_visit_date stays a raw String, unlike Look's Date.
 */
data class LookTask(
    @SerializedName("plan_id") val planId: String,   //计划ID
    @SerializedName("object_id") val objectId: String,   //标的ID
    @SerializedName("user_real_name") val looker: String,    //出勘人
    @SerializedName("plan_visit_date") val visitTime: String,   //出勘时间
    @SerializedName("if_end") val ifEnd: Int,   //是否结束
    @SerializedName("visit_type") val status: Int,   //状态
    @SerializedName("object_title") val objectTitle: String,   //标的名称
    @SerializedName("image") val image: String    ///照片地址

)
