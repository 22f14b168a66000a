/*
 * Company record with id bound by field name and company_name renamed.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Company {

    public String id;

    @SerializedName("company_name")
    public String companyName;
}
