/*
 * Gson-mapped detail of one viewing visit, with object, court, auction, city, status, companion,
 * start time, judge and source type.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class VisitDetail {
    /**
     * type : 房产看样
     * object_id : 493035
     * title : 湖南省长沙市天心区92.19平方米两室一厅一卫 住宅增加
     * status : 1
     * court : 测试法院2
     * start_time : 2017-10-14 12:00
     */

    @SerializedName("object_id")
    public String id;
    /**
     * Fields read only their mapped keys, so the sample's title, court and type keys fill nothing;
     * title comes from object_title, court from court_name and type from grabtype.
     */
    @SerializedName("object_title")
    public String title;
    @SerializedName("second_class")
    public String second_class;
    @SerializedName("court_id")
    public String courtId;
    @SerializedName("auction_id")
    public String auctionId;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("status")
    public int status;
    @SerializedName("accompany_name")
    public String partner;
    @SerializedName("court_name")
    public String court;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("judge_name")
    public String judge;

    @SerializedName("grabtype")
    public String type;
}
