/*
 * Gson maps a court's djlsh key to id and court_name to name.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class Court(
    @SerializedName("djlsh")
    val id: String,
    @SerializedName("court_name")
    val name: String
)
