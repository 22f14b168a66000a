/*
 * Holds the detail of a single product order with every field a string, so counts such as
 * goods_num and prices arrive as text and need parsing before any arithmetic.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class ProductOrderDetail {

    @SerializedName("fact_price")
    public String factPrice;

    @SerializedName("goods_num")
    public String goodsNum;

    @SerializedName("id")
    public String id;

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("name")
    public String name;

    @SerializedName("order_num")
    public String orderNum;

    @SerializedName("order_time")
    public String orderTime;

    /**
     * Kept apart from id and orderNum, each filled from its own key.
     */
    @SerializedName("out_trade_no")
    public String outTradeNo;

    @SerializedName("phone")
    public String phone;

    @SerializedName("price")
    public String price;

    @SerializedName("total_price")
    public String totalPrice;

    @SerializedName("trade_status")
    public String tradeStatus;

    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("pro_price")
    public String proPrice;
}
