/*
 * Applicant record that Gson reads from JSON and that is passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.taldavan.api.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Applicant implements Parcelable {

    @SerializedName("applicant")
    public String name;

    @SerializedName("applicant_phone")
    public String contact;

    @SerializedName("applicant_type")
    public String type;

    @SerializedName("applicant_value")
    public String value;

    /**
     * Leaves type null. Parcel strings accept null, so an applicant built this way still
     * round-trips through a Parcel.
     */
    public Applicant(String name, String contact, String value) {
        this.name = name;
        this.contact = contact;
        this.value = value;
    }

    public Applicant(String name, String contact, String type, String value) {
        this.name = name;
        this.contact = contact;
        this.type = type;
        this.value = value;
    }

    /**
     * Reads name, contact, type and value in the exact order writeToParcel wrote them; reordering
     * either side swaps the field values.
     */
    protected Applicant(Parcel in) {
        name = in.readString();
        contact = in.readString();
        type = in.readString();
        value = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Applicant> CREATOR = new Creator<Applicant>() {
        @Override
        public Applicant createFromParcel(Parcel in) {
            return new Applicant(in);
        }

        @Override
        public Applicant[] newArray(int size) {
            return new Applicant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(contact);
        dest.writeString(type);
        dest.writeString(value);
    }
}
