package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: status 200 is success, any other status carries the reason in message.
 */
public class HttpResult<T> {
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T data;
    /**
     * A total (unread messages, pending orders, list size) where the call returns one.
     */
    @SerializedName("count")
    public int count;
    /**
     * The server's time of the reply.
     */
    @SerializedName("time")
    public String time;
}
