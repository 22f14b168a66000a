/*
 * Holds one record decoded by Gson that ties an auction and its object to a court, a user and a
 * group, with a planned date and address and three count values. Every field is filled by
 * reflection from the JSON key named in its @SerializedName. All fields have both a getter and a
 * setter, so instances can be built by hand as well as decoded. Keys absent from the payload leave
 * their fields null.
 */
package com.taldavan.module_court.entity;

import com.google.gson.annotations.SerializedName;

public final class AuctionLookInfo {

    /**
     * Bound to auction_id, unlike AuctionInfo, whose auction identifier comes from a bare id key.
     */
    @SerializedName(value = "auction_id")
    private String id;

    @SerializedName(value = "court_id")
    private String courtId;

    @SerializedName(value = "court_name")
    private String courtName;

    @SerializedName(value = "object_id")
    private String objectId;

    @SerializedName(value = "object_title")
    private String title;

    @SerializedName(value = "if_end")
    private Integer ifEnd;

    @SerializedName(value = "user_id")
    private String userId;

    /**
     * user_real_name, start_time and object_title are decoded into fields named looker, time and
     * title, so search by annotation value when tracing a JSON key to its field.
     */
    @SerializedName(value = "user_real_name")
    private String looker;

    /**
     * visit_type, is_realon and if_end are Integers that stay null when their keys are missing.
     * Unboxing any of them without a null check throws NullPointerException.
     */
    @SerializedName(value = "visit_type")
    private Integer type;

    @SerializedName(value = "is_realon")
    private Integer real;

    @SerializedName(value = "start_time")
    private String time;

    @SerializedName(value = "plan_visit_date")
    private String lookDate;

    @SerializedName(value = "plan_visit_address")
    private String address;

    @SerializedName(value = "user_group_id")
    private String groupId;

    /**
     * max_count, assign_custom_count and visit_custom_count are kept as Strings. Comparing
     * limitCount with reserveCount or presentCount therefore needs Integer.parseInt or similar,
     * and that throws on null or non-numeric text.
     */
    @SerializedName(value = "max_count")
    private String limitCount;

    @SerializedName(value = "assign_custom_count")
    private String reserveCount;

    @SerializedName(value = "visit_custom_count")
    private String presentCount;

    public final String getAddress() {
        return this.address;
    }

    public final String getCourtId() {
        return this.courtId;
    }

    public final String getCourtName() {
        return this.courtName;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getIfEnd() {
        return this.ifEnd;
    }

    public final String getLimitCount() {
        return this.limitCount;
    }

    public final String getLookDate() {
        return this.lookDate;
    }

    public final String getLooker() {
        return this.looker;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    public final String getPresentCount() {
        return this.presentCount;
    }

    public final Integer getReal() {
        return this.real;
    }

    public final String getReserveCount() {
        return this.reserveCount;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public final void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setIfEnd(Integer ifEnd) {
        this.ifEnd = ifEnd;
    }

    public final void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public final void setLookDate(String lookDate) {
        this.lookDate = lookDate;
    }

    public final void setLooker(String looker) {
        this.looker = looker;
    }

    public final void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public final void setPresentCount(String presentCount) {
        this.presentCount = presentCount;
    }

    public final void setReal(Integer real) {
        this.real = real;
    }

    public final void setReserveCount(String reserveCount) {
        this.reserveCount = reserveCount;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
