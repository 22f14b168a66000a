/*
 * Maps a response whose statusCode and methodName are strings and whose responseResult object
 * carries only a qrcodeKey.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class QsQrCode {

    @SerializedName("responseResult")
    public ResponseResultDTO responseResult;
    @SerializedName("statusCode")
    public String statusCode;
    @SerializedName("methodName")
    public String methodName;

    public static class ResponseResultDTO {

        @SerializedName("qrcodeKey")
        public String qrcodeKey;
    }
}
