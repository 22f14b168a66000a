package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

/**
 * 本月绩效: the month's entrusted and dealt objects, payback, deal amount, the averages and the
 * assessment by court.
 */
data class Kpi(
    @SerializedName("object_num") val entrust: String?,
    @SerializedName("object_done") val transaction: String?,
    @SerializedName("return_money") val payback: String?,
    @SerializedName("total_amount") val totalAmount: String?,
    @SerializedName("court_average") val courtAverage: CourtAverage?,
    @SerializedName("court_value") val courtValue: List<CourtAssessment>?
)
