/*
 * Buyer details for one auction. buyer_id is bound to buyerIdCard, and auction_id is bound to id.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AuctionBase {

    @SerializedName("auction_id")
    public String id;

    @SerializedName("buyer_name")
    public String buyerName;

    @SerializedName("buyer_phone")
    public String buyerPhone;

    @SerializedName("buyer_id")
    public String buyerIdCard;

    @SerializedName("object_title")
    public String objectTitle;
}
