/*
 * Groups four JSON sections into one object: lists of auction and court rows plus single service
 * and task summaries. Every nested class is non-static, so each instance carries a hidden
 * reference to an enclosing KR, and plain code can only create one through a KR instance. Rates
 * and most counts are strings, while the auction and entrust counts are ints that decode as 0 when
 * absent.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KR {

    @SerializedName("auction")
    public List<KrAuction> auctions;

    @SerializedName("court")
    public List<KrCourt> courts;

    @SerializedName("service")
    public KrService service;

    @SerializedName("task")
    public KrTask task;

    public class KrAuction {

        @SerializedName("auction_num")
        public int auctionNum;

        @SerializedName("auction_rate")
        public String auctionRate;

        @SerializedName("com_rate")
        public String comRate;

        @SerializedName("deal_rate")
        public String dealRate;

        @SerializedName("entrust_num")
        public int entrustNum;

        @SerializedName("rate")
        public String rate;

        @SerializedName("title")
        public String title;
    }

    /**
     * Has no fields, and no field of KR refers to it.
     */
    public class KrComment {

    }

    public class KrCourt {

        /**
         * id and name come from court_id and court_name.
         */
        @SerializedName("court_id")
        public String id;

        @SerializedName("court_name")
        public String name;
    }

    public class KrService {

        @SerializedName("bespeak_sign_num")
        public String bespeakSign;

        @SerializedName("bespeak_total_num")
        public String bespeakTotal;

        @SerializedName("sign_rate")
        public String signRate;

        @SerializedName("tele_num")
        public String teleNum;

        /**
         * Filled from the tele_total_time key.
         */
        @SerializedName("tele_total_time")
        public String teteTime;
    }

    public class KrTask {

        @SerializedName("input_deal_num")
        public String inputDealNum;

        @SerializedName("input_num")
        public String inputNum;

        @SerializedName("input_rate")
        public String inputRate;

        @SerializedName("look_deal_num")
        public String lookDealNum;

        @SerializedName("look_num")
        public String lookNum;

        @SerializedName("look_rate")
        public String lookRate;
    }
}
