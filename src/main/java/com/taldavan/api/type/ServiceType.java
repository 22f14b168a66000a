/*
 * Wraps a service list response, holding status, message and user type, the now_order_count list,
 * and the Service entries decoded from the data key.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceType {
    /**
     * message :
     * user_type : 4
     * `now_order_count`: [
     * `ocount`: 2,
     * `order_type_id`: 1
     * },
     * {
     * `ocount`: 2,
     * `order_type_id`: 2
     * }
     * ]
     * status : 1
     */

    @SerializedName("message")
    public String message;
    /**
     * 1 为经纪人
     * 2 为贷款助理
     * 3 服务者展示层
     * 4 为总后台管理员
     */
    @SerializedName("user_type")
    public int userType;
    /**
     * status : 1
     */

    @SerializedName("status")
    public int status;

    @SerializedName("now_order_count")
    public List<String> nowOrderCount;

    /**
     * The list starts empty, and Gson runs the no-argument constructor, so a response without a
     * data key leaves an empty list rather than null.
     */
    @SerializedName("data")
    public ArrayList<Service> services = new ArrayList<Service>();


}
