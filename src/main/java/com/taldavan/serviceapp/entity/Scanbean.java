/*
 * Gson target for a scan result holding two strings, code and type.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

public class Scanbean {

    @SerializedName("code")
    public String code;
    @SerializedName("type")
    public String type;
}
