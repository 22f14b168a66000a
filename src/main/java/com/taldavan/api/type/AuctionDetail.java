/*
 * Gson model for the full detail of one auction: the object, its status, pricing, bidding period
 * and two sets of organisation bank fields, all held as Strings. AuctionDetail_All wraps it as its
 * data field.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AuctionDetail {

    @SerializedName("object_id")
    public String subjectId;
    @SerializedName("object_title")
    public String subjectTitle;
    @SerializedName("auction_status")
    public String auctionStatus;
    @SerializedName("from_where")
    public String fromWhere;
    @SerializedName("start_price")
    public String startPrice;

    /**
     * Prices such as bond_price, start_price and appraise_price arrive as text and must be parsed
     * before use.
     */
    @SerializedName("bond_price")
    public String bondPrice;

    @SerializedName("increase_rate")
    public String increaseRate;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("appraise_price")
    public String appraisePrice;

    @SerializedName("market_price")
    public String marketPrice;

    @SerializedName("deal_price")
    public String dealPrice;

    @SerializedName("bid_type")
    public String bidType;

    @SerializedName("period_type")
    public String periodType;

    @SerializedName("bid_period")
    public String periodBid;

    @SerializedName("from_where_url")
    public String fromWhereUrl;

    @SerializedName("org_account")
    public String orgAccount;

    @SerializedName("org_bank")
    public String orgBank;

    @SerializedName("org_account_num")
    public String orgAccountNum;

    @SerializedName("bid_times")
    public String bidTimes;

    @SerializedName("auction_id")
    public String auction_id;

    @SerializedName("priority")
    public String priority;

    /**
     * The c_-prefixed keys fill the fields ending in c. These are separate from org_bank,
     * org_account_num and org_account above, and both sets can be present in one response.
     */
    @SerializedName("c_org_bank")
    public String orgBankc;

    @SerializedName("c_org_account_num")
    public String orgAccountNumc;

    @SerializedName("c_org_account")
    public String orgAccountc;


    @SerializedName("announcement")
    public String announcement;
    /**
     * should_know is bound to instructions, so the JSON key and the field name differ here.
     */
    @SerializedName("should_know")
    public String instructions;
    @SerializedName("bid_records")
    public String bidRecords;
    /**
     * reminder_num fills remiderNum. The counts here are Strings, like every other field.
     */
    @SerializedName("reminder_num")
    public String remiderNum;
    @SerializedName("looker_num")
    public String lookerNum;
    @SerializedName("applyer_num")
    public String applyerNum;






}
