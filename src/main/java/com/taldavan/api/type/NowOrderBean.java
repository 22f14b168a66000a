/*
 * Holds an integer count and status; both read 0 when absent.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class NowOrderBean {

    @SerializedName("count")
    public int count;
    @SerializedName("status")
    public int status;
}
