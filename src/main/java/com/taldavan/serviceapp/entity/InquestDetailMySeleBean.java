/*
 * Wraps a single JSON record for Gson: data holds one DataDTO, with status and message beside it.
 * The DataDTO pairs coded values with their display text, such as second_class with
 * second_class_text and if_done with if_done_text.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

public class InquestDetailMySeleBean {


    /**
     * status : 1
     */

    @SerializedName("data")
    public DataDTO data;
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;


    /**
     * Unlike the list entries in ChangeTaskinquestdetailBean, object_id, assign_id and is_entrust
     * are ints here. Gson rejects a non-numeric value for these fields, and an absent key leaves
     * 0.
     */
    public static class DataDTO {
        /**
         * start_time : 2020-07-23
         * object_title : 房屋所占国有划拨土地使用权
         * court_name : 公共资源交易中心
         * second_class : 11
         * second_class_text : 勘验
         * object_id : 1
         * user_id : 1
         * is_entrust_text : 确认接受
         * img_path : public/inquest_img/20200723/965118dadd6dd9d8c7647ae9167f606d.jpg
         * assign_id : 1
         * is_entrust : 2
         * if_done_text : 已完成
         * if_done : 2
         */

        @SerializedName("start_time")
        public String startTime;
        @SerializedName("object_title")
        public String objectTitle;
        @SerializedName("court_name")
        public String courtName;
        @SerializedName("second_class")
        public String secondClass;
        @SerializedName("second_class_text")
        public String secondClassText;
        @SerializedName("object_id")
        public int objectId;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("is_entrust_text")
        public String isEntrustText;
        @SerializedName("img_path")
        public String imgPath;
        @SerializedName("assign_id")
        public int assignId;
        @SerializedName("is_entrust")
        public int isEntrust;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("if_done_text")
        public String ifDoneText;
        @SerializedName("if_done")
        public int ifDone;
    }
}
