/*
 * Holds one auction record decoded by Gson from JSON, with each JSON key bound to a field through
 * @SerializedName and exposed through plain getters and setters. Gson writes the fields directly
 * by reflection, so the annotation value decides which JSON key fills which field, not the Java
 * field name or accessor. Keys absent from the payload leave their fields null. Apart from
 * bid_times, every value is held as a String, including prices and dates, so any comparison or
 * arithmetic needs the caller to parse them first. Each instance is a standalone mutable value
 * with no logic and no shared state.
 */
package com.taldavan.module_court.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Gson and callers use the implicit no-argument one. It does not
 * override equals or hashCode, so two instances holding identical values are still different keys
 * in sets and maps.
 */
public final class AuctionInfo {

    /**
     * The JSON key is the bare "id" while the field is auctionId. Renaming the field is harmless,
     * but changing the annotation stops existing payloads from filling it.
     */
    @SerializedName(value = "id")
    private String auctionId;

    @SerializedName(value = "object_id")
    private String objectId;

    @SerializedName(value = "object_title")
    private String objectTitle;

    @SerializedName(value = "start_time")
    private String startTime;

    @SerializedName(value = "announcement")
    private String announcement;

    @SerializedName(value = "bid_records")
    private String bidRecords;

    /**
     * Mapped from auction_status even though the field and its accessors say result, so
     * getAuctionResult returns whatever status text the payload carries.
     */
    @SerializedName(value = "auction_status")
    private String auctionResult;

    /**
     * Filled from increase_rate and kept as the raw payload string; it is not converted to a price
     * or a percentage here.
     */
    @SerializedName(value = "increase_rate")
    private String increasePrice;

    @SerializedName(value = "org_account_num")
    private String orgAccountNumber;

    @SerializedName(value = "org_account")
    private String orgAccount;

    @SerializedName(value = "org_bank")
    private String orgAccountBank;

    /**
     * The c_-prefixed keys fill accountNumber, accountName and accountBank, a set separate from
     * the org_ fields above. Swapping the two groups' annotations would silently exchange their
     * values without any decoding error.
     */
    @SerializedName(value = "c_org_account_num")
    private String accountNumber;

    @SerializedName(value = "c_org_account")
    private String accountName;

    @SerializedName(value = "c_org_bank")
    private String accountBank;

    /**
     * from_where and from_where_url, further down, are decoded into from and fromUrl independently
     * of each other, and nothing here checks that they agree.
     */
    @SerializedName(value = "from_where")
    private String from;

    /**
     * bid_period is stored under the name cycle as unparsed text.
     */
    @SerializedName(value = "bid_period")
    private String cycle;

    @SerializedName(value = "final_pay_date")
    private String finalDate;

    @SerializedName(value = "buyer_tel")
    private String buyerPhone;

    @SerializedName(value = "buyer_name")
    private String buyerName;

    @SerializedName(value = "buyer_idcode")
    private String buyerIdCard;

    @SerializedName(value = "from_where_url")
    private String fromUrl;

    @SerializedName(value = "reserve")
    private String reserve;

    @SerializedName(value = "priority")
    private String priority;

    /**
     * bond_price, appraise_price, start_price, market_price and deal_price fill marginPrice,
     * evaluationPrice, startPrice, marketPrice and finalPrice. Most JSON names differ from their
     * field names, so match by annotation when adding or moving a price field.
     */
    @SerializedName(value = "bond_price")
    private String marginPrice;

    @SerializedName(value = "appraise_price")
    private String evaluationPrice;

    @SerializedName(value = "should_know")
    private String instructions;

    @SerializedName(value = "start_price")
    private String startPrice;

    @SerializedName(value = "market_price")
    private String marketPrice;

    @SerializedName(value = "deal_price")
    private String finalPrice;

    /**
     * The only numeric field. A missing bid_times key or a JSON null leaves it null, and a value
     * that is not a whole number makes decoding fail.
     */
    @SerializedName(value = "bid_times")
    private Integer rounds;

    @SerializedName(value = "bid_type")
    private String type;

    public final String getAccountBank() {
        return this.accountBank;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getAnnouncement() {
        return this.announcement;
    }

    public final String getAuctionId() {
        return this.auctionId;
    }

    public final String getAuctionResult() {
        return this.auctionResult;
    }

    public final String getBidRecords() {
        return this.bidRecords;
    }

    public final String getBuyerIdCard() {
        return this.buyerIdCard;
    }

    public final String getBuyerName() {
        return this.buyerName;
    }

    public final String getBuyerPhone() {
        return this.buyerPhone;
    }

    public final String getCycle() {
        return this.cycle;
    }

    public final String getEvaluationPrice() {
        return this.evaluationPrice;
    }

    public final String getFinalDate() {
        return this.finalDate;
    }

    public final String getFinalPrice() {
        return this.finalPrice;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getFromUrl() {
        return this.fromUrl;
    }

    public final String getIncreasePrice() {
        return this.increasePrice;
    }

    public final String getInstructions() {
        return this.instructions;
    }

    public final String getMarginPrice() {
        return this.marginPrice;
    }

    public final String getMarketPrice() {
        return this.marketPrice;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    public final String getObjectTitle() {
        return this.objectTitle;
    }

    public final String getOrgAccount() {
        return this.orgAccount;
    }

    public final String getOrgAccountBank() {
        return this.orgAccountBank;
    }

    public final String getOrgAccountNumber() {
        return this.orgAccountNumber;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final String getReserve() {
        return this.reserve;
    }

    /**
     * Returns the boxed value as stored, null included, so unboxing the result straight into an
     * int throws NullPointerException when bid_times was absent.
     */
    public final Integer getRounds() {
        return this.rounds;
    }

    public final String getStartPrice() {
        return this.startPrice;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Setters only replace their own field. They do no validation or trimming and do not touch
     * related fields such as the paired org_ and c_org_ accounts.
     */
    public final void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public final void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public final void setAuctionResult(String auctionResult) {
        this.auctionResult = auctionResult;
    }

    public final void setBidRecords(String bidRecords) {
        this.bidRecords = bidRecords;
    }

    public final void setBuyerIdCard(String buyerIdCard) {
        this.buyerIdCard = buyerIdCard;
    }

    public final void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public final void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public final void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public final void setEvaluationPrice(String evaluationPrice) {
        this.evaluationPrice = evaluationPrice;
    }

    public final void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public final void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

    public final void setIncreasePrice(String increasePrice) {
        this.increasePrice = increasePrice;
    }

    public final void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public final void setMarginPrice(String marginPrice) {
        this.marginPrice = marginPrice;
    }

    public final void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public final void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public final void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    public final void setOrgAccount(String orgAccount) {
        this.orgAccount = orgAccount;
    }

    public final void setOrgAccountBank(String orgAccountBank) {
        this.orgAccountBank = orgAccountBank;
    }

    public final void setOrgAccountNumber(String orgAccountNumber) {
        this.orgAccountNumber = orgAccountNumber;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final void setReserve(String reserve) {
        this.reserve = reserve;
    }

    /**
     * Accepts null, which gives the same state as a payload without bid_times.
     */
    public final void setRounds(Integer rounds) {
        this.rounds = rounds;
    }

    public final void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
