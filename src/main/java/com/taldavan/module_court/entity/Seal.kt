/*
 * Carries one seal record built by Gson from JSON, and being Serializable it can be passed whole
 * through Java serialization.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties are mutable and non-null; assetsType is the only Int, while times, years and
 * months stay Strings, so any date arithmetic needs parsing first.
 */
data class Seal(
    @SerializedName("id")
    var id: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("court_name")
    var courtName: String,
    @SerializedName("court_id")
    var courtId: String,
    @SerializedName("judge_name")
    var judgeName: String,
    @SerializedName("judge_id")
    var judgeId: String,
    @SerializedName("award")
    var award: String,
    @SerializedName("seizure_time")
    var seizureTime: String,
    @SerializedName("seizure_years")
    var seizureYear: String,
    @SerializedName("month")
    var month: String,
    @SerializedName("year")
    var year: String,
    @SerializedName("assets_type")
    var assetsType: Int,
    @SerializedName("end_time")
    var endTime: String,
    @SerializedName("seal_img")
    var sealImage: String
) : Serializable
