package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so it can go into an Intent or Bundle extra. Every field is a String, numbers
 * included.
 */
public class SealUpListInfo implements Serializable {


    /**
     * id : 1000004
     * operate_id : 433
     * assets_type : 1
     * title : 测试测试测试测试测测试测试测试测试测试测试测测试测试测试试测测试试测试测测试测试试测试测试测测试试测测试测试试测试拍卖拍拍拍拍test11112测试测试测测试test1212
     * court_id : 109704
     * court_name : 北京市丰台区人民法院
     * seizure_years : 3
     * award : 0.01
     * seizure_time : 1560758399
     * end_time : 1563336000
     */

    @SerializedName("id")
    public String id;//查封编号
    @SerializedName("operate_id")
    public String operateId;//任务编号
    @SerializedName("assets_type")
    public String assetsType;//财产类型
    @SerializedName("title")
    public String title;// 标题
    @SerializedName("court_id")
    public String courtId; //法院id
    @SerializedName("court_name")
    public String courtName; // 法院名称
    @SerializedName("judge_name")
    public String judgeName; //法官姓名
    @SerializedName("seizure_years")
    public String seizureYears; //查封期限（年）
    /**
     * Amount sent as text, e.g. 0.01. Parse with BigDecimal to avoid float rounding.
     */
    @SerializedName("award")
    public String award;//报酬
    /**
     * Numeric timestamp sent as text, e.g. 1560758399. Parse it before comparing or formatting.
     */
    @SerializedName("seizure_time")
    public String seizureTime;// 查封起始时间
    @SerializedName("end_time")
    public String endTime; // 查封结束时间
    @SerializedName("seal_img")
    public String sealImg; // 查封图片信息
}
