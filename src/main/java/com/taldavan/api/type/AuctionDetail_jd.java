/*
 * Response envelope, parsed by Gson, for an auction detail whose payload is the nested DataDTO;
 * code is 200 in the sample. DataDTO carries largely the same fields as AuctionDetail but is a
 * separate type. It has a single set of organisation bank fields, filled from the c_-prefixed
 * keys.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AuctionDetail_jd {

    /**
     * code : 200
     * data : {"auction_status":"开拍","start_price":"333.00","start_time":"2022-08-13 17:00:34","bid_times":"0","bid_records":[],"deal_price":"0.00","bond_price":"127300.00","priority":"无","object_id":100497,"object_title":"测试标的物","appraise_price":"200000.00","increase_rate":"100.00","market_price":"167960.49","instructions":"","announcement":"","bid_period":"5","c_org_bank":"bbbbbbbbbb","c_org_account_num":"4341546788","c_org_account":"aaaaaaaaaa","from_where":"货币","from_where_url":"","bid_type":"拍卖会","period_type":"小时","remider_num":"1","looker_num":"0","applyer_num":"0"}
     * message : 返回数据
     */

    @SerializedName("code")
    public int code;
    /**
     * A missing data key leaves this field null, so read code or check data before reading its
     * fields.
     */
    @SerializedName("data")
    public DataDTO data;
    @SerializedName("message")
    public String message;

    /**
     * Every field is a String, even the counts and object_id, which the sample shows as the bare
     * number 100497. Gson reads such numbers as their text.
     */
    public static class DataDTO {
        /**
         * auction_status : 开拍
         * start_price : 333.00
         * start_time : 2022-08-13 17:00:34
         * bid_times : 0
         * bid_records : []
         * deal_price : 0.00
         * bond_price : 127300.00
         * priority : 无
         * object_id : 100497
         * object_title : 测试标的物
         * appraise_price : 200000.00
         * increase_rate : 100.00
         * market_price : 167960.49
         * instructions :
         * announcement :
         * bid_period : 5
         * c_org_bank : bbbbbbbbbb
         * c_org_account_num : 4341546788
         * c_org_account : aaaaaaaaaa
         * from_where : 货币
         * from_where_url :
         * bid_type : 拍卖会
         * period_type : 小时
         * remider_num : 1
         * looker_num : 0
         * applyer_num : 0
         */

        @SerializedName("auction_status")
        public String auctionStatus;
        /**
         * Prices arrive as text, with two decimals in the sample (for example 333.00), and must be
         * parsed before any comparison or arithmetic.
         */
        @SerializedName("start_price")
        public String startPrice;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("bid_times")
        public String bidTimes;
        @SerializedName("deal_price")
        public String dealPrice;
        @SerializedName("bond_price")
        public String bondPrice;
        @SerializedName("priority")
        public String priority;
        @SerializedName("object_id")
        public String subjectId;
        @SerializedName("object_title")
        public String subjectTitle;
        @SerializedName("appraise_price")
        public String appraisePrice;
        @SerializedName("increase_rate")
        public String increaseRate;
        @SerializedName("market_price")
        public String marketPrice;
        @SerializedName("should_know")
        public String instructions;
        @SerializedName("announcement")
        public String announcement;
        @SerializedName("bid_period")
        public String periodBid;
        /**
         * The c_org_* keys fill orgBank, orgAccountNum and orgAccount here, unlike AuctionDetail,
         * where those keys go to the fields ending in c.
         */
        @SerializedName("c_org_bank")
        public String orgBank;
        @SerializedName("c_org_account_num")
        public String orgAccountNum;
        @SerializedName("c_org_account")
        public String orgAccount;
        @SerializedName("from_where")
        public String fromWhere;
        @SerializedName("from_where_url")
        public String fromWhereUrl;
        /**
         * bid_type and period_type hold text such as 拍卖会 and 小时 in the sample rather than codes,
         * so compare them as strings.
         */
        @SerializedName("bid_type")
        public String bidType;
        @SerializedName("period_type")
        public String periodType;
        /**
         * The counts are Strings such as 1 and 0, so parse them before summing.
         */
        @SerializedName("reminder_num")
        public String remiderNum;
        @SerializedName("looker_num")
        public String lookerNum;
        @SerializedName("applyer_num")
        public String applyerNum;
        @SerializedName("bid_records")
        public String bidRecords;
    }
}
