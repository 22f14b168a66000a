/*
 * Maps one inquest task row; its own id comes from assign_id, while objectId keeps the object_id
 * key.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class InquestTask {

    @SerializedName("assign_date")
    public String assignTime;

    @SerializedName("court_name")
    public String courtName;

    @SerializedName("grabtype")
    public String grabtype;

    @SerializedName("assign_id")
    public String id;

    /**
     * ifDone and isEntrust are ints that decode to 0 when their keys are absent.
     */
    @SerializedName("if_done")
    public int ifDone;

    @SerializedName("is_entrust")
    public int isEntrust;

    @SerializedName("object_id")
    public String objectId;

    @SerializedName("object_title")
    public String objectTitle;

    @SerializedName("second_class")
    public String secondClass;

    @SerializedName("user_real_name")
    public String userName;
}
