/*
 * Gson-mapped case and location detail for an auction object, with case code, year and type, court
 * and region codes, two address fields, free-text notes under content, and the applicants list.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubjectInfo {


    /**
     * object_id : 485898
     * case_code : (2019)京0106财保阻断11号
     * case_year : 2019
     * case_type : 阻断财保
     * court_code : 109704
     * province_code : 110000
     * city_code : 110100
     * area_code : 110106
     * address : 北京-北京市丰台区
     * other_info : 故事
     */

    @SerializedName("object_id")
    public String objectId;
    @SerializedName("case_code")
    public String caseCode;
    @SerializedName("case_year")
    public String caseYear;
    @SerializedName("case_type")
    public String caseType;
    @SerializedName("court_code")
    public String courtCode;
    @SerializedName("province_code")
    public String provinceCode;
    @SerializedName("city_code")
    public String cityCode;
    @SerializedName("area_code")
    public String areaCode;
    /**
     * The JSON key address fills area, while the object's own address comes from object_address,
     * so the field names are crossed relative to the keys.
     */
    @SerializedName("address")
    public String area;
    @SerializedName("object_address")
    public String address;
    @SerializedName("other_info")
    public String content;

    @SerializedName("applicant")
    public ArrayList<Applicant> applicants;
}
