/*
 * Gson-bound contact entry in which each snake_case key maps to a camelCase field, and every
 * value, including id and phone, stays a String.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class AddressBook {

    @SerializedName("id")
    public String id;

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("phone_num")
    public String phoneNum;

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("user_job")
    public String userJob;

    @SerializedName("pinyin_code")
    public String pinyinCode;
}
