/*
 * Gson model for one page of customers: the paging fields plus that page's rows in data. In the
 * sample, 127 customers at 10 per page give last_page 13, since 127 / 10 rounds up to 13.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomerListBean {


    /**
     * current_page : 1
     * last_page : 13
     * per_page : 10
     * total : 127
     */

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("total")
    public int total;
    /**
     * Rows are DataDTO, which is Serializable, so a single row can be handed on through Java
     * serialization; the outer page object is not Serializable.
     */
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        /**
         * id : 659
         * sex : 男
         * item_province : 重庆
         * item_city : 重庆市
         * item_county : 北碚区
         * add_time : 2022-05-12 09:23:17
         * join_time : 无
         */

        @SerializedName("id")
        public String id;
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
        /**
         * join_time holds the text 无 in the sample when there is no join time, so it is not always
         * a parsable date.
         */
        @SerializedName("join_time")
        public String joinTime;
    }
}
