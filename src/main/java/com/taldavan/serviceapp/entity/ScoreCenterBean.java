/*
 * Gson target for a score response: a status and message plus sum and month blocks, each holding a
 * score total, an additional score and a percent as ints.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

public class ScoreCenterBean {

    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("sum")
    public SumDTO sum;
    @SerializedName("month")
    public MonthDTO month;

    /**
     * SumDTO and MonthDTO share field names and keys, yet they are distinct types, so one cannot
     * be assigned to the other.
     */
    public static class SumDTO {
        @SerializedName("score_sum")
        public int scoreSum;
        @SerializedName("additional_score")
        public int additionalScore;
        @SerializedName("percent")
        public int percent;
    }

    public static class MonthDTO {
        @SerializedName("score_sum")
        public int scoreSum;
        @SerializedName("additional_score")
        public int additionalScore;
        @SerializedName("percent")
        public int percent;
    }
}
