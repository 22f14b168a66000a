/*
 * Gson pair of a user's nickname and user_id, both held as Strings.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

/**
 * 客户：待尽调
 */

public class CheckReceipt {
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("user_id")
    public String userId;
}
