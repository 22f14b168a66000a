/*
 * Gson target for a response carrying status, message and a data block with an object title, an
 * object id and two int ids.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

public class TaskvisitshowBean {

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
        /**
         * courtId and auctionId are ints while objectId is a string, so missing numeric keys read
         * as 0.
         */
        @SerializedName("court_id")
        public int courtId;
        @SerializedName("auction_id")
        public int auctionId;
    }
}
