/*
 * Holds one house's details as Gson fills them from JSON, with each property taking its value from
 * the snake_case key named in its @SerializedName. Every field except objectId is a nullable
 * String, so room counts, floors and the build year stay unparsed text.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * Properties are matched by the annotation strings, not by their Kotlin names. Renaming a property
 * is harmless, but editing an annotation changes which JSON key fills it.
 */
data class ScheduleHouseInfo(
    @SerializedName("object_id")
    val objectId: String,
    /**
     * 标的物名称 物品
     */
    @SerializedName("object_name")
    val objectName: String?,
    /**
     * 供电方
     */
    @SerializedName("power_src")
    val powerFrom: String?,
    /**
     * 钥匙量
     */
    @SerializedName("key_desc")
    val keyDesc: String?,
    /**
     * 出租情况
     */
    @SerializedName("rent_desc")
    val rentDesc: String?,
    /**
     * 建筑年代
     */
    @SerializedName("build_year")
    val buildYear: String?,
    /**
     * 室数量
     */
    @SerializedName("room_num")
    val houseRoom: String?,
    /**
     * 厅数量
     */
    @SerializedName("defend_num")
    val houseHall: String?,
    /**
     * 厨数量
     */
    @SerializedName("office_num")
    val houseOffice: String?,
    /**
     * 楼层
     */
    @SerializedName("house_floor")
    val houseFloor: String?,
    /**
     * 总楼层
     */
    @SerializedName("floor_total")
    val floorTotal: String?,
    /**
     * 房屋朝向
     */
    @SerializedName("house_direction")
    val houseDir: String?
) {
}
