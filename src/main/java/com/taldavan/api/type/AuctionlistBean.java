/*
 * Gson model for one row of an auction list. It covers AuctionObjBean's fields and adds object
 * title, image, category, grab type, visit and public flags. Every field, including ids, counts
 * and flags, is a String, so numbers arrive as text.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AuctionlistBean {

    /**
     * auction_id : 8052389
     * object_id : 100097
     * object_title : 工程机械-塔吊
     * start_price : 166666.67
     * start_time : 2022-05-16 17:08:00
     * auction_status_text : 未开拍
     * auction_status : upcoming
     * bid_times : 0
     * bid_times_text : 第一拍
     * court_id :
     * court_name :
     * from_where : auctiondemo
     * from_where_text : 轮候
     * from_where_url :
     * create_time : 1970-01-01 08:00:00
     * visit_num : 0
     * second_class : TechnologyEquipmentMachine
     * second_class_text : 设备
     * grabtype : 40019
     * visit_status : 0
     * visit_status_text : 未申请
     * is_public : 1
     */

    @SerializedName("auction_id")
    public String auctionId;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("start_price")
    public String startPrice;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("auction_status_text")
    public String auctionStatusText;
    /**
     * auction_status carries the code (upcoming in the sample) and auction_status_text its label
     * (未开拍). The same code-and-label pairing holds for bid_times, from_where, second_class and
     * visit_status.
     */
    @SerializedName("auction_status")
    public String auctionStatus;
    @SerializedName("bid_times")
    public String bidTimes;
    @SerializedName("bid_times_text")
    public String bidTimesText;
    /**
     * court_id and court_name can be empty strings, as in the sample, rather than absent.
     */
    @SerializedName("court_id")
    public String courtId;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("from_where")
    public String fromWhere;
    @SerializedName("from_where_text")
    public String fromWhereText;
    @SerializedName("from_where_url")
    public String fromWhereUrl;
    @SerializedName("create_time")
    public String createTime;
    /**
     * visit_num and is_public are text such as 0 and 1 here, and need parsing before any numeric
     * test.
     */
    @SerializedName("visit_num")
    public String visitNum;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("second_class")
    public String secondClass;
    @SerializedName("second_class_text")
    public String secondClassText;
    @SerializedName("grabtype")
    public String grabtype;
    @SerializedName("visit_status")
    public String visitStatus;
    @SerializedName("visit_status_text")
    public String visitStatusText;
    @SerializedName("is_public")
    public String isPublic;
}
