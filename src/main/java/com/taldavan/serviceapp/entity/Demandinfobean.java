/*
 * Gson target for one demand record: price and area bounds, location fields, contact details and
 * linked ids. Every field is a String, numbers included, so the price and area bounds must be
 * parsed before they are compared. As text, "5" sorts above "30". A key absent from the JSON
 * leaves its field null.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

/*
 * @描述       需求信息
 *
 */
public class Demandinfobean {


    /**
     * desc_info : 测试1
     * min_price : 3
     * id : 1
     * max_price : 30
     * identity : 评估师
     * visit_type : 上门服务
     * max_area : 60
     * min_area : 2
     * item_province : 安徽省
     * item_city : 黄山市
     * item_county : 屯溪区
     */

    @SerializedName("desc_info")
    public String descInfo;
    @SerializedName("name")
    public String name;
    @SerializedName("min_price")
    public String minPrice;
    @SerializedName("phone_num")
    public String phoneNum;
    @SerializedName("id")
    public String id;
    @SerializedName("max_price")
    public String maxPrice;
    @SerializedName("identity")
    public String identity;
    @SerializedName("visit_type")
    public String visitType;
    @SerializedName("max_area")
    public String maxArea;
    @SerializedName("min_area")
    public String minArea;
    @SerializedName("item_province")
    public String itemProvince;
    @SerializedName("item_city")
    public String itemCity;
    @SerializedName("item_county")
    public String itemCounty;
    @SerializedName("second_class")
    public String secondClass;
    @SerializedName("son_class")
    public String sonClass;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("auction_id")
    public String auctionId;
}
