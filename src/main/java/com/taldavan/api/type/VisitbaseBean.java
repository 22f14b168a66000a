/*
 * Gson-mapped base record of one viewing visit, with title, visit, object and plan ids, image
 * path, class, delegation and completion flags, start time, visitor and court.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class VisitbaseBean {


    /**
     * object_title : 审核测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据5555
     * visit_id : 22631
     * object_id : 485898
     * second_class : 房产
     * second_class_text : 房产
     * is_entrust : 1
     * is_entrust_text : 委托
     * if_done : 0
     * if_done_text : 未完成
     * start_time : 2017-12-24 15:11
     * plan_id : 17122622
     * court_name : 北京市丰台区人民法院
     */

    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("visit_id")
    public String visitId;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("second_class")
    public String secondClass;
    @SerializedName("second_class_text")
    public String secondClassText;
    /**
     * Each flag comes twice, once as an int code and once as display text from its _text key;
     * branch on the int and show the text.
     */
    @SerializedName("is_entrust")
    public int isEntrust;
    @SerializedName("is_entrust_text")
    public String isEntrustText;
    @SerializedName("if_done")
    public int ifDone;
    @SerializedName("if_done_text")
    public String ifDoneText;
    @SerializedName("start_time")
    public String startTime;
    /**
     * plan_id is held in plainId as a String, while the flags are ints.
     */
    @SerializedName("plan_id")
    public String plainId;
    @SerializedName("user_real_name")
    public String userRealName;
    @SerializedName("court_name")
    public String courtName;
}
