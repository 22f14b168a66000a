/*
 * Auction list entry bound by Gson. Platform, status and prices are kept as Strings, and labels as
 * a Label list.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Auction {


    @SerializedName("id")
    public String auctionId;

    /**
     * A missing label key leaves labels null, so check it before iterating.
     */
    @SerializedName("label")
    public List<Label> labels;

    @SerializedName("from_where")
    public String platform;

    /**
     * bid 结束bid ，upcoming 开拍 ， -1 删除 ， passed 流拍 ， dealed 成交 ， back 撤回
     */
    @SerializedName("auction_status")
    public String status;

    @SerializedName("bid_times")
    public String bidTime;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("start_price")
    public String startPrice;

    @SerializedName("deal_price")
    public String finalPrice;



}
