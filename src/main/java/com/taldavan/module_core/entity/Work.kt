/*
 * Holds one work report whose JSON keys Gson maps onto differently named properties, such as
 * communicate_content onto remark.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All seven properties are non-null Strings, including id and creatTime, and implementing
 * Serializable lets a Work be written with Java serialization.
 */
data class Work(
        @SerializedName("id")
        val id: String,
        @SerializedName("today_work")
        val toDayWork: String,
        @SerializedName("tomorrow_plan")
        val tommorrowWork: String,
        @SerializedName("communicate_content")
        val remark: String,
        @SerializedName("creator")
        val creator: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("create_time")
        val creatTime: String) : Serializable
