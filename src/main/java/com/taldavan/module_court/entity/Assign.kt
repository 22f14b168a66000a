package com.taldavan.module_court.entity

import com.google.gson.annotations.SerializedName

/**
 * A row of the assign lists: a group (no userId) or a person of a group.
 */
data class Assign(
    @SerializedName("group_id") val groupId: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("name") val name: String
)
