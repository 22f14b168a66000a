/*
 * Gson-mapped detail record for one auction object, carrying its id, title, image path, class,
 * round, court and judge as plain fields with no logic.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class SasObjectDetail {


    /**
     * object_id : 561178
     * object_title : 天津市西青区张家窝镇杨家泊村新村387.5平方米标准厂房及相关动产追加拍卖
     * second_class : 房产
     * second_class_text : 房产
     * current_times : 1
     * current_times_text : 第1次
     * court_name : 天津市北辰区人民法院
     * judge_name : None
     * grabtype : sas
     */

    @SerializedName("object_id")
    public String id;
    @SerializedName("object_title")
    public String title;
    @SerializedName("img_path")
    public String imgPath;
    @SerializedName("second_class")
    public String secondClass;
    @SerializedName("second_class_text")
    public String secondClassText;
    /**
     * The round is read as an int, while current_times_text carries the ready-made label for it,
     * so display the text field and compare or sort on the number.
     */
    @SerializedName("current_times")
    public int currentTimes;
    @SerializedName("current_times_text")
    public String currentTimesText;
    @SerializedName("court_name")
    public String court;
    @SerializedName("judge_name")
    public String judgeName;
    @SerializedName("grabtype")
    public String grabtype;
}
