/*
 * Carries an inquest assignment with its ids, start time and paired code and text fields, such as
 * if_done with if_done_text.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the stream form depends on the class shape,
 * and changing its fields stops older streams from being read.
 */
public class InquestInfoBean implements Serializable {

    @SerializedName("assign_id")
    public int assignId;


    @SerializedName("type_id")
    public String typeId;

    @SerializedName("type_id_text")
    public String typeIdtext;

    @SerializedName("object_id")
    public int objectId;


    @SerializedName("inquest_id")
    public int inquestId;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("if_done")
    public int ifDone;

    @SerializedName("if_done_text")
    public String ifDoneText;

    @SerializedName("is_entrust")
    public int isEntrust;

    @SerializedName("is_entrust_text")
    public String isEntrustText;

    @SerializedName("user_real_name")
    public String userRealName;
}
