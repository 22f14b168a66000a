/*
 * One customer from a search, with the same keys as a CustomerListBean row. Here id is an int, so
 * Gson accepts a numeric id but fails on non-numeric text.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class CustomerSearchBean {


    /**
     * id : 37
     * sex : 男
     * item_province : 海南省
     * item_city : 海口市
     * item_county : 龙华区
     * add_time : 2022-06-08 11:56:24
     * join_time : 无
     */

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("sex")
    public String sex;
    @SerializedName("phone_num")
    public String phoneNum;
    @SerializedName("item_province")
    public String itemProvince;
    @SerializedName("item_city")
    public String itemCity;
    @SerializedName("item_county")
    public String itemCounty;
    @SerializedName("add_time")
    public String addTime;
    @SerializedName("join_time")
    public String joinTime;
}
