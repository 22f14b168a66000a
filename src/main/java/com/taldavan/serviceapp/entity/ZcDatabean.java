/*
 * Gson model for a response envelope holding a status, a message and a data object with two
 * parallel blocks of sale figures, one under qw_info and one under lp_info. Each JSON key is bound
 * to its field by @SerializedName, so fields can be renamed without breaking parsing. Both blocks
 * carry the same counters, sale rate and area, and only the qw block adds a price.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

public class ZcDatabean {

    @SerializedName("data")
    public DataDTO data;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public int status;

    public static class DataDTO {

        @SerializedName("qw_info")
        public QwInfoDTO qwInfo;
        @SerializedName("lp_info")
        public LpInfoDTO lpInfo;

        public static class QwInfoDTO {

            /**
             * Sale rate, area and price arrive as strings, so any arithmetic on them needs parsing
             * first, while the three counters are already ints.
             */
            @SerializedName("sale_rate")
            public String saleRate;
            @SerializedName("area")
            public String area;
            @SerializedName("is_done_num")
            public int isDoneNum;
            @SerializedName("is_start_num")
            public int isStartNum;
            @SerializedName("is_failure_num")
            public int isFailureNum;
            @SerializedName("price")
            public String price;
        }

        public static class LpInfoDTO {

            @SerializedName("sale_rate")
            public String saleRate;
            @SerializedName("area")
            public String area;
            @SerializedName("is_done_num")
            public int isDoneNum;
            @SerializedName("is_start_num")
            public int isStartNum;
            @SerializedName("is_failure_num")
            public int isFailureNum;
        }
    }
}
