/*
 * Generic envelope; Gson fills data as T only when it is given the full parameterized type.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class ProductObjectNoResult<T> {

    public T data;

    public String message;

    @SerializedName("share_url")
    public String shareUrl;

    public int status;
}
