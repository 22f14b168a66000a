/*
 * Gson model of a response envelope: a status code and message, plus a data object holding a
 * remark, an address and a list of images, each with an id and a url.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Noticetaskbean {

    /**
     * Stays null when the response has no "data" key, so check it before reading remark, address
     * or imgPath.
     */
    @SerializedName("data")
    public DataDTO data;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public int status;

    public static class DataDTO {

        @SerializedName("remark")
        public String remark;
        @SerializedName("address")
        public String address;
        /**
         * Each element maps one JSON object with img_id and url.
         */
        @SerializedName("img_path")
        public List<ImgPathDTO> imgPath;

        public static class ImgPathDTO {

            @SerializedName("img_id")
            public int imgId;
            @SerializedName("url")
            public String url;
        }
    }
}
