/*
 * Gson-mapped record of one schedule image, linked to an object and a plan by id; the images key
 * is read as one string.
 */
package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

data class ScheduleImage(
        @SerializedName("id")
        val id: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("object_id")
        val objectId: String,

        @SerializedName("plan_id")
        val plandId: String,

        @SerializedName("images")
        val url: String
)
