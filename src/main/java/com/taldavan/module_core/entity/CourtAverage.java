/*
 * Averaged figures mapped by Gson from the same JSON keys that CourtAssessment reads, minus
 * court_name and plus target_value. Each value stays an unparsed string, and unlike
 * CourtAssessment, every field also has a setter, so the object can be filled by hand as well as
 * by deserialization.
 */
package com.taldavan.module_core.entity;

import com.google.gson.annotations.SerializedName;

public final class CourtAverage {
    @SerializedName("object_done")
    private String volume;
    /**
     * object_deal_rate fills turnoverrate here, while CourtAssessment names the same key
     * transactionRate.
     */
    @SerializedName("object_deal_rate")
    private String turnoverrate;
    @SerializedName("object_num")
    private String entrust;
    @SerializedName("auc_obj_rate")
    private String shootrate;
    /**
     * return_rate fills paybackrate, while CourtAssessment calls the same value paybackRate.
     */
    @SerializedName("return_rate")
    private String paybackrate;
    @SerializedName("rate")
    private String premium;
    /**
     * target_value is the only key here that CourtAssessment does not also read; it fills
     * targetrate.
     */
    @SerializedName("target_value")
    private String targetrate;

    public final String getVolume() {
        return this.volume;
    }

    public final String getTurnoverrate() {
        return this.turnoverrate;
    }

    public final String getEntrust() {
        return this.entrust;
    }

    public final String getShootrate() {
        return this.shootrate;
    }

    public final String getPaybackrate() {
        return this.paybackrate;
    }

    public final String getPremium() {
        return this.premium;
    }

    public final String getTargetrate() {
        return this.targetrate;
    }

    public final void setVolume(String volume) {
        this.volume = volume;
    }

    public final void setTurnoverrate(String turnoverrate) {
        this.turnoverrate = turnoverrate;
    }

    public final void setEntrust(String entrust) {
        this.entrust = entrust;
    }

    public final void setShootrate(String shootrate) {
        this.shootrate = shootrate;
    }

    public final void setPaybackrate(String paybackrate) {
        this.paybackrate = paybackrate;
    }

    public final void setPremium(String premium) {
        this.premium = premium;
    }

    public final void setTargetrate(String targetrate) {
        this.targetrate = targetrate;
    }
}
