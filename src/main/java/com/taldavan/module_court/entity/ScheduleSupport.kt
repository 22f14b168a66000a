/*
 * Holds facility and property-management details for one object, filled by Gson from the
 * snake_case JSON keys named in each @SerializedName annotation.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * Only objectId is non-null; every other value is a nullable String, even counts and fees such as
 * parking_lot and server_fee, so callers must handle null and parse numbers themselves.
 */
data class ScheduleSupport(
    @SerializedName("object_id")
    val objectId: String,
    //供水
    @SerializedName("supply_water")
    val water: String?,
    //供电
    @SerializedName("supply_electric")
    val elect: String?,
    //电梯
    @SerializedName("elevator")
    val eleva: String?,
    //供气
    @SerializedName("supply_gas")
    val gas: String?,
    //开发商
    @SerializedName("developer")
    val develop: String?,
    //物业公司
    @SerializedName("server_company")
    val property: String?,
    //物业电话
    @SerializedName("server_phone")
    val propertyTel: String?,
    //物业费
    @SerializedName("server_fee")
    val propertyFee: String?,
    //车位数
    @SerializedName("parking_lot")
    val parking: String?,
    //小区出入口
    @SerializedName("resi_entrance")
    val intor: String?
)
