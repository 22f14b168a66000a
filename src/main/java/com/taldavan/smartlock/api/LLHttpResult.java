/*
 * Read-only Gson model of a response envelope: an integer status code plus a payload of
 * caller-chosen type T.
 */
package com.taldavan.smartlock.api;

import com.google.gson.annotations.SerializedName;

public final class LLHttpResult<T> {
    /**
     * Stays 0 if the JSON lacks this key.
     */
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("responseResult")
    private T responseResult;

    public final int getStatusCode() {
        return statusCode;
    }

    public final T getResponseResult() {
        return responseResult;
    }


}
