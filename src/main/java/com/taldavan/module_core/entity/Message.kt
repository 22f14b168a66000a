/*
 * Maps a message summary from JSON, keeping time as an unparsed string and count as an Int.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

data class Message(
        @SerializedName("id")
        val id: String,

        @SerializedName("count")
        val count: Int,

        @SerializedName("title")
        val title: String,

        @SerializedName("creater")
        val creater: String,

        @SerializedName("time")
        val time: String
)
