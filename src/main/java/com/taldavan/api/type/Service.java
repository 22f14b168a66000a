/*
 * Describes one service claim entry, decoded from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the same twelve fields
 * in the same order. The company ids and now_order are filled only by Gson and are not carried
 * through a Parcel. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.taldavan.api.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 服务认领 、 已领取
 */
public class Service implements Parcelable {

    /**
     * 10004
     * 创建者的id
     */
    @SerializedName("id")
    public int id;

    /**
     * 服务的id
     */
    @SerializedName("service_id")
    public int serviceId;

    /**
     * 已领取 为 3
     * 认领 为 0
     * 已完成 为 5
     * 已取消 4
     * 待确认 2
     * 状态 NowReceive
     */
    @SerializedName("status")
    public int status;

    /**
     * 首席客户经理服务费
     * 已领取 中没有数据 筛选用的
     * 认领 中有
     * 额 该字段就为 首席或者专属
     */
    @SerializedName("g_name")
    public String title;

    /**
     * 认领者 认领的时间
     */
    @SerializedName("bind_time")
    public String bindTime;

    /**
     * 预约时间起
     */
    @SerializedName("start_time")
    public String startTime;

    /**
     * 预约时间止
     */
    @SerializedName("end_time")
    public String endTime;

    /**
     * 创建者的真实名字
     * 这个名字，和创建者的昵称不想吻合
     */
    @SerializedName("user_name")
    public String userName;

    /**
     * 昵称
     */
    @SerializedName("nick_name")
    public String nikeName;
    /**
     * 根据昵称而来. 没有则为手机号码
     */
    @SerializedName("nick_phone")
    public String nikePhone;

    /**
     * 图片 头像
     */
    @SerializedName("img_url")
    public String imgUrl;
    /**
     * 创建者 的 等级 成长值-1
     */
    @SerializedName("user_type")
    public int userType;

    @SerializedName("company_id")
    public String companyId;

    @SerializedName("user_company_id")
    public String userCompanyID;

    @SerializedName("reverse_company_id")
    public String reverseCompanyID;

    /**
     * 客服1 ，展示项 为 1 耗点金币 20
     * 客服2 ，展示项 为 2 耗电金币 15
     * 客服3 ，展示项 为 3 耗电金币 15
     * 具体用户影响请添加
     */
    @SerializedName("now_order")
    public String now_order;


    /**
     * Values in a Parcel carry no names, so this must read each field with the same type and at
     * the same position that writeToParcel writes it. For example, the twelfth value is userType,
     * read as an int. Changing the order or adding a field on one side alone shifts every later
     * field.
     */
    protected Service(Parcel in) {
        id = in.readInt();
        serviceId = in.readInt();
        status = in.readInt();
        title = in.readString();
        bindTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        userName = in.readString();
        nikeName = in.readString();
        nikePhone = in.readString();
        imgUrl = in.readString();
        userType = in.readInt();
    }

    /**
     * Returns 0 because no written field is a file descriptor.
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
        parcel.writeString(userName);
        parcel.writeString(nikeName);
        parcel.writeString(nikePhone);
        parcel.writeString(imgUrl);
        parcel.writeInt(userType);
    }

    /**
     * Android finds this static field by name to recreate Service objects from a Parcel, and uses
     * newArray to build arrays of them.
     */
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
