/*
 * Gson model of a customer demand: who asked (name, phone, identity), two sets of region fields
 * (plain and item_-prefixed), price and area bounds, an asset class, and linked auction and object
 * ids. Every value is a String.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

/**
 * 客户：待办
 */

public class Demandinfobean {


    /**
     * id : 5s
     * name : dsd
     * identity : sds
     * visit_type : sd
     * desc_info : s
     * province :
     * city :
     * county :
     * item_province : 北京
     * item_city :
     * item_county :
     * min_price : 10
     * max_price : 12
     * min_area : 12
     * max_area : 23
     * second_class : CashAssetInfo
     * son_class : 货币
     * auction_id : 344
     * object_id : 23323
     */

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("phone_num")
    public String phoneNum;
    @SerializedName("identity")
    public String identity;
    @SerializedName("visit_type")
    public String visitType;
    @SerializedName("desc_info")
    public String descInfo;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("county")
    public String county;
    @SerializedName("item_province")
    public String itemProvince;
    @SerializedName("item_city")
    public String itemCity;
    @SerializedName("item_county")
    public String itemCounty;
    /**
     * The bounds are Strings, such as 10 and 12 in the sample, so parse them before comparing: in
     * text order 100 sorts before 12.
     */
    @SerializedName("min_price")
    public String minPrice;
    @SerializedName("max_price")
    public String maxPrice;
    @SerializedName("min_area")
    public String minArea;
    @SerializedName("max_area")
    public String maxArea;
    /**
     * second_class is a code such as CashAssetInfo, while son_class holds text such as 货币.
     */
    @SerializedName("second_class")
    public String secondClass;
    @SerializedName("son_class")
    public String sonClass;
    @SerializedName("auction_id")
    public String auctionId;
    @SerializedName("object_id")
    public String objectId;
}
