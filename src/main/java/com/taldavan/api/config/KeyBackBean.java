/*
 * Serializable Gson model for a key's return record, with return and arrival times, return method
 * and description, key id and numeric state.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyBackBean implements Serializable {

    @SerializedName("back_court_time")
    public String backCourtTime;
    @SerializedName("key_id")
    public int keyId;
    /**
     * The JSON key is matched exactly as written here, so changing this string stops the field
     * from being filled.
     */
    @SerializedName("back_methond")
    public String backMethond;
    @SerializedName("back_desc")
    public String backDesc;
    @SerializedName("key_state")
    public int keyState;
    @SerializedName("arrive_time")
    public String arriveTime;
    @SerializedName("key_desc")
    public String keyDesc;
}
