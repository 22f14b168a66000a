/*
 * Gson-mapped user profile with ids, account, token, name, contact details, avatar path, company
 * and department, device and job fields.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * 201
     */
    @SerializedName("id")
    public String id;
    /**
     * admin
     */
    @SerializedName("account")
    public String account;
    /**
     * 2
     * 等于 5 时，为 拍客
     * 其他暂时不用
     */
    @SerializedName("user_type")
    public int userType;
    /**
     * A plain String field; nothing in this class refreshes, expires or clears the token.
     */
    @SerializedName("token")
    public String token;
    /**
     * 用户名字
     */
    @SerializedName("nickname")
    public String nickname;
    /**
     * 客服所属的id
     */
    @SerializedName("company_id")
    public int companyId;
    /**
     * 新增部门id 2, 默认2
     */
    @SerializedName("depart_id")
    public String departId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("email")
    public String email;
    @SerializedName("phone_num")
    public String phoneNum;
    /**
     * address
     */
    @SerializedName("address")
    public String address;
    /**
     * null
     */
    @SerializedName("lingLingId")
    public String lingLingId;
    /**
     * data/avatar/2017-10-07/59d88d0352f13.jpeg
     * 头像
     */
    @SerializedName("face_url")
    public String faceUrl;
    /**
     * 2
     */
    @SerializedName("site_type")
    public int siteType;
    /**
     * device_number, company_num and user_job are plain strings. A key missing from the JSON
     * leaves a String field null, while missing int fields such as userType, companyId and
     * siteType stay 0.
     */
    @SerializedName("device_number")
    public String deviceNumber;
    @SerializedName("company_num")
    public String companyNum;
    @SerializedName("user_job")
    public String userJob;
}
