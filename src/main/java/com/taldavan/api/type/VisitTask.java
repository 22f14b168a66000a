/*
 * Gson-mapped visit plan row, with the plan id stored in id, plus visitor name, type, object and
 * court fields, two int flags, and the visit date.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class VisitTask {

    /**
     * plan_id : 18022627
     * type_id : 2
     * object_id : 488796
     * if_end : 0
     * is_entrust : 0
     * court_id : 109315
     * court_name : 江苏省南京市栖霞区人民法院
     * plan_visit_date : 2018-03-01 | 周四
     */

    @SerializedName("plan_id")
    public String id;
    @SerializedName("user_real_name")
    public String userName;
    @SerializedName("type_id")
    public String typeId;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("if_end")
    public int ifEnd;
    @SerializedName("is_entrust")
    public int isEntrust;
    @SerializedName("court_id")
    public String courtId;
    @SerializedName("court_name")
    public String courtName;
    /**
     * The sample shows this string joining a date and a weekday with a bar, so it has to be split
     * before it can be parsed as a date.
     */
    @SerializedName("plan_visit_date")
    public String visitTime;
    @SerializedName("object_title")
    public String objectTitle;
}
