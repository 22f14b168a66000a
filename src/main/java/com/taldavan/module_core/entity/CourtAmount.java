/*
 * Holds one string, totalAmount, which Gson fills from the JSON key total_object_done; the getter
 * and setter read and write it.
 */
package com.taldavan.module_core.entity;

import com.google.gson.annotations.SerializedName;

public final class CourtAmount {
    @SerializedName("total_object_done")
    private String totalAmount;

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
