/*
 * Gson-mapped visit customer holding name, phone, id and a signed flag, both as an int and as
 * text.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class TaskvisitcustomerBean {

    /**
     * if_signed : 1
     * id_card_number : null
     * id : 884668
     * if_signed_text : 是
     */

    @SerializedName("if_signed")
    public int ifSigned;
    @SerializedName("real_name")
    public String realName;
    /**
     * Typed Object, so Gson keeps the JSON value's own type: a string stays a String, a number
     * becomes a Double, and null stays null.
     */
    @SerializedName("id_card_number")
    public Object idCardNumber;
    @SerializedName("id")
    public int id;
    @SerializedName("phone_num")
    public String phoneNum;
    @SerializedName("if_signed_text")
    public String ifSignedText;
}
