/*
 * Maps one page of a paged JSON list through Gson. current_page, last_page, per_page and total
 * describe the paging, and status is read as an int. data holds one DataDTO per entry; each entry
 * pairs id fields with coded states and their display text.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeTaskinquestdetailBean {

    /**
     * current_page : 1
     * last_page : 1
     * per_page : 250
     * total : 4
     */

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("status")
    public int status;
    @SerializedName("total")
    public int total;
    @SerializedName("data")
    public List<DataDTO> data;

    /**
     * assign_id, inquest_id, object_id and is_entrust are Strings here, while if_done and type_id
     * are ints. A numeric JSON value read into a String field arrives as its text. A missing key
     * leaves its field null for a String or 0 for an int.
     */
    public static class DataDTO {
        /**
         * assign_id : 70
         * start_time : 2021-02-08
         * is_entrust_text : 未确认接受
         * if_done_text : 待处理
         * if_done : 1
         * type_id : 2
         * type_id_text : 现场勘验
         * inquest_id : 165
         * object_id : 66
         * is_entrust : 0
         */

        @SerializedName("assign_id")
        public String assignId;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("is_entrust_text")
        public String isEntrustText;
        @SerializedName("if_done_text")
        public String ifDoneText;
        @SerializedName("if_done")
        public int ifDone;
        @SerializedName("type_id")
        public int typeId;
        @SerializedName("type_id_text")
        public String typeIdText;
        @SerializedName("inquest_id")
        public String inquestId;
        @SerializedName("object_id")
        public String objectId;
        @SerializedName("user_real_name")
        public String userRealName;
        @SerializedName("is_entrust")
        public String isEntrust;
    }
}
