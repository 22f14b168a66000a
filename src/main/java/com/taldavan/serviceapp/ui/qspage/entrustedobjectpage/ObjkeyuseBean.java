/*
 * Gson model for one key-use record; each field is filled from the snake_case JSON name in its
 * SerializedName annotation.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import com.google.gson.annotations.SerializedName;

public class ObjkeyuseBean {

    @SerializedName("id")
    public int id;
    @SerializedName("key_id")
    public int keyId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("court_id")
    public int courtId;
    @SerializedName("object_id")
    public int objectId;
    @SerializedName("key_quantity")
    public String keyQuantity;
    @SerializedName("use_place")
    public String usePlace;
    /**
     * Times are kept as the raw strings the server sends; nothing here parses them.
     */
    @SerializedName("get_time")
    public String getTime;
    @SerializedName("back_time")
    public String backTime;
    /**
     * ifBack and keyState hold raw numeric codes; their display text arrives separately in
     * ifBackText and keyStateText.
     */
    @SerializedName("if_back")
    public int ifBack;
    @SerializedName("expect_back_time")
    public String expectBackTime;
    @SerializedName("use_desc")
    public String useDesc;
    @SerializedName("key_state")
    public int keyState;
    @SerializedName("user_real_name")
    public String userRealName;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("if_back_text")
    public String ifBackText;
    @SerializedName("key_state_text")
    public String keyStateText;
    @SerializedName("object_title")
    public String objectTitle;

}
