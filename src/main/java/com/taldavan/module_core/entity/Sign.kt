/*
 * Groups two nullable SignIn lists that Gson fills from the sign and work keys.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

data class Sign(
        @SerializedName("sign")
        val sign: ArrayList<SignIn>? = null,
        @SerializedName("work")
        val work: ArrayList<SignIn>? = null)
