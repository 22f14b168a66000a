/*
 * Gson-mapped court linked to a user, holding its name and id as strings.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class UserToCourt {

    /**
     * court_name : 湖北省富川市人民法院
     * id : 153754
     */

    @SerializedName("court_name")
    public String courtName;
    @SerializedName("id")
    public String id;
}
