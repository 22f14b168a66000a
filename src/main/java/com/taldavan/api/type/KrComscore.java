/*
 * Wraps a status and a list of comment rows, each holding names, court, score and text, all
 * decoded as strings.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KrComscore {

    @SerializedName("status")
    public int status;
    @SerializedName("data")
    public List<DataBean> data;

    /**
     * Static nested, so it can be created without an enclosing KrComscore.
     */
    public static class DataBean {

        @SerializedName("id")
        public String id;
        @SerializedName("real_name")
        public String realName;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("comment_score")
        public String commentScore;
        @SerializedName("mark_content")
        public String markContent;
        @SerializedName("court_name")
        public String courtName;
        @SerializedName("comment_content")
        public String commentContent;
        /**
         * Keeps the djlsh key name as it stands.
         */
        @SerializedName("djlsh")
        public String djlsh;
    }
}
