/*
 * Gson-mapped area option with an id, a display value, a code string and an int type.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class loadareaBean {


    /**
     * id : 1040
     * value : C6M标35
     * code : CG6M107035
     * type : 3
     */

    @SerializedName("id")
    public String id;
    @SerializedName("value")
    public String value;
    @SerializedName("code")
    public String code;
    /**
     * If the JSON has no type key, type stays 0.
     */
    @SerializedName("type")
    public int type;

}
