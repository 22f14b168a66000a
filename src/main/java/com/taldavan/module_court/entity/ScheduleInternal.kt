/*
 * Gson-mapped record of the internal checklist for one object, keyed by a non-null objectId. Every
 * other field is a nullable string, so a key missing from the JSON leaves that field null.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class ScheduleInternal(
        @SerializedName("object_id")
        val objectId: String,
        @SerializedName("air_condition")
        val airCond: String?,
        @SerializedName("sound")
        val sound: String?,
        @SerializedName("reverse_radar")
        val radar: String?,
        @SerializedName("seat")
        val seat: String?,
        @SerializedName("spare_tire")
        val spareTire: String?,
        @SerializedName("extinguisher")
        val fireExt: String?,
        @SerializedName("maintenance")
        val tool: String?
) {
}
