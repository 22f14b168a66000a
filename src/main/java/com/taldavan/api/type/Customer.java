/*
 * Customer record that Gson binds from JSON and that is passed around through Java serialization,
 * with the nested CodeInfoDTO holding region codes. The constructor sets every field, so building
 * one by hand means supplying all thirteen values in parameter order.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Customer implements Serializable {

    @SerializedName("real_name")
    public String name;

    @SerializedName("phone_num")
    public String phone;

    /**
     * if_signed arrives as an int flag and stays 0 when the key is absent.
     */
    @SerializedName("if_signed")
    public int signed;

    @SerializedName("id_card_number")
    public String idCard;

    @SerializedName("demand")
    public int demand;

    @SerializedName("demand_id")
    public String demandId;

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customerId;


    @SerializedName("phone_num_all")
    public String phone_num_all;  //客户团电话号码

    @SerializedName("auction_id")
    public String auction_id;

    @SerializedName("code_info")
    public CodeInfoDTO codeInfo;


    @SerializedName("time_type")
    public int time_type; //  1：控价 2：销价

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    /**
     * plan_id has no SerializedName, so Gson binds it by the field name plan_id.
     */
    public String plan_id;

    public Customer(String name, String phone, int signed, String idCard, int demand, String demandId, String id, String customerId, String phone_num_all, String auction_id, String plan_id, int time_type, CodeInfoDTO codeInfo) {
        this.name = name;
        this.phone = phone;
        this.signed = signed;
        this.idCard = idCard;
        this.demand = demand;
        this.demandId = demandId;
        this.id = id;
        this.customerId = customerId;
        this.phone_num_all = phone_num_all;
        this.auction_id = auction_id;
        this.plan_id = plan_id;
        this.time_type = time_type;
        this.codeInfo = codeInfo;
    }

    /**
     * Must stay Serializable because Customer holds an instance of it: Java serialization throws
     * NotSerializableException on a non-transient field whose object is not serializable.
     */
    public static class CodeInfoDTO implements Serializable {
        /**
         * city_code : 130600
         * province_code : 130000
         * area_code : 130604
         */

        @SerializedName("city_code")
        public String cityCode;
        @SerializedName("province_code")
        public String provinceCode;
        @SerializedName("area_code")
        public String areaCode;
    }
}
