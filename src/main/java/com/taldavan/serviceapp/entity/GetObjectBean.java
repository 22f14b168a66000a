/*
 * Gson maps the asset JSON onto this object. The top-level "data" array becomes a list of
 * DataBean, and each entry holds name, type and abbr as strings.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The subject types of the assets tagtype.json / tagtype2.json: {"data":[{"name":..,"type":..,"abbr":..}]}.
 */
public class GetObjectBean {

    @SerializedName("data")
    private List<DataBean> data;

    /**
     * Returns null when the JSON has no "data" key, because nothing else assigns the field.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private String type;
        @SerializedName("abbr")
        private String abbr;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getAbbr() {
            return abbr;
        }
    }
}
