/*
 * Holds one seizure list row as five public strings, all set by the constructor without checks and
 * open to change afterward.
 */
package com.taldavan.serviceapp.entity;

public class SealUpList {

    public String title;//标题
    public String courtName;
    public String award;
    public String assetType;
    public String seizureTime;

    public SealUpList(String title, String courtName, String award, String assetType, String seizureTime) {
        this.title = title;
        this.courtName = courtName;
        this.award = award;
        this.assetType = assetType;
        this.seizureTime = seizureTime;
    }
}
