/*
 * Gson-mapped holder for one id key, kept as a String although the sample value is numeric.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

public class JudgeID {


    /**
     * id : 106
     */

    @SerializedName("id")
    public String id;

    public JudgeID(String id) {
        this.id = id;
    }


}
