/*
 * Gson model for a response whose data describes one object: its id and title, a status, a maximum
 * count, a start time, several integer ids and flags, and an address.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

public class visitdetailBean {

    @SerializedName("data")
    public DataDTO data;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public int status;

    public static class DataDTO {

        @SerializedName("object_id")
        public String objectId;
        @SerializedName("object_title")
        public String objectTitle;
        /**
         * This status belongs to the object and is separate from the envelope's status field.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("max_count")
        public int maxCount;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("auction_id")
        public int auctionId;
        @SerializedName("type_id")
        public int typeId;
        @SerializedName("is_realon")
        public int isRealon;
        /**
         * Typed as Object, so Gson fills it with whatever JSON shape arrives (string, number, map,
         * list or null), and callers must check its runtime type before use.
         */
        @SerializedName("address")
        public Object address;
        @SerializedName("plain_id")
        public int plainId;
    }
}
