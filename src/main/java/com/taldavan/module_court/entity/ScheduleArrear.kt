/*
 * Holds one object's owed-fee record, read by Gson from JSON keys named in @SerializedName.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent keys stay null; water, electric, server and gas amounts each
 * pair with a source string, but other has none.
 */
data class ScheduleArrear(@SerializedName("object_id") val objectId: String?,
                        @SerializedName("owe_fee_water") val water: String?,
                        @SerializedName("owe_fee_water_source") val waterFrom: String?,
                        @SerializedName("owe_fee_electric") val elect: String?,
                        @SerializedName("owe_fee_electric_source") val electFrom: String?,
                        @SerializedName("owe_fee_server") val property: String?,
                        @SerializedName("owe_fee_server_source") val propertyFrom: String?,
                        @SerializedName("owe_fee_gas") val gas: String?,
                        @SerializedName("owe_fee_gas_source") val gasFrom: String?,
                        @SerializedName("owe_fee_other") val other: String?)
