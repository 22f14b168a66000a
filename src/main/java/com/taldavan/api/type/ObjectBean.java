/*
 * Minimal response of an integer status and a message string.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class ObjectBean {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;
}
