/*
 * Describes one assigned survey task decoded from JSON, with Gson SerializedName annotations
 * mapping snake_case keys onto camelCase properties.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their keys; for example, assign_date fills assignTime,
 * user_real_name fills assigner and if_done fills done.
 */
data class InvestTask(
    @SerializedName("assign_id") val assignId: String,  //指派ID
    @SerializedName("object_id") val objectId: String,  //标的ID
    @SerializedName("object_title") val objectTitle: String,  //标的名称
    @SerializedName("assign_date") val assignTime: String,  /// 指派时间
    @SerializedName("user_real_name") val assigner: String,  /// 指派人
    @SerializedName("image") val image: String,  /// 照片地址
    @SerializedName("img_status") val status: Int,   /// 照片是否有效
    @SerializedName("if_done") val done: Int   /// 是否出勘
)
