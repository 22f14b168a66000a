/*
 * Wraps a status, message and data section whose message and counters sit in static nested
 * classes, so each can be created without its enclosing object. CountDTO holds the same counter
 * keys as Index.Data, kept as strings.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class QsIndex {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("msg")
        public MsgDTO msg;

        /**
         * Under the count key here, matching where Index reads its counters.
         */
        @SerializedName("count")
        public CountDTO count;

        public static class MsgDTO {
            @SerializedName("title")
            public String title;
            @SerializedName("content")
            public String content;
        }

        /**
         * All seven counters are strings, so numbers in the response arrive as text.
         */
        public static class CountDTO {
            @SerializedName("today_entrust")
            public String todayEntrust;
            @SerializedName("today_deal")
            public String todayDeal;
            @SerializedName("inquest_count_today")
            public String inquestCountToday;
            @SerializedName("plan_count_today")
            public String planCountToday;
            @SerializedName("today_task")
            public String todayTask;
            @SerializedName("over_today")
            public String overToday;
            @SerializedName("ye_entrust")
            public String yeEntrust;
        }
    }
}
