/*
 * Wraps an order list response: status, message, a count section of sums and a list of order rows.
 * Count and Data are inner classes, so plain code needs a ProductOrder instance to build either.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductOrder {

    @SerializedName("count")
    public Count count;

    @SerializedName("data")
    public List<Data> data;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public int status;

    public class Count {

        @SerializedName("count_sum")
        public String countSum;

        @SerializedName("price_sum")
        public String priceSum;
    }

    public class Data {

        @SerializedName("customer_id")
        public String customerId;

        /**
         * factPrice and price are separate keys kept as strings; nothing here computes one from
         * the other.
         */
        @SerializedName("fact_price")
        public String factPrice;

        @SerializedName("goods_id")
        public String goodsId;

        /**
         * goodsNum and isItem are the row's only ints and decode as 0 when absent.
         */
        @SerializedName("goods_num")
        public int goodsNum;

        @SerializedName("id")
        public String id;

        @SerializedName("img_url")
        public String imgUrl;

        @SerializedName("is_item")
        public int isItem;

        @SerializedName("name")
        public String name;

        @SerializedName("object_id")
        public String objectId;

        @SerializedName("order_time")
        public String orderTime;

        @SerializedName("phone")
        public String phone;

        @SerializedName("price")
        public String price;

        @SerializedName("trade_status")
        public String tradeStatus;
    }
}
