/*
 * Gson-mapped row for one property viewing, with object, auction, plan and visit ids, title, type,
 * visitor name and image, start time, court, and two status flags.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class ViewingSampleBean {

    /**
     * object_title : 测试测试测试测试测测试测试测试测试测试测试测测试测试测试试测测试试测试测测试测试试测试测试测测试试测测试测试试测试拍卖拍拍拍拍test11112测试测试测测试test1212
     * plan_id : 18111753
     * object_id : 485898
     * visit_id : 18112816
     * auction_id : 485342
     * type_id : 2
     * user_img_url : null
     * is_entrust : 0
     * is_entrust_text : 不委托
     * if_done : 1
     * if_done_text : 已看样
     * start_time : 2018-11-28 17:05
     * court_id : 109704
     * court_name : 北京市丰台区人民法院
     */

    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("plan_id")
    public String planId;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("visit_id")
    public String visitId;
    @SerializedName("auction_id")
    public String auctionId;
    /**
     * typeId and courtId are ints here, while the other ids are Strings; a missing key leaves an
     * int at 0 and a String at null.
     */
    @SerializedName("type_id")
    public int typeId;
    @SerializedName("user_img_url")
    public String userImgUrl;
    @SerializedName("user_real_name")
    public String userRealName;
    /**
     * isEntrust and ifDone are numeric codes, and the matching _text fields carry the labels to
     * display, so show the text and branch on the ints.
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
    @SerializedName("court_id")
    public int courtId;
    @SerializedName("court_name")
    public String courtName;
}
