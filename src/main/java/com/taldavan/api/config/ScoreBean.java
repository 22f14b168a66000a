/*
 * Gson model of a score breakdown for one year and month: several component scores, their sum and
 * a base score, all as strings.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

public class ScoreBean {

    @SerializedName("create_month")
    public int createMonth;
    @SerializedName("inqust_info_score")
    public String inqustInfoScore;
    @SerializedName("obj_info_score")
    public String objInfoScore;
    @SerializedName("visit_info_score")
    public String visitInfoScore;
    @SerializedName("inqust_img_score")
    public String inqustImgScore;
    @SerializedName("additional_score")
    public String additionalScore;
    /**
     * Taken as sent by the server; nothing here adds up the component fields.
     */
    @SerializedName("score_sum")
    public String scoreSum;
    @SerializedName("obj_base_score")
    public String objBaseScore;
    @SerializedName("create_year")
    public int createYear;
}
