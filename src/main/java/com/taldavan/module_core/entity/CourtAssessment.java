/*
 * Per-court figures that Gson maps from JSON, where each field's SerializedName key differs from
 * its Java name; for example, object_num fills entrust and rate fills premium. All values stay
 * unparsed strings, and only getters exist, so nothing in this class sets them.
 */
package com.taldavan.module_core.entity;

import com.google.gson.annotations.SerializedName;

public final class CourtAssessment {
    @SerializedName("court_name")
    private String courtName;
    @SerializedName("object_done")
    private String volume;
    @SerializedName("object_num")
    private String entrust;
    /**
     * auc_obj_rate fills shootrate, the same mapping that CourtAverage uses.
     */
    @SerializedName("auc_obj_rate")
    private String shootrate;
    @SerializedName("object_deal_rate")
    private String transactionRate;
    @SerializedName("rate")
    private String premium;
    @SerializedName("return_rate")
    private String paybackRate;

    public final String getCourtName() {
        return this.courtName;
    }

    public final String getVolume() {
        return this.volume;
    }

    public final String getEntrust() {
        return this.entrust;
    }

    public final String getShootrate() {
        return this.shootrate;
    }

    public final String getTransactionRate() {
        return this.transactionRate;
    }

    public final String getPremium() {
        return this.premium;
    }

    public final String getPaybackRate() {
        return this.paybackRate;
    }
}
