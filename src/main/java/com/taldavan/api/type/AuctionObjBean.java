/*
 * Gson model for one auction object in a list, pairing each machine value with a display text. In
 * the sample, auction_status upcoming pairs with auction_status_text 未开拍, and bid_times 0 pairs
 * with bid_times_text 首拍. Every field is a String.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AuctionObjBean {


    /**
     * auction_id : 1454810
     * object_id : 1000089
     * object_title : 可分的共有人权利车
     * start_price : 4.13
     * start_time : 2022-02-18 15:30:00
     * auction_status_text : 未开拍
     * auction_status : upcoming
     * bid_times : 0
     * bid_times_text : 首拍
     * second_class : VehicleVesselInfo
     * court_id : 130600000000
     * court_name : 保定市人民检察院
     * from_where : system
     * from_where_text : 轮候
     * from_where_url :
     * create_time : 2022-02-23 09:24:23
     */

    @SerializedName("auction_id")
    public String auctionId;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("start_price")
    public String startPrice;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("auction_status_text")
    public String auctionStatusText;
    @SerializedName("auction_status")
    public String auctionStatus;
    @SerializedName("bid_times")
    public String bidTimes;
    @SerializedName("bid_times_text")
    public String bidTimesText;
    @SerializedName("court_id")
    public String courtId;
    @SerializedName("court_name")
    public String courtName;
    /**
     * from_where holds a source code such as system, while from_where_text holds its label 轮候.
     * from_where_url may be empty, as it is in the sample.
     */
    @SerializedName("from_where")
    public String fromWhere;
    @SerializedName("from_where_text")
    public String fromWhereText;
    @SerializedName("from_where_url")
    public String fromWhereUrl;
    /**
     * create_time is a formatted date-time string, not a numeric timestamp.
     */
    @SerializedName("create_time")
    public String createTime;
}
