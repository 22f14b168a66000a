package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

// 标的详情
data class SubjectDetail(
    @SerializedName("object_id")
    val objectId: String,
    @SerializedName("object_title")
    val objectName: String,
    @SerializedName("object_address")
    val objectAddress: String,
    @SerializedName("perform_no")
    val caseNumber: String,
    @SerializedName("grabtype")
    val grabtype: String,
    @SerializedName("court_id")
    val courtId: String,
    @SerializedName("applicant")
    var applicant: String?,
    @SerializedName("applicant_phone")
    var applicantPhone: String?,
    @SerializedName("applicant_idcode")
    var applicantIdCard: String?,
    @SerializedName("judge_name")
    val judgeName: String,
    @SerializedName("company_id")
    val compandId: String,
    @SerializedName("court_name")
    val courtName: String,
    @SerializedName("buyer_name")
    var buyerName: String?,
    @SerializedName("buyer_idcode")
    var buyerIdCard: String?,
    @SerializedName("buyer_tel")
    var buyerPhone: String?
)
