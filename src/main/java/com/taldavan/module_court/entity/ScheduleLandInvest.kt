/*
 * Gson-mapped record of a land and property survey for one object, keyed by a non-null objectId.
 * Every other field, including the object name, is a nullable string.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * The areas arrive as text rather than numbers, so any arithmetic on land_area or gross_floor_area
 * needs parsing first, and a missing value is null rather than zero.
 */
data class ScheduleLandInvest(
        @SerializedName("object_id")
        val objectId: String,
        @SerializedName("around_desc")
        val aroundDesc: String?,
        @SerializedName("land_area")
        val landArea: String?,
        @SerializedName("land_property")
        val landProperty: String?,
        @SerializedName("land_usage")
        val landUsage: String?,
        @SerializedName("gross_floor_area")
        val floorArea: String?,
        @SerializedName("house_usage")
        val houseUsage: String?,
        @SerializedName("rent_desc")
        val rentDesc: String?,
        @SerializedName("tool_desc")
        val toolDesc: String?,
        @SerializedName("manage_desc")
        val manageDesc: String?,
        @SerializedName("fee_desc")
        val feeDesc: String?,
        @SerializedName("object_name")
        val objectName: String?

)
