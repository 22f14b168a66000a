package com.taldavan.module_core.api;

import com.taldavan.base.entity.User;
import com.taldavan.base.net.HttpResult;
import com.taldavan.module_core.entity.Contact;
import com.taldavan.module_core.entity.Kpi;
import com.taldavan.module_core.entity.Message;
import com.taldavan.module_core.entity.MessageDetail;
import com.taldavan.module_core.entity.QrCode;
import com.taldavan.module_core.entity.Sign;
import com.taldavan.module_core.entity.Update;
import com.taldavan.module_core.entity.UploadImage;
import com.taldavan.module_core.entity.WeatherInfo;
import com.taldavan.module_core.entity.Work;
import com.taldavan.smartlock.api.LLHttpResult;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LpyService {
    /**
     * 登录
     *
     * @param username    用户名
     * @param password    密码
     * @param deviceToken 设备编号
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST("Service/login")
    Flowable<HttpResult<User>> login(@Field("user_name") String username, @Field("password") String password, @Field("device_number") String deviceToken);

    /**
     * 上传图片
     *
     * @param image 图片文件
     * @return 响应结果
     */
    @Multipart
    @POST("Serviceitem/assist_upload")
    Flowable<HttpResult<UploadImage>> uploadAssistImage(@Part("img\";filename=\"image.jpeg\"") RequestBody image);

    /**
     * 获取客服中心联系方式
     *
     * @return 响应结果
     */
    @GET("Serviceitem/call_center")
    Flowable<HttpResult<List<Contact>>> getCallCenterContacts();

    /**
     * 获取个人日志
     *
     * @return 响应结果
     */
    @GET("Serviceitem/log_self")
    Flowable<HttpResult<List<Work>>> getSelfWorkLogs();

    /**
     * 获取消息详情
     *
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST("Serviceitem/msgdetail")
    Flowable<HttpResult<List<MessageDetail>>> getMessageDetail(@Field("type_id") String ty_of_id);

    /**
     * 添加工作日志
     *
     * @param today_work          当日工作
     * @param tomorrow_plan       明日计划
     * @param communicate_content 沟通内容
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST("Serviceitem/add_work_log")
    Flowable<HttpResult<Object>> addWorkLog(
            @Field("today_work") String today_work,
            @Field("tomorrow_plan") String tomorrow_plan,
            @Field("communicate_content") String communicate_content);

    /**
     * 获取小组日志
     *
     * @return 响应结果
     */
    @GET("Serviceitem/log_group")
    Flowable<HttpResult<List<Work>>> getGroupWorkLogs();

    /**
     * 修改密码
     *
     * @param old_pass 旧密码
     * @param new_pass 新密码
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST("Serviceitem/user_pass")
    Flowable<HttpResult<Object>> changePassword(@Field("oldpass") String old_pass, @Field("newpass") String new_pass);

    /**
     * 获取消息列表
     *
     * @return 响应结果
     */
    @GET("Serviceitem/msglist")
    Flowable<HttpResult<List<Message>>> getMessageList();

    /**
     * 获取天气
     *
     * @param citycode 城市代码
     * @param key      高德开放平台KEY
     * @return 响应结果
     */
    @GET("https://restapi.amap.com/v3/weather/weatherInfo")
    Flowable<WeatherInfo> getWeather(@Query("city") String citycode, @Query("key") String key);

    /**
     * 物品签到
     *
     * @param sign_address 地址
     * @param longitude    经度
     * @param latitude     纬度
     * @param sign_url     签到图片地址
     * @param task_type    任务类型
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST("Serviceitem/object_sign")
    Flowable<HttpResult<Object>> submitObjectSign(
            @Field("sign_address") String sign_address,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("sign_url") String sign_url,
            @Field("task_type") int task_type);

    /**
     * 签到
     *
     * @param sign_time 签到时间
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST("Serviceitem/index")
    Flowable<HttpResult<Sign>> signIn(@Field("sign_time") String sign_time);

    /**
     * 获取最新版本信息
     *
     * @return 响应结果
     */
    @GET("Serviceitem/app_update")
    Flowable<HttpResult<Update>> getAppUpdate();


    /**
     * 获取开门日志
     *
     * @param lingLingId LingLing ID
     * @param deviceId   设备ID
     * @return 响应结果
     */
    @GET("https://api.auction.example/index.php/Web/InterfaceV2/openDoorLog")
    Flowable<Object> getOpenDoorLog(@Query("deviceId") String deviceId, @Query("lingLingId") String lingLingId);


    /**
     * 创建门禁二维码
     *
     * @param opentoken   智汇城token
     * @param deviceCodes 设备编号
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST("https://llkmc.talvelio.net:8889/cgi-bin/qrcode/addOwnerQrCode/{opentoken}")
    Flowable<LLHttpResult<QrCode>> addOwnerQrCode(@Path("opentoken") String opentoken, @Field("MESSAGE") String deviceCodes);


    /**
     * 获取kpi
     *
     * @return 响应结果
     */
    @GET("Serviceitem/kpi_show")
    Flowable<HttpResult<Kpi>> getKpiShow();


}
