/*
 * id and key come from the camel-case codeId and qrcodeKey keys.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class QrCode {

    @SerializedName("codeId")
    public String id;

    @SerializedName("qrcodeKey")
    public String key;
}
