/*
 * Carries one record decoded by Gson that links a user and a group to a court and an object, with
 * an assigned day and time, an open address and a done flag. Each JSON key is bound to a field
 * through @SerializedName, and fields whose keys are missing from the payload stay null.
 */
package com.taldavan.module_court.entity;

import com.google.gson.annotations.SerializedName;

public final class AuctionInvestInfo {

    @SerializedName(value = "user_id")
    private String userId;

    @SerializedName(value = "court_id")
    private String courtId;

    @SerializedName(value = "court_name")
    private String courtName;

    @SerializedName(value = "object_id")
    private String objectId;

    @SerializedName(value = "object_title")
    private String objectTitle;

    @SerializedName(value = "assign_day")
    private String assignDay;

    @SerializedName(value = "assign_time")
    private String assignTime;

    @SerializedName(value = "open_address")
    private String address;

    /**
     * if_done is the only numeric field. As an Integer it is null when the key is missing, so
     * check getIfDone() for null before unboxing it.
     */
    @SerializedName(value = "if_done")
    private Integer ifDone;

    @SerializedName(value = "user_group_id")
    private String groupId;

    @SerializedName(value = "open_standard")
    private String standard;

    public final String getAddress() {
        return this.address;
    }

    public final String getAssignDay() {
        return this.assignDay;
    }

    public final String getAssignTime() {
        return this.assignTime;
    }

    /**
     * courtId, courtName, objectId and objectTitle have getters but no setters, so only Gson's
     * reflective field writes fill them. Code that builds an instance by hand cannot set these
     * four.
     */
    public final String getCourtId() {
        return this.courtId;
    }

    public final String getCourtName() {
        return this.courtName;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final Integer getIfDone() {
        return this.ifDone;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    public final String getObjectTitle() {
        return this.objectTitle;
    }

    public final String getStandard() {
        return this.standard;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAssignDay(String assignDay) {
        this.assignDay = assignDay;
    }

    public final void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setIfDone(Integer ifDone) {
        this.ifDone = ifDone;
    }

    public final void setStandard(String standard) {
        this.standard = standard;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
