/*
 * Gson target for a task detail response: status and message plus one data block of strings
 * covering the object, address, type, assignment, user and start time.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

public class TaskinquestdetailBean {

    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {
        @SerializedName("object_title")
        public String objectTitle;
        @SerializedName("object_id")
        public String objectId;
        @SerializedName("address")
        public String address;
        /**
         * The Java names typeid and user_real_name differ in style from the fields around them,
         * but the annotations keep the JSON keys type_id and user_real_name. Every id in this
         * block is a String.
         */
        @SerializedName("type_id")
        public String typeid;
        @SerializedName("assign_id")
        public String assignId;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("user_real_name")
        public String user_real_name;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("open_standard")
        public String openStandard;
    }
}
