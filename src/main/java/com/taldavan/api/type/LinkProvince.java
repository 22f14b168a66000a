/*
 * Maps one province entry with code, id, an integer type and a value string.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class LinkProvince {

    @SerializedName("code")
    public String code;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public int type;

    @SerializedName("value")
    public String value;
}
