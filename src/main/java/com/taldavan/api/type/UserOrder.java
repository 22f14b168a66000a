/*
 * Gson-mapped order summary response, holding status and message, a Count totals object, and a
 * list of Data rows with one row per order.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserOrder {


    /**
     * status : 1
     * message :
     * count : {"order_count":2,"order_amount":3239,"order_sum":99261.41}
     */

    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    /**
     * order_count : 2
     * order_amount : 3239
     * order_sum : 99261.41
     */

    @SerializedName("count")
    public Count count;
    /**
     * id : 2
     * share_id : 3
     * order_id : 20171213090636100321657886
     * customer_id : 14
     * object_id : 496181
     * order_num : 1667.00
     * order_time : 2017-12-13 09:02:43
     * price : 1667.00
     */

    @SerializedName("data")
    public List<Data> data;

    /**
     * Each row keeps ids, amounts and times as strings, so the sample prices of 1667.00 keep their
     * two decimals and need parsing before they can be summed.
     */
    public class Data {
        @SerializedName("id")
        public String id;
        @SerializedName("share_id")
        public String shareId;
        /**
         * Kept as a String; the sample order id has 26 digits, which is more than a long can hold.
         */
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("customer_id")
        public String customerId;
        @SerializedName("object_id")
        public String objectId;
        @SerializedName("object_title")
        public String objectTitle;
        @SerializedName("phone")
        public String phone;
        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("order_time")
        public String orderTime;
        @SerializedName("object_image")
        public String objectImage;
        @SerializedName("price")
        public String price;
    }

    /**
     * The totals block from the count key. orderCount is an int, while orderAmount and orderSum
     * are doubles, so a sum such as the sample's 99261.41 keeps its fraction.
     */
    public class Count {
        @SerializedName("order_count")
        public int orderCount;
        @SerializedName("order_amount")
        public double orderAmount;
        @SerializedName("order_sum")
        public double orderSum;
    }
}
