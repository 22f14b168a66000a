package com.taldavan.base.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * entity: 用户信息实体类
 */
@Entity
data class User(
    @PrimaryKey @SerializedName("id") val id: Long,
    /**
     * 用户帐号
     */
    @SerializedName("account") val account: String,

    /**
     * 用户昵称
     */
    @SerializedName("nickname") val username: String,

    /**
     * 用户联系手机号
     */
    @SerializedName("phone_num") val phoneNumber: String,

    /**
     *  头像 url 地址
     */
    @SerializedName("face_url") val headerUrl: String,

    /**
     * 所在地区
     */
    @SerializedName("address") val address: String,

    /**
     * 工种
     */
    @SerializedName("user_job") val job: String,

    /**
     * 会员类别
     */
    @SerializedName("user_type") val userType: Int,

    /**
     * 最新一次登录时间
     */
    var loginAt: Date? = null,
    /**
     *  用户标识
     */
    @SerializedName("token") var token: String? = null,

    /**
     * 凌凌ID
     */
    @SerializedName("lingLingId") var llId: String? = null

)
