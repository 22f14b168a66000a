/*
 * Gson reads snake_case JSON keys into these public fields through SerializedName, and it maps
 * account_info to a list of nested AccountInfoDTO entries. If a key is missing, its int field
 * stays 0 and its String or List field stays null.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceAuctionBean {
    @SerializedName("court_id")
    public int courtId;
    @SerializedName("deal_price")
    public String dealPrice;
    @SerializedName("judge_info")
    public String judgeInfo;
    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("deal_time")
    public String dealTime;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("perform_no")
    public String performNo;
    @SerializedName("auction_id")
    public int auctionId;
    @SerializedName("fee_rule")
    public String feeRule;
    @SerializedName("account_info")
    public List<AccountInfoDTO> accountInfo;

    /**
     * Each entry pairs an account title with its numeric company account id.
     */
    public static class AccountInfoDTO {
        @SerializedName("account_title")
        public String accountTitle;
        @SerializedName("company_account_id")
        public int companyAccountId;
    }
}
