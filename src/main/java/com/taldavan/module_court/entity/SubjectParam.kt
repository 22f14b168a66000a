package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

// 标的参数
data class SubjectParam(
    @SerializedName("object_id")
    val objectId: String,
    @SerializedName("applicant")
    var applicant: String?,
    @SerializedName("applicant_phone")
    var applicantPhone: String?,
    @SerializedName("applicant_idcode")
    var applicantIdCard: String?,
    @SerializedName("buyer_name")
    var buyerName: String?,
    @SerializedName("buyer_idcode")
    var buyerIdCard: String?,
    @SerializedName("buyer_tel")
    var buyerPhone: String?
)
