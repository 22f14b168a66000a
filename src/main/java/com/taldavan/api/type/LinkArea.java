/*
 * Maps one area entry that carries a city_id, alongside code, value and an integer type.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class LinkArea {

    @SerializedName("city_id")
    public String cityId;

    @SerializedName("code")
    public String code;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public int type;

    @SerializedName("value")
    public String value;
}
