/*
 * Maps a message body from JSON; being a plain class, it gets no generated equals, toString or
 * copy.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

class MessageDetail(
        @SerializedName("title")
        val title: String,

        @SerializedName("content")
        val content: String,

        @SerializedName("creater")
        val creater: String,

        @SerializedName("create_time")
        val createTime: String
)
