/*
 * Wraps a response with a status, a message and a list of entries, each holding its own integer
 * status and type; any missing int decodes as 0.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoMessageBean {

    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public int status;

    public static class DataDTO {

        @SerializedName("status")
        public int status;
        @SerializedName("type")
        public int type;
    }
}
