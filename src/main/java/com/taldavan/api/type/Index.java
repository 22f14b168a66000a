/*
 * Carries two nested JSON objects, one of counters and one with a message title. Both nested
 * classes are non-static, so code outside an Index instance cannot create them with a plain new.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Index {

    /**
     * Filled from the key count, not data.
     */
    @SerializedName("count")
    public Data data;

    @SerializedName("msg")
    public Msg msg;

    public class Msg {

        @SerializedName("title")
        public String title;
    }

    public class Data {

        @SerializedName("inquest_count_today")
        public String inquestCount; // 待执行实勘数量

        @SerializedName("over_today")
        public String overToday;

        @SerializedName("plan_count_today")
        public String planCount; // 待执行方案数量

        @SerializedName("today_deal")
        public String todayDeal; // 今日成交数量

        @SerializedName("today_entrust")
        public String todayEntrust;

        @SerializedName("today_task")
        public String todayTask; // 今日任务数量

        @SerializedName("ye_entrust")
        public String yeEntrust;
    }
}
