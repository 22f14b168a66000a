/*
 * Gson-mapped summary of one auction object holding its id, title, court and judge, with the class
 * name read from second_name into type.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class SubjectDetail {

    /**
     * id : 511081
     * court_name : 上海市青浦区人民法院
     * second_name : 房产
     */

    @SerializedName("id")
    public String id;
    @SerializedName("object_title")
    public String title;
    @SerializedName("court_name")
    public String court;
    @SerializedName("second_name")
    public String type;
    @SerializedName("judge_name")
    public String judge;
}
