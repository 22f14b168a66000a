package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * Des 外部查看
 */
data class ScheduleExternal(
    @SerializedName("object_id")
    val objectId: String,
    /**
     * 发动机
     */
    @SerializedName("engine")
    val engine: String?,
    /**
     * 轮胎
     */
    @SerializedName("tyre")
    val tire: String?,
    /**
     * 雨刷
     */
    @SerializedName("wiper")
    val wiper: String?,
    /**
     * 天窗
     */
    @SerializedName("skylight")
    val skyWindow: String?,
    /**
     * 车雾灯
     */
    @SerializedName("foglight")
    val fogLight: String?,
    /**
     * 大灯
     */
    @SerializedName("headlight")
    val lowLight: String?,
    /**
     * 远关光灯
     */
    @SerializedName("high_beam")
    val highLight: String?,
    /**
     * 刹车灯
     */
    @SerializedName("stoplight")
    val brakeLight: String?,
    /**
     * 转向灯
     */
    @SerializedName("cornering_light")
    val turnLignt: String?,
    /**
     * 双跳灯
     */
    @SerializedName("double_jump_light")
    val doubleLight: String?,
    /**
     * 电动车窗
     */
    @SerializedName("power_window")
    val autoWindow: String?,
    /**
     * 中央锁
     */
    @SerializedName("central_lock")
    val centerLock: String?,
) {

}
