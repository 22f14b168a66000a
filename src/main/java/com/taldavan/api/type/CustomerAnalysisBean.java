/*
 * Gson model for a customer breakdown: a total, plus an int count and a percentage String for each
 * category. In the sample each rate equals count over total to two decimals; for example,
 * residence 249 of 372 gives 66.94%.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class CustomerAnalysisBean {
    /**
     * total : 372
     * residence : 249
     * residence_rate : 66.94%
     * level1 : 9
     * level1_rate : 2.42%
     * level2 : 205
     * level2_rate : 55.11%
     * level3 : 35
     * level3_rate : 9.41%
     * commercial : 8
     * commercial_rate : 2.15%
     * industrial : 3
     * industrial_rate : 0.81%
     * otherhouse : 1
     * otherhouse_rate : 0.27%
     * homestead : 3
     * homestead_rate : 0.81%
     * contractland : 3
     * contractland_rate : 0.81%
     * buildland : 1
     * buildland_rate : 0.27%
     * otherland : 99
     * otherland_rate : 26.61%
     */

    @SerializedName("total")
    public int total;
    @SerializedName("residence")
    public int residence;
    /**
     * Rates come preformatted with a percent sign, so the % must be stripped before parsing them
     * as numbers.
     */
    @SerializedName("residence_rate")
    public String residenceRate;
    /**
     * In the sample, level1, level2 and level3 add up to residence: 9 + 205 + 35 = 249.
     */
    @SerializedName("level1")
    public int level1;
    @SerializedName("level1_rate")
    public String level1Rate;
    @SerializedName("level2")
    public int level2;
    @SerializedName("level2_rate")
    public String level2Rate;
    @SerializedName("level3")
    public int level3;
    @SerializedName("level3_rate")
    public String level3Rate;
    /**
     * Counts are ints and rates are Strings, in matching pairs, so adding a category means adding
     * both fields with their own keys.
     */
    @SerializedName("commercial")
    public int commercial;
    @SerializedName("commercial_rate")
    public String commercialRate;
    @SerializedName("industrial")
    public int industrial;
    @SerializedName("industrial_rate")
    public String industrialRate;
    @SerializedName("otherhouse")
    public int otherhouse;
    @SerializedName("otherhouse_rate")
    public String otherhouseRate;
    @SerializedName("homestead")
    public int homestead;
    @SerializedName("homestead_rate")
    public String homesteadRate;
    @SerializedName("contractland")
    public int contractland;
    @SerializedName("contractland_rate")
    public String contractlandRate;
    @SerializedName("buildland")
    public int buildland;
    @SerializedName("buildland_rate")
    public String buildlandRate;
    @SerializedName("otherland")
    public int otherland;
    /**
     * other_rate is bound separately from otherland_rate and has no count field beside it.
     */
    @SerializedName("other_rate")
    public String other_rate;
    @SerializedName("otherland_rate")
    public String otherlandRate;
}
