package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * Des 物品证书
 */
data class ScheduleCertificate(
    @SerializedName("object_id")
    val objectId: String,
    /**
     * 土地证号
     */
    @SerializedName("land_card_num")
    var landNumber: String?,
    /**
     * 土地证号 日期
     */
    @SerializedName("land_card_num_time")
    var landDay: String?,
    /**
     * 地类
     */
    @SerializedName("land_nature")
    var landType: String?,
    /**
     * 房证证号
     */
    @SerializedName("house_card_num")
    var houseNumber: String?,
    /**
     * 房证证号 日期
     */
    @SerializedName("house_card_num_time")
    var houseDay: String?,
    /**
     * 房证类型
     */
    @SerializedName("house_use")
    var houseType: String?
) {

}
