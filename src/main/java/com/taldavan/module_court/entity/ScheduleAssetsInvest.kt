/*
 * Holds one asset-survey entry for an object, parsed by Gson using the @SerializedName keys.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * Only objectId is declared non-null; the rest accept missing keys as null. Some names differ from
 * keys: manager reads situation, status reads using.
 */
data class ScheduleAssetsInvest(@SerializedName("object_id") val objectId: String,
                                @SerializedName("object_name") val objectName: String?,
                                @SerializedName("situation") val manager: String?,
                                @SerializedName("band") val brand: String?,
                                @SerializedName("device_code") val model: String?,
                                @SerializedName("manufacturer") val factory: String?,
                                @SerializedName("manufacture_time") val time: String?,
                                @SerializedName("quantity") val number: String?,
                                @SerializedName("using") val status: String?)
