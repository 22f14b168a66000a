/*
 * Single-field holder for a court code string read from code_name.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Courtcodelistbean {


    /**
     * code_name : 220000000000
     */

    @SerializedName("code_name")
    public String codeName;
}
