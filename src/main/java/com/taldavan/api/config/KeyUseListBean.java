/*
 * Gson model for one record of a key being taken out: ids, take-out time, return flag, object,
 * court, and place and purpose of use.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

public class KeyUseListBean {

    /**
     * Declared as String, unlike the int key_id in the other key beans; Gson also reads a JSON
     * number into a String field.
     */
    @SerializedName("key_id")
    public String keyId;
    @SerializedName("id")
    public String id;
    @SerializedName("get_time")
    public String getTime;
    /**
     * Numeric return flag; ifBackText carries its display text as sent.
     */
    @SerializedName("if_back")
    public int ifBack;
    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("court_id")
    public int courtId;
    @SerializedName("if_back_text")
    public String ifBackText;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("use_place")
    public String usePlace;
    @SerializedName("use_desc")
    public String useDesc;
}
