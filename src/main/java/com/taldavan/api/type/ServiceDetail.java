/*
 * Carries the full detail of one service claim, filled by Gson from JSON and moved between Android
 * components as a Parcelable. Twenty fields go through the Parcel in one fixed order shared by
 * writeToParcel and the Parcel constructor. The five company fields are set only by Gson and are
 * not written, so they are null on a copy rebuilt from a Parcel. id, serviceId, status, orderId,
 * goodsId and userType are ints, and every other field is a String.
 */
package com.taldavan.api.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceDetail implements Parcelable {


    /**
     * id : 1
     * service_id : 10003
     * g_name : 3 我 是禁止访问
     * status : 3
     * bind_time : 2018-07-12 14:48:31
     * start_time : 2018-07-12 14:48:51
     * end_time : 2018-07-27 23:59:59
     * order_id : 0
     * order_num :
     * goods_id : 0
     * object_name : 禁止访问y
     * operator_name : 我 是禁止访问
     * img_url : data/avatar/2018-07-02/5b394947518f1.jpg
     * user_type : 0 - 3
     */

    /**
     * 认领的id
     */
    @SerializedName("id")
    public int id;

    /**
     * 10003
     * 服务 id
     */
    @SerializedName("service_id")
    public int serviceId;

    /**
     * 3 已领取
     * 0  认领
     *
     */
    @SerializedName("status")
    public int status;

    /**
     * 服务的昵称
     */
    @SerializedName("g_name")
    public String title;

    /**
     * The times are kept as the text the server sends; nothing here parses them into dates.
     */
    @SerializedName("bind_time")
    public String bindTime;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    /**
     * In the sample orderId is 0 while orderNum is an empty string, so an unset order shows up in
     * both forms.
     */
    @SerializedName("order_id")
    public int orderId;

    @SerializedName("order_num")
    public String orderNum;

    @SerializedName("goods_id")
    public int goodsId;

    /**
     * 报告名称
     */
    @SerializedName("object_name")
    public String objectName;

    /**
     * 服务人 真实名称
     */
    @SerializedName("service_name")
    public String serviceUserName;

    /**
     * 认领人、服务人     认领者
     * 空字段
     */
    @SerializedName("appoint_name")
    public String appointUserName;

    /**
     * 没有点击服务的用户真实名字
     */
    @SerializedName("operator_name")
    public String operatorUserName;

    /**
     * 服务人头像
     * 得到后补全
     */
    @SerializedName("img_url")
    public String imgUrl;
    /**
     * 者的 昵称
     */
    @SerializedName("user_name")
    public String userName;
    /**
     * 认领者的联系电话
     */
    @SerializedName("user_phone")
    public String userPhone;
    /**
     * 认领者的等级
     */
    @SerializedName("user_type")
    public int userType;

    /**
     * 报告举例
     */
    @SerializedName("image_url")
    public String image_url;

    /**
     * 服务意见
     */
    @SerializedName("complete_remark")
    public String complete_remark;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("company_id")
    public String companyId;

    @SerializedName("user_company_id")
    public String userCompanyID;

    @SerializedName("reverse_company_id")
    public String reverseCompanyID;

    @SerializedName("reverse_company_name")
    public String reverseCompanyName;


    /**
     * Reads fields by position, in exactly the order writeToParcel writes them and matching type
     * for type: ints at positions 1 to 3, 8, 10 and 18, and strings everywhere else. Adding a
     * field means adding it at the same place in both methods; otherwise every later value is read
     * into the wrong field or as the wrong type.
     */
    protected ServiceDetail(Parcel in) {
        id = in.readInt();
        serviceId = in.readInt();
        status = in.readInt();
        title = in.readString();
        bindTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        orderId = in.readInt();
        orderNum = in.readString();
        goodsId = in.readInt();
        objectName = in.readString();
        serviceUserName = in.readString();
        appointUserName = in.readString();
        operatorUserName = in.readString();
        imgUrl = in.readString();
        userName = in.readString();
        userPhone = in.readString();
        userType = in.readInt();
        image_url = in.readString();
        complete_remark = in.readString();
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(serviceId);
        parcel.writeInt(status);
        parcel.writeString(title);
        parcel.writeString(bindTime);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeInt(orderId);
        parcel.writeString(orderNum);
        parcel.writeInt(goodsId);
        parcel.writeString(objectName);
        parcel.writeString(serviceUserName);
        parcel.writeString(appointUserName);
        parcel.writeString(operatorUserName);
        parcel.writeString(imgUrl);
        parcel.writeString(userName);
        parcel.writeString(userPhone);
        parcel.writeInt(userType);
        parcel.writeString(image_url);
        parcel.writeString(complete_remark);
    }

    /**
     * Android looks up this static field by name to rebuild ServiceDetail objects when reading
     * from a Parcel, and calls newArray to build arrays of them.
     */
    public static final Creator<ServiceDetail> CREATOR = new Creator<ServiceDetail>() {
        @Override
        public ServiceDetail createFromParcel(Parcel in) {
            return new ServiceDetail(in);
        }

        @Override
        public ServiceDetail[] newArray(int size) {
            return new ServiceDetail[size];
        }
    };
}
