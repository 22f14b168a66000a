/*
 * Gson-mapped receipt detail for one deal, adding company, receipt, performance number, fee rule
 * and amounts to the fields of a deal row. The amounts use mixed types: dealPrice is a String,
 * reductionAmount a double, and serviceFee and realReceivables are ints.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class TodayDealDetail {

    /**
     * auction_id : 485342
     * object_id : 485898
     * object_title : 测试测试测试测试测测试测试测试测试测试测试测测试测试测试试测测试试测试测测试测试试测试测试测测试试测测试测试试测试拍卖拍拍拍拍test11112测试测试测测试test1212
     * company_id : 9
     * short_name :
     * receipt_id : 1560833317868783
     * court_id : 109704
     * court_name : 北京市丰台区人民法院
     * deal_price : 12121
     * fee_rule : {"first_class":3,"second_class":61,"tax_xiu_id":114,"return_one":25,"return_two":12,"gradient_return":[]}
     * reduction_amount : 0.00
     * perform_no : 54854521212
     * service_fee : 0
     * real_receivables : 0
     * receipt_status : 0
     * end_time : 2019-06-18
     */

    @SerializedName("auction_id")
    public String auctionId;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("object_title")
    public String objectTitle;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("short_name")
    public String shortName;
    /**
     * Kept as a String; the sample receipt id has sixteen digits, which is more than an int can
     * hold.
     */
    @SerializedName("receipt_id")
    public String receiptId;
    @SerializedName("court_id")
    public String courtId;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("deal_price")
    public String dealPrice;
    /**
     * Parsed as a double, so the sample value 0.00 reads as 0.0 and its trailing zeros are lost
     * for display.
     */
    @SerializedName("reduction_amount")
    public double reductionAmount;
    @SerializedName("perform_no")
    public String performNo;
    /**
     * An int, so a fee with a fractional part makes Gson throw a JsonSyntaxException and the whole
     * response fails to parse.
     */
    @SerializedName("service_fee")
    public int serviceFee;
    @SerializedName("real_receivables")
    public int realReceivables;
    @SerializedName("receipt_status")
    public int receiptStatus;
    @SerializedName("auction_img")
    public String auctionImg;
    @SerializedName("end_time")
    public String endTime;
    /**
     * fee_rule : {"first_class":3,"second_class":61,"tax_xiu_id":114,"return_one":25,"return_two":12,"gradient_return":[]}
     */

    @SerializedName("fee_rule")
    public String feeRule;
}
