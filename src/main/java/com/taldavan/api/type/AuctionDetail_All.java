/*
 * Response envelope holding an int code, a message, and an AuctionDetail payload under data.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AuctionDetail_All {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public AuctionDetail  data;
}
