/*
 * Carries one assignment row with object, court and inquest ids, a user image URL and paired code
 * and text fields. Unlike in InquestInfoBean, the ids and isEntrust are strings here.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances can be passed through Java serialization as a whole.
 */
public class Practicalductbean implements Serializable {

    @SerializedName("assign_id")
    public String assignId;


    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("court_id")
    public String courtId;
    @SerializedName("inquest_id")
    public String inquestId;


    @SerializedName("object_id")
    public String objectId;

    @SerializedName("user_img_url")
    public String userImgUrl;

    @SerializedName("type_id")
    public String typeId;

    @SerializedName("type_id_text")
    public String typeIdtext;

    @SerializedName("start_time")
    public String startTime;


    /**
     * The only int field, so a missing if_done decodes as 0.
     */
    @SerializedName("if_done")
    public int ifDone;

    @SerializedName("if_done_text")
    public String ifDoneText;

    @SerializedName("is_entrust")
    public String isEntrust;

    @SerializedName("is_entrust_text")
    public String isEntrustText;

    @SerializedName("user_real_name")
    public String userRealName;


}
