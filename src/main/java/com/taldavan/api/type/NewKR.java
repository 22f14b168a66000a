/*
 * Wraps a status and a data section with four parts: single duty and intention summaries and lists
 * of court and auction rows. DataBean is static, but its four bean classes are inner classes of
 * it, so plain code needs a DataBean instance to create any of them. Rates and most counts come in
 * as strings, while the auction counts are ints that decode as 0 when absent.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewKR {

    @SerializedName("status")
    public int status;
    @SerializedName("data")
    public DataBean data;

    /**
     * Static nested, so it can be created without an enclosing NewKR.
     */
    public static class DataBean {

        @SerializedName("duty")
        public DutyBean duty;
        @SerializedName("intention")
        public IntentionBean intention;
        @SerializedName("court")
        public List<CourtBean> court;
        @SerializedName("auction")
        public List<AuctionBean> auction;

        public class DutyBean {

            @SerializedName("input_num")
            public String inputNum;
            /**
             * Decoded from total_num, the same key IntentionBean uses for its own totalNum.
             */
            @SerializedName("total_num")
            public String totalNum;
            @SerializedName("input_rate")
            public String inputRate;
            @SerializedName("look_num")
            public String lookNum;
            @SerializedName("com_rate")
            public String comRate;
            @SerializedName("look_rate")
            public String lookRate;
        }

        public class IntentionBean {

            @SerializedName("num")
            public String num;
            @SerializedName("total_num")
            public String totalNum;
            @SerializedName("sign_num")
            public String signNum;
            @SerializedName("rate")
            public String rate;
            /**
             * Filled from total_time, next to the count and rate fields.
             */
            @SerializedName("total_time")
            public String totalTime;
        }

        public class CourtBean {

            @SerializedName("court_id")
            public String courtId;
            @SerializedName("court_name")
            public String courtName;
        }

        public class AuctionBean {

            @SerializedName("auction_num")
            public int auctionNum;
            @SerializedName("title")
            public String title;
            @SerializedName("entrust_num")
            public int entrustNum;
            @SerializedName("com_rate")
            public String comRate;
            /**
             * entrustDoneNum and platDoneNum are ints read from entrust_done_num and
             * plat_done_num.
             */
            @SerializedName("entrust_done_num")
            public int entrustDoneNum;
            @SerializedName("plat_done_num")
            public int platDoneNum;
            @SerializedName("prin_rate")
            public String prinRate;
            @SerializedName("up_prerate")
            public String upPrerate;
            @SerializedName("up_rate")
            public String upRate;
        }
    }
}
