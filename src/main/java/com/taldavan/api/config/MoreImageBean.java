/*
 * Gson model for a JSON object whose "url" key holds a list of strings.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreImageBean {

    @SerializedName("url")
    public List<String> url;

}
