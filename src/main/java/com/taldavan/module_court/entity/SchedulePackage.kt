/*
 * Gson-mapped record of the schools, market, hospital and traffic around one object, keyed by
 * objectId, with each nearby-facility field a nullable string.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * The traffic property is filled only from the JSON key spelled as in its annotation.
 */
data class SchedulePackage(
        @SerializedName("object_id")
        val objectId: String,
        @SerializedName("school_nursery")
        val nurserySchool: String?,
        @SerializedName("school_mid")
        val middleSchool: String?,
        @SerializedName("school_small")
        val primarySchool: String?,
        @SerializedName("trafiic")
        val traffic: String?,
        @SerializedName("market")
        val market: String?,
        @SerializedName("hospital")
        val hospital: String?,
        @SerializedName("remark")
        val remark: String?
)
