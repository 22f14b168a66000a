/*
 * Maps one receipt record from JSON through Gson, which fills each public field from the key named
 * in its @SerializedName. Amounts such as prices, fees and reductions arrive as strings and stay
 * unparsed, so callers must convert them before doing arithmetic and must cope with null or
 * non-numeric text. Keys missing from the JSON leave int fields at 0 and object fields at null.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptDeataillBean {

    /**
     * id, courtId, auctionId, userId, templateId, companyId and companyAccountId are ints, so a
     * missing key and a real 0 look the same here.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("court_id")
    public int courtId;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("auction_id")
    public int auctionId;
    @SerializedName("perform_no")
    public String performNo;
    @SerializedName("judge_info")
    public String judgeInfo;
    @SerializedName("pay_date")
    public String payDate;
    @SerializedName("ruled_time")
    public String ruledTime;
    @SerializedName("is_show_judge")
    public int isShowJudge;
    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("debt_price")
    public String debtPrice;
    @SerializedName("other_price")
    public String otherPrice;
    @SerializedName("enquiry_price")
    public String enquiryPrice;
    @SerializedName("deal_price")
    public String dealPrice;
    @SerializedName("service_fee")
    public String serviceFee;
    @SerializedName("unlock_price")
    public String unlockPrice;
    @SerializedName("storage_price")
    public String storagePrice;
    @SerializedName("aerial_photo_price")
    public String aerialPhotoPrice;
    @SerializedName("panorama_photo_price")
    public String panoramaPhotoPrice;
    @SerializedName("real_service_fee")
    public String realServiceFee;
    @SerializedName("clean_price")
    public String cleanPrice;
    @SerializedName("transport_price")
    public String transportPrice;
    @SerializedName("reduction_amount")
    public String reductionAmount;
    /**
     * These two fields use the JSON spelling as their Java names; the annotations still map them
     * like the camel-case fields.
     */
    @SerializedName("finance_reduction_amount")
    public String finance_reduction_amount;
    @SerializedName("finance_remark")
    public String finance_remark;
    @SerializedName("real_receivables")
    public String realReceivables;
    @SerializedName("receipt_remark")
    public String receiptRemark;
    /**
     * receiptStatus and flowType are raw ints; no constants in this class give their values
     * meaning.
     */
    @SerializedName("receipt_status")
    public int receiptStatus;
    @SerializedName("audit_time")
    public String auditTime;
    @SerializedName("examine_remark")
    public String examineRemark;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("template_id")
    public int templateId;
    @SerializedName("company_id")
    public int companyId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("fee_id")
    public String feeId;
    @SerializedName("fee_rule")
    public String feeRule;
    @SerializedName("deal_time")
    public String dealTime;
    @SerializedName("fee_remark")
    public String feeRemark;
    @SerializedName("delete_sign")
    public String deleteSign;
    @SerializedName("delete_remark")
    public String deleteRemark;
    @SerializedName("delete_type")
    public String deleteType;
    /**
     * invoiceNumber, ifpdf and isInvoice are strings rather than booleans or numbers, so compare
     * them as text.
     */
    @SerializedName("invoice_number")
    public String invoiceNumber;
    @SerializedName("ifpdf")
    public String ifpdf;
    @SerializedName("flow_type")
    public int flowType;
    @SerializedName("is_invoice")
    public String isInvoice;
    @SerializedName("company_account_id")
    public int companyAccountId;
    /**
     * Null when the key is absent and empty when the JSON array is empty, so check both before
     * indexing.
     */
    @SerializedName("account_info")
    public List<AccountInfoDTO> accountInfo;
    @SerializedName("check_user_id")
    public String checkUserId;
    @SerializedName("check_user_name")
    public String checkUserName;

    /**
     * One linked account entry: Gson reads its int id and its title from each element of the
     * account_info array.
     */
    public static class AccountInfoDTO {
        @SerializedName("account_id")
        public int accountId;
        @SerializedName("account_title")
        public String accountTitle;
    }
}
