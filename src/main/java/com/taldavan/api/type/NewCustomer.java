/*
 * Maps a customer with id, name, phone and ID card number; signed comes from if_signed and pairs
 * with its text form in ifSignedText.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewCustomer implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("real_name")
    public String name;

    @SerializedName("phone_num")
    public String phone;

    @SerializedName("id_card_number")
    public String idCard;

    @SerializedName("if_signed")
    public int signed;

    @SerializedName("if_signed_text")
    public String ifSignedText;
}
