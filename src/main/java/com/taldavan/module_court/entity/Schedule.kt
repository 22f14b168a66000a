package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * 调查排期结果接口
 * */
data class Schedule(@SerializedName("assign_date") val time: Date, @SerializedName("inquest_id") val inquestId:Long, @SerializedName("object_id")val objectId:String, @SerializedName("object_title")val objectTitle: String, @SerializedName("assign_id") val assignId:String, @SerializedName("user_real_name")val inquester: String, @SerializedName("img_status") val status:Int, @SerializedName("if_done")val done:Int)
