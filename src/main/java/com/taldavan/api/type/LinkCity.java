/*
 * Maps one city entry carrying a province_id, with the same code, id, type and value keys as
 * LinkArea and LinkProvince.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class LinkCity {

    @SerializedName("code")
    public String code;

    @SerializedName("id")
    public String id;

    @SerializedName("province_id")
    public String provinceId;

    @SerializedName("type")
    public int type;

    @SerializedName("value")
    public String value;
}
