/*
 * Gson-mapped deal completed today, with object and auction ids, deal price, title, court and
 * image, all kept as strings.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class TodayDeal {


    /**
     * object_id : 485898
     * auction_id : 485342
     * deal_price : 12121
     * object_title : 测试测试测试测试测测试测试测试测试测试测试测测试测试测试试测测试试测试测测试测试试测试测试测测试试测测试测试试测试拍卖拍拍拍拍test11112测试测试测测试test1212
     * court_id : 109704
     * court_name : 北京市丰台区人民法院
     */

    @SerializedName("object_id")
    public String objectId;
    @SerializedName("auction_id")
    public String auctionId;
    /**
     * The price stays a String, so it keeps the server's formatting and must be parsed before any
     * arithmetic.
     */
    @SerializedName("deal_price")
    public String dealPrice;
    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("court_id")
    public String courtId;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("auction_img")
    public String auctionImg;
}
