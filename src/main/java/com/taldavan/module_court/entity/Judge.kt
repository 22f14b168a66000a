/*
 * Maps the judge_id and real_name JSON keys onto a judge's id and name.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class Judge(
    @SerializedName("judge_id") val id: String,
    @SerializedName("real_name") val name: String
)
