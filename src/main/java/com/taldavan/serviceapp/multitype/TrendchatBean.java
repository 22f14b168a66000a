/*
 * Describes a JSON response for Gson: a status, a message and a data object, each field mapped
 * from the key named in its SerializedName annotation. DataDTO carries location and class strings,
 * a price summary, a block of float counters and two lists of listing entries. Prices arrive as
 * strings while the hot-info counters are floats. The two list entry classes differ only in
 * start_time versus end_time and in their extra integer field.
 */
package com.taldavan.serviceapp.multitype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendchatBean {

    /**
     * Keys missing from the payload leave fields at their Java defaults: 0 for numbers, and null
     * for strings, objects and lists.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("province")
        public String province;
        @SerializedName("city")
        public String city;
        @SerializedName("district")
        public String district;
        @SerializedName("second_class")
        public String secondClass;
        @SerializedName("second_class_name")
        public String secondClassName;
        @SerializedName("area_code")
        public String areaCode;
        @SerializedName("floor_area")
        public String floorArea;
        /**
         * Kept as a string, so callers must parse it before doing arithmetic.
         */
        @SerializedName("start_price")
        public String startPrice;
        @SerializedName("zc_cj_info")
        public ZcCjInfoDTO zcCjInfo;
        @SerializedName("zc_hot_info")
        public ZcHotInfoDTO zcHotInfo;
        /**
         * Either list may be null when its key is absent, so check before iterating.
         */
        @SerializedName("object_dynamic")
        public List<ObjectDynamicDTO> objectDynamic;
        @SerializedName("auction_dynamic")
        public List<AuctionDynamicDTO> auctionDynamic;

        public static class ZcCjInfoDTO {

            /**
             * All four price values are strings, so the same parsing caveat applies.
             */
            @SerializedName("appraise_price")
            public String appraisePrice;
            @SerializedName("expected_prices")
            public String expectedPrices;
            @SerializedName("start_price")
            public String startPrice;
            @SerializedName("discount_rate")
            public String discountRate;
        }

        public static class ZcHotInfoDTO {

            /**
             * Counters are floats, so a JSON integer such as 42 reads as 42.0.
             */
            @SerializedName("visit_count")
            public float visitCount;
            @SerializedName("looker_num")
            public float lookerNum;
            @SerializedName("reminder_num")
            public float reminderNum;
            @SerializedName("yx_count")
            public float yxCount;
            @SerializedName("applyer_num")
            public float applyerNum;
            @SerializedName("crm_count")
            public float crmCount;
        }

        public static class ObjectDynamicDTO {

            @SerializedName("object_title")
            public String objectTitle;
            @SerializedName("org_name")
            public String orgName;
            @SerializedName("measure_area")
            public String measureArea;
            @SerializedName("initial_price")
            public String initialPrice;
            @SerializedName("start_time")
            public String startTime;
            /**
             * setnum has no SerializedName, so its JSON key depends on the Gson naming policy in
             * use. It defaults to 0 and can be set through setSetnum.
             */
            public int setnum;

            public int getSetnum() {
                return setnum;
            }

            public void setSetnum(int setnum) {
                this.setnum = setnum;
            }
        }

        public static class AuctionDynamicDTO {

            @SerializedName("object_title")
            public String objectTitle;
            @SerializedName("org_name")
            public String orgName;
            @SerializedName("measure_area")
            public String measureArea;
            @SerializedName("initial_price")
            public String initialPrice;
            /**
             * Auction entries carry end_time where object entries carry start_time.
             */
            @SerializedName("end_time")
            public String endTime;
            /**
             * This is the auction-entry counterpart of setnum, likewise without an annotation and
             * defaulting to 0.
             */
            public int setnumtwo;

            public int getSetnumtwo() {
                return setnumtwo;
            }

            public void setSetnumtwo(int setnumtwo) {
                this.setnumtwo = setnumtwo;
            }
        }
    }
}
