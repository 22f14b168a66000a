/*
 * Gson model for an auction shown with its visit details. Unlike in AuctionlistBean, auction_id,
 * bid_times, visit_num and visit_status are bound as ints, so a non-numeric value under any of
 * those keys fails parsing.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AuctiondetailBean {


    /**
     * auction_id : 3452
     * object_title : 不动产-2021-87-1
     * court_name : 成都市锦江区人民检察院
     * from_where : system
     * from_where_text : 轮候
     * from_where_url :
     * second_class : HouseAssetInfo
     * second_class_text : 不动产
     * bid_times : 0
     * bid_times_text : 首拍
     * visit_num : 0
     * visit_status : 0
     * visit_status_text : 未申请
     */

    @SerializedName("auction_id")
    public int auctionId;
    @SerializedName("object_title")
    public String objectTitle;
    /**
     * court_name fills the field named court.
     */
    @SerializedName("court_name")
    public String court;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("from_where")
    public String fromWhere;
    @SerializedName("from_where_text")
    public String fromWhereText;
    @SerializedName("from_where_url")
    public String fromWhereUrl;
    @SerializedName("second_class")
    public String secondClass;
    @SerializedName("second_class_text")
    public String secondClassText;
    @SerializedName("bid_times")
    public int bidTimes;
    @SerializedName("bid_times_text")
    public String bidTimesText;
    @SerializedName("visit_num")
    public int visitNum;
    /**
     * visit_status holds the code (0 in the sample) and visit_status_text its label, 未申请. A
     * missing key leaves the int at 0.
     */
    @SerializedName("visit_status")
    public int visitStatus;
    @SerializedName("visit_status_text")
    public String visitStatusText;
}
