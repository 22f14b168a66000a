/*
 * Serializable Gson model for one key entry in a list, pairing the numeric key_state with its
 * display text and the id of the owning object.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyListBean implements Serializable {

    @SerializedName("key_id")
    public int keyId;
    @SerializedName("key_desc")
    public String keyDesc;
    @SerializedName("key_state")
    public int keyState;
    @SerializedName("arrive_time")
    public String arriveTime;
    /**
     * Text that goes with keyState, taken as sent and not derived here.
     */
    @SerializedName("key_state_text")
    public String keyStateText;
    @SerializedName("object_id")
    public int objectId;
}
