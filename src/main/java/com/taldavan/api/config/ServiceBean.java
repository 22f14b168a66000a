/*
 * Gson model for one fee record: court, object and auction ids, deal price and time, payment date,
 * template, status codes and receipt details, each field taken as the server sends it.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

public class ServiceBean {

    @SerializedName("fee_id")
    public int feeId;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("days")
    public String days;
    @SerializedName("pay_date")
    public String payDate;
    @SerializedName("deal_time")
    public String dealTime;

    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("delete_sign")
    public int deleteSign;
    @SerializedName("deal_price")
    public String dealPrice;
    @SerializedName("template_id_text")
    public String templateIdText;
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("court_id")
    public String courtId;
    @SerializedName("auction_id")
    public String auctionId;
    /**
     * Numeric receipt status; receiptStatusText carries its display text, and isReceipt is a
     * separate string flag.
     */
    @SerializedName("receipt_status")
    public int receiptStatus;
    @SerializedName("template_id")
    public String templateId;
    @SerializedName("object_title")
    public String objectTitle;


    @SerializedName("receipt_status_text")
    public String receiptStatusText;
    @SerializedName("is_receipt")
    public String isReceipt;
    @SerializedName("object_id")
    public String objectId;
    /**
     * Typed as Object, so Gson fills it with whatever JSON arrives: a String, a Double for
     * numbers, a map, a list, or null; check the type before casting.
     */
    @SerializedName("ruled_time")
    public Object ruledTime;

    @SerializedName("receipt_id")
    public int receiptId;

}
