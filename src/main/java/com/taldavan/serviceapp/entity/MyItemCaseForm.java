/*
 * Case form state. The constructor stores only the list of case types and leaves the type, year,
 * code, court and other fields null until set.
 */
package com.taldavan.serviceapp.entity;

import java.util.List;

public class MyItemCaseForm {
    public List<String> caseTypeList;
    public String caseType;
    public String caseYear;
    public String caseCode;
    public String courtCode;
    public String caseOther;

    public MyItemCaseForm(List<String> caseTypeList) {
        this.caseTypeList = caseTypeList;
    }
}
