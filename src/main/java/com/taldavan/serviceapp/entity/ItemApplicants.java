/*
 * Form item carrying a list of Applicant objects. Both constructors pass null, null and false to
 * BaseItemForm, and the no-argument constructor leaves applicants null.
 */
package com.taldavan.serviceapp.entity;

import com.taldavan.api.type.Applicant;
import com.taldavan.form.Item.BaseItemForm;

import java.util.ArrayList;

public class ItemApplicants extends BaseItemForm {
    public ArrayList<Applicant> applicants;

    public ItemApplicants() {
        super(null, null, false);
    }

    public ItemApplicants(ArrayList<Applicant> applicants) {
        super(null, null, false);
        this.applicants = applicants;
    }
}
