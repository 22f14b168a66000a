package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * 调查排期基础信息
 * */
data class ScheduleBaseInfo(@SerializedName("object_title") val objectTitle:String,
                            @SerializedName("grabtype") val grabtype:String,
                            @SerializedName("court_id") val courtId:String,
                            @SerializedName("accompany_name") val accompany:String,
                            @SerializedName("open_address") val address:String,
                            @SerializedName("court_name") val courtName:String,
                            @SerializedName("assign_day") val assignDay:String,
                            @SerializedName("assign_time") val assignTime:String)
