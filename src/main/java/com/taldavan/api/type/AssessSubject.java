/*
 * Serializable Gson model of an auction object and its risk assessment, with every field held as a
 * String. Because it implements Serializable, a whole instance can be passed through Java
 * serialization.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssessSubject implements Serializable {

    /**
     * object_id : 100242
     * start_time : 2021-12-13 10:00:22
     * start_price : 733.33
     * current_times : 当期
     * current_name : 1
     * loan_riskassessment : 0
     * delivery_riskassessment : 0
     * transfer_riskassessment : 0
     * tax_riskassessment : 0
     * riskassessment_id : 170b6ee8-5bf6-11ec-857e-f47174d6e3d9
     * second_class : HouseAssetInfo
     * court_id : 110010000000
     * grabtype_name : 不动产
     * court_name : 中华人民共和国最高人民法院
     * main_title : 中华人民共和国最高人民法院
     * vice_title : 不动产
     */

    @SerializedName("object_id")
    public String objectId;
    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("object_image")
    public String objectImage;
    @SerializedName("start_time")
    public String startTime;
    /**
     * start_price stays a String such as 733.33, so callers must parse it before doing any
     * arithmetic.
     */
    @SerializedName("start_price")
    public String startPrice;
    /**
     * current_times maps to currentTime, in the singular. In the sample this key holds the text
     * 当期, while current_name holds 1.
     */
    @SerializedName("current_times")
    public String currentTime;
    @SerializedName("current_name")
    public String currentName;
    /**
     * The four risk-assessment flags are Strings, shown as 0 in the sample, so compare them as
     * text rather than as numbers.
     */
    @SerializedName("loan_riskassessment")
    public String loan_riskassessment;

    @SerializedName("delivery_riskassessment")
    public String deliveryRiskassessment;

    @SerializedName("transfer_riskassessment")
    public String transferRiskassessment;

    @SerializedName("tax_riskassessment")
    public String taxRiskassessment;

    @SerializedName("riskassessment_id")
    public String riskassessmentId;

    @SerializedName("second_class")
    public String secondClass;

    @SerializedName("court_id")
    public String courtId;

    @SerializedName("grabtype_name")
    public String grabtypeName;

    @SerializedName("court_name")
    public String courtName;

    @SerializedName("main_title")
    public String mainTitle;

    @SerializedName("vice_title")
    public String viceTitle;

    /**
     * share_url, object_title and object_image are bound even though the sample does not show
     * them; a missing key leaves its field null.
     */
    @SerializedName("share_url")
    public String shareUrl;

}
