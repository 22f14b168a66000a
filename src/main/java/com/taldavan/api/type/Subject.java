/*
 * Gson-mapped list entry for an auction object, with court, timing, status, class and round fields
 * plus its labels. Several JSON keys differ from the sample above. The court comes from
 * court_name, the id from object_id and the title from object_title, and only those keys fill
 * these fields.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Subject {


    /**
     * court : 北京市门头沟区人民法院
     * court_id : 109314
     * create_time : 2017-12-13 21:18:12
     * current_status : 尚未开始
     * current_times : 1
     * current_times_text : 第1次
     * grabtype : jpw
     * id : 462099
     * object_status_text : 尚未开始
     * open_status : 0
     * second_class : 房产
     * second_class_text : 房产
     * title : 00120测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据测试名称数据称数据测试名称数据测试名称数据测试名称数据测试名称数据称数据测试名称数据测试名称数据测试名称数据
     * label : [{"label_name":""},{"label_name":""},{"label_name":""}]
     */

    @SerializedName("court_name")
    public String court;
    @SerializedName("court_id")
    public int courtId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("current_status")
    public String currentStatus;
    /**
     * The round number is an int; current_times_text holds the matching label for display.
     */
    @SerializedName("current_times")
    public int currentTimes;
    @SerializedName("current_times_text")
    public String currentTimesText;
    @SerializedName("grabtype")
    public String grabtype;
    @SerializedName("object_id")
    public String id;
    @SerializedName("img_path")
    public String img_path;
    @SerializedName("object_status_text")
    public String objectStatusText;
    /**
     * This is the numeric open state; the readable state comes separately, from current_status and
     * object_status_text.
     */
    @SerializedName("open_status")
    public int openStatus;
    @SerializedName("second_class")
    public String secondClass;
    @SerializedName("second_class_text")
    public String secondClassText;
    @SerializedName("object_title")
    public String title;

    /**
     * label_name :
     */

    @SerializedName("label")
    public List<Label> labels;
}
