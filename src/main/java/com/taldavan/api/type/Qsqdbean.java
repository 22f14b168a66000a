/*
 * With no fixed types for data and msg, Gson fills them with generic maps, lists, strings or
 * numbers.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Qsqdbean {

    @SerializedName("error")
    public int error;
    @SerializedName("data")
    public List<?> data;
    @SerializedName("msg")
    public Object msg;

}
