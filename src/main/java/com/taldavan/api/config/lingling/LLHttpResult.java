/*
 * Generic Gson envelope for 灵灵 responses: statusCode fills status, and responseResult fills the
 * typed payload.
 */
package com.taldavan.api.config.lingling;

import com.google.gson.annotations.SerializedName;

/**
 * 灵灵接口请求结果封装
 */
public class LLHttpResult<T> {

    //灵灵模块成功时为1
    @SerializedName("statusCode")
    public int status;

    @SerializedName("responseResult")
    public T result;

}
