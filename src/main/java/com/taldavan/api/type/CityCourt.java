/*
 * A province code and name together with its courts. Court is a non-static inner class, so each
 * Court instance keeps a reference to an enclosing CityCourt.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityCourt {

    @SerializedName("province_code")
    public String provinceCode;

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("court")
    public List<Court> court;

    public class Court {

        @SerializedName("court_id")
        public String id;

        @SerializedName("court_name")
        public String name;

        @SerializedName("code_name")
        public String code;
    }
}
