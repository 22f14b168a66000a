/*
 * Declares the court module's HTTP calls as annotations; RetrofitHelp's Retrofit builds the
 * implementation from them, and CourtRetrofit holds it. Each method posts or gets one path under
 * Court/, relative to that Retrofit's base URL. Most send url-encoded form fields, the upload
 * calls send multipart parts, and the save, add and modify calls that take an object send it whole
 * as the body. Every call returns a Flowable that sends its request only once subscribed. Every
 * one but parseObjectUrl reads the reply as an HttpResult around the typed payload.
 */
package com.taldavan.module_court.api

import com.taldavan.base.net.HttpResult
import com.taldavan.module_court.entity.*
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.*

/**
 * The court module's server calls.
 */
interface CourtService {
    // 勘验、看样安排与任务
    @FormUrlEncoded
    @POST("Court/schedule_list")
    fun scheduleList(@Field("time") time: Long, @Field("page") page: Int): Flowable<HttpResult<List<Schedule>>>

    // Same time and page form fields as scheduleList; Retrofit writes the Long time and the Int
    // page as their decimal text.
    @FormUrlEncoded
    @POST("Court/look_list")
    fun lookList(@Field("time") time: Long, @Field("page") page: Int): Flowable<HttpResult<List<Look>>>

    // time and status are nullable, and Retrofit leaves a null @Field out of the form entirely, so
    // only the fields that are set go out, page always among them.
    @FormUrlEncoded
    @POST("Court/invest_task_list")
    fun investTaskList(@Field("time") time: String?, @Field("status") status: String?, @Field("page") page: Int): Flowable<HttpResult<List<InvestTask>>>

    // Same rule as investTaskList: a null time or status is simply not sent.
    @FormUrlEncoded
    @POST("Court/look_task_list")
    fun lookTaskList(@Field("time") time: String?, @Field("status") status: String?, @Field("page") page: Int): Flowable<HttpResult<List<LookTask>>>

    // The only GET of the service; it takes no arguments, so nothing but the path goes out.
    @GET("Court/assign_list")
    fun listAssigns(): Flowable<HttpResult<List<Assign>>>

    // Returns the same Assign rows as listAssigns, which sends nothing, and listVisitAssigns,
    // which sends court_id in place of group_id.
    @FormUrlEncoded
    @POST("Court/assign_group")
    fun listAssignsByGroup(@Field("group_id") groupId: String): Flowable<HttpResult<List<Assign>>>

    @FormUrlEncoded
    @POST("Court/visit_assign_list")
    fun listVisitAssigns(@Field("court_id") courtId: String): Flowable<HttpResult<List<Assign>>>

    // The reply payload is typed Any, so callers get no parsed data back beyond the HttpResult
    // wrapper; the same holds for every call here that returns HttpResult<Any>.
    @FormUrlEncoded
    @POST("Court/assign_people")
    fun assignPeople(@Field("assign_id") assignId: String, @Field("group_id") groupId: String, @Field("user_id") userId: String): Flowable<HttpResult<Any>>

    // Takes plan_id where assignPeople takes assign_id; group_id and user_id are sent the same
    // way.
    @FormUrlEncoded
    @POST("Court/assign_visit_people")
    fun assignVisitPeople(@Field("plan_id") planId: String, @Field("group_id") groupId: String, @Field("user_id") userId: String): Flowable<HttpResult<Any>>

    // 基本信息、陪同人员、签到
    @FormUrlEncoded
    @POST("Court/schedule_base_info")
    fun loadScheduleBaseInfo(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleBaseInfo>>

    @FormUrlEncoded
    @POST("Court/look_detail")
    fun loadLookDetail(@Field("object_id") objectId: String, @Field("plan_id") planId: String): Flowable<HttpResult<LookBaseInfo>>

    @FormUrlEncoded
    @POST("Court/sign_list")
    fun listSignIns(@Field("task_id") taskId: String): Flowable<HttpResult<List<SignIn>>>

    // task_type goes out as the Int's decimal text and task_time as the string given, so the
    // caller decides its format.
    @FormUrlEncoded
    @POST("Court/add_accompany")
    fun addAccompany(@Field("object_id") objectId: String, @Field("task_id") taskId: String, @Field("person_id") personId: String,
                     @Field("task_type") taskType: Int, @Field("task_time") taskTime: String): Flowable<HttpResult<Any>>

    // task_id and object_id may be null and are then dropped from the form; task_type is always
    // sent.
    @FormUrlEncoded
    @POST("Court/delete_accompany")
    fun deleteAccompany(@Field("task_id") taskId: String?, @Field("object_id") objectId: String?, @Field("task_type") taskType: Int): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/finish_schedule")
    fun finishSchedule(@Field("object_id") objectId: String): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/finish_look")
    fun finishLook(@Field("plan_id") planId: String): Flowable<HttpResult<Any>>

    // @FieldMap makes one form field per entry, named by the key and valued by the value as text,
    // and Retrofit throws on a null key or value. @JvmSuppressWildcards keeps the Java type
    // Map<String, Object>, because Kotlin would otherwise emit a wildcard that Retrofit refuses.
    @FormUrlEncoded
    @POST("Court/object_sign")
    fun signObject(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any>>

    // The quote inside the part name closes the name and appends a filename. The
    // Content-Disposition header then reads name="img";filename="image.jpeg", so the server
    // receives a file part.
    @Multipart
    @POST("Court/assist_upload")
    fun uploadAssistImage(@Part("img\";filename=\"image.jpeg\"") image: RequestBody): Flowable<HttpResult<UploadImage>>

    // 图片
    @FormUrlEncoded
    @POST("Court/schedule_images")
    fun listScheduleImages(@Field("object_id") objectId: String): Flowable<HttpResult<List<ScheduleImage>>>

    @FormUrlEncoded
    @POST("Court/look_images")
    fun listLookImages(@Field("object_id") objectId: String, @Field("plan_id") planId: String): Flowable<HttpResult<List<ScheduleImage>>>

    @FormUrlEncoded
    @POST("Court/schedule_photos")
    fun listSchedulePhotos(@Field("object_id") objectId: String, @Field("position_id") positionId: String): Flowable<HttpResult<List<ImageList>>>

    @FormUrlEncoded
    @POST("Court/look_photos")
    fun listLookPhotos(@Field("plan_id") planId: String, @Field("position_id") positionId: String): Flowable<HttpResult<List<ImageList>>>

    // The id parts are RequestBody too, so their bytes go out exactly as the caller built them,
    // with no converter applied. The image part uses the same name trick as uploadAssistImage.
    @Multipart
    @POST("Court/upload_photo")
    fun uploadPhoto(@Part("img\";filename=\"image.jpeg\"") image: RequestBody, @Part("object_id") objectId: RequestBody,
                    @Part("position_id") positionId: RequestBody): Flowable<HttpResult<Any>>

    // Same three parts as uploadPhoto, but plan_id takes the place of object_id.
    @Multipart
    @POST("Court/upload_visit_photo")
    fun uploadVisitPhoto(@Part("img\";filename=\"image.jpeg\"") image: RequestBody, @Part("plan_id") planId: RequestBody,
                         @Part("position_id") positionId: RequestBody): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/delete_photo")
    fun deletePhoto(@Field("id") id: String): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/delete_look_image")
    fun deleteLookImage(@Field("id") id: String): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/set_cover")
    fun setCoverImage(@Field("id") id: String): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/panoramic_list")
    fun listPanoramics(@Field("object_id") objectId: String): Flowable<HttpResult<List<Panoramic>>>

    @Multipart
    @POST("Court/upload_full_photo")
    fun uploadFullPhoto(@Part("img\";filename=\"image.jpeg\"") image: RequestBody, @Part("object_id") objectId: RequestBody): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/delete_full_photo")
    fun deleteFullPhoto(@Field("object_id") objectId: String, @Field("id") panoramicId: String): Flowable<HttpResult<Any>>

    // 看样签到
    @FormUrlEncoded
    @POST("Court/code_image")
    fun loadCodeImage(@Field("object_id") objectId: String, @Field("plan_id") planId: String): Flowable<HttpResult<Images>>

    @FormUrlEncoded
    @POST("Court/customer_list")
    fun listCustomers(@Field("plan_id") planId: String): Flowable<HttpResult<List<Customer>>>

    @FormUrlEncoded
    @POST("Court/sign_look")
    fun signLook(@Field("plan_id") planId: String, @Field("look_code") lookCode: String): Flowable<HttpResult<Any>>

    // 勘验表单
    @FormUrlEncoded
    @POST("Court/house_info")
    fun loadScheduleHouseInfo(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleHouseInfo>>

    // No @FormUrlEncoded here: @Body serializes the whole object with the Retrofit's converter.
    // The type is the one loadScheduleHouseInfo returns, so a loaded form can be edited and sent
    // back; each load and save pair in this section shares its type the same way.
    @POST("Court/save_house_info")
    fun saveScheduleHouseInfo(@Body body: ScheduleHouseInfo): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/certificate")
    fun loadScheduleCertificate(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleCertificate>>

    @POST("Court/save_certificate")
    fun saveScheduleCertificate(@Body body: ScheduleCertificate): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/arrear")
    fun loadScheduleArrear(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleArrear>>

    @POST("Court/save_arrear")
    fun saveScheduleArrear(@Body body: ScheduleArrear): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/support")
    fun loadScheduleSupport(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleSupport>>

    @POST("Court/save_support")
    fun saveScheduleSupport(@Body body: ScheduleSupport): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/package")
    fun loadSchedulePackage(@Field("object_id") objectId: String): Flowable<HttpResult<SchedulePackage>>

    @POST("Court/save_package")
    fun saveSchedulePackage(@Body body: SchedulePackage): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/external")
    fun loadScheduleExternal(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleExternal>>

    @POST("Court/save_external")
    fun saveScheduleExternal(@Body body: ScheduleExternal): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/internal")
    fun loadScheduleInternal(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleInternal>>

    @POST("Court/save_internal")
    fun saveScheduleInternal(@Body body: ScheduleInternal): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/assets_invest")
    fun loadScheduleAssetsInvest(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleAssetsInvest>>

    @POST("Court/save_assets_invest")
    fun saveScheduleAssetsInvest(@Body body: ScheduleAssetsInvest): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/land_invest")
    fun loadScheduleLandInvest(@Field("object_id") objectId: String): Flowable<HttpResult<ScheduleLandInvest>>

    @POST("Court/save_land_invest")
    fun saveScheduleLandInvest(@Body body: ScheduleLandInvest): Flowable<HttpResult<Any>>

    // 标的与选择
    @FormUrlEncoded
    @POST("Court/object_list")
    fun objectList(@Field("keyword") keyword: String?, @Field("page") page: Int): Flowable<HttpResult<List<Subject>>>

    @FormUrlEncoded
    @POST("Court/object_detail")
    fun loadSubjectDetail(@Field("object_id") objectId: String): Flowable<HttpResult<SubjectDetail>>

    // Unlike the form pairs, the body type SubjectParam differs from the SubjectDetail that
    // loadSubjectDetail returns.
    @POST("Court/save_object")
    fun saveSubject(@Body param: SubjectParam): Flowable<HttpResult<Any>>

    // The map itself is the body, serialized by the converter, rather than split into form fields
    // as signObject does.
    @POST("Court/add_object")
    fun addSubject(@Body body: HashMap<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any>>

    // Either id may be null and is then not sent; with both null the form carries no fields.
    @FormUrlEncoded
    @POST("Court/address_list")
    fun listAddresses(@Field("parent_id") parentId: String?, @Field("region_id") regionId: String?): Flowable<HttpResult<List<Address>>>

    @FormUrlEncoded
    @POST("Court/province_list")
    fun addressList(@Field("province") province: String?): Flowable<HttpResult<List<Address>>>

    @FormUrlEncoded
    @POST("Court/court_list")
    fun listCourts(@Field("province") province: String?, @Field("city") city: String?): Flowable<HttpResult<List<Court>>>

    @FormUrlEncoded
    @POST("Court/judge_list")
    fun listJudges(@Field("court_id") courtId: String): Flowable<HttpResult<List<Judge>>>

    // 拍卖与看样
    @FormUrlEncoded
    @POST("Court/auction_list")
    fun listAuctions(@Field("object_id") objectId: String): Flowable<HttpResult<List<Auction>>>

    @FormUrlEncoded
    @POST("Court/auction_detail")
    fun loadAuctionDetail(@Field("auction_id") auctionId: String): Flowable<HttpResult<AuctionInfo>>

    @POST("Court/save_auction")
    fun saveAuction(@Body info: AuctionInfo): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/auction_info")
    fun loadAuctionInfo(@Field("object_id") objectId: String): Flowable<HttpResult<AuctionInfo>>

    // The reply is parsed straight into AuctionInfo, with no HttpResult wrapper, unlike every
    // other call here; a null url sends an empty form.
    @FormUrlEncoded
    @POST("Court/parse_object_url")
    fun parseObjectUrl(@Field("url") url: String?): Flowable<AuctionInfo>

    // Takes the same AuctionInfo type that loadAuctionDetail, loadAuctionInfo and parseObjectUrl
    // produce; only the path differs from saveAuction.
    @POST("Court/create_auction")
    fun createAuction(@Body info: AuctionInfo): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/auction_look_list")
    fun listAuctionLooks(@Field("object_id") objectId: String): Flowable<HttpResult<List<AuctionLook>>>

    @FormUrlEncoded
    @POST("Court/auction_look_detail")
    fun loadAuctionLookDetail(@Field("plan_id") planId: String): Flowable<HttpResult<AuctionLookDetail>>

    @FormUrlEncoded
    @POST("Court/auction_look_info")
    fun loadAuctionLookInfo(@Field("object_id") objectId: String): Flowable<HttpResult<AuctionLookInfo>>

    @POST("Court/add_auction_look")
    fun addAuctionLook(@Body info: AuctionLookInfo): Flowable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("Court/auction_invest_info")
    fun loadAuctionInvestInfo(@Field("object_id") objectId: String): Flowable<HttpResult<AuctionInvestInfo>>

    @POST("Court/add_auction_invest")
    fun addAuctionInvest(@Body info: AuctionInvestInfo): Flowable<HttpResult<Any>>

    // 公章
    @FormUrlEncoded
    @POST("Court/seal_list")
    fun sealList(@Field("keyword") keyword: String?, @Field("page") page: Int): Flowable<HttpResult<List<Seal>>>

    // Each entry becomes a form field named by its key; Retrofit throws if any value is null, so
    // only non-null values can be sent.
    @FormUrlEncoded
    @POST("Court/add_seal")
    fun addSeal(@FieldMap fields: HashMap<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<Any>>

    // Sends a whole Seal, the row type sealList returns, as the body.
    @POST("Court/modify_seal")
    fun modifySeal(@Body seal: Seal): Flowable<HttpResult<Any>>
}
