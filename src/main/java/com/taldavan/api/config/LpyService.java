/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each abstract method maps to one
 * request, and Retrofit generates the implementation at runtime through a dynamic proxy. Most
 * paths are relative and resolve against the base URL given to the Retrofit builder, while the few
 * methods with absolute URLs bypass that base. Every method returns an RxJava Flowable, so nothing
 * is sent until subscription, each new subscription sends a fresh request, and the builder needs
 * an RxJava 2 call adapter. Requests carry form fields, URL query parameters, a
 * converter-serialized map body or multipart parts, and most replies are decoded into HttpResult
 * parameterized with the payload type.
 */
package com.taldavan.api.config;

import com.taldavan.api.config.lingling.LLHttpResult;
import com.taldavan.api.type.Accompany;
import com.taldavan.api.type.AddressBook;
import com.taldavan.api.type.AreaDataListBean;
import com.taldavan.api.type.AssessSubject;
import com.taldavan.api.type.Auction;
import com.taldavan.api.type.AuctionBase;
import com.taldavan.api.type.AuctionDetail;
import com.taldavan.api.type.AuctionObjBean;
import com.taldavan.api.type.AuctiondetailBean;
import com.taldavan.api.type.AuctionlistBean;
import com.taldavan.api.type.CityCourt;
import com.taldavan.api.type.Company;
import com.taldavan.api.type.Courtcodelistbean;
import com.taldavan.api.type.Customer;
import com.taldavan.api.type.CustomerAnalysisBean;
import com.taldavan.api.type.CustomerListBean;
import com.taldavan.api.type.CustomerSearchBean;
import com.taldavan.api.type.Demandinfobean;
import com.taldavan.api.type.FeedDetail;
import com.taldavan.api.type.Gallery;
import com.taldavan.api.type.Grabtype;
import com.taldavan.api.type.GroupLog;
import com.taldavan.api.type.HomeAblum;
import com.taldavan.api.type.HouseCheck;
import com.taldavan.api.type.Image;
import com.taldavan.api.type.Index;
import com.taldavan.api.type.Inquest;
import com.taldavan.api.type.InquestDetail;
import com.taldavan.api.type.InquestInfoBean;
import com.taldavan.api.type.InquestItem;
import com.taldavan.api.type.InquestTask;
import com.taldavan.api.type.Judge;
import com.taldavan.api.type.JudgeInfo;
import com.taldavan.api.type.KrComscore;
import com.taldavan.api.type.LinkArea;
import com.taldavan.api.type.LinkCity;
import com.taldavan.api.type.LinkCourtJudge;
import com.taldavan.api.type.LinkProvince;
import com.taldavan.api.type.MsgList;
import com.taldavan.api.type.MsgNotList;
import com.taldavan.api.type.MyFeed;
import com.taldavan.api.type.NewCustomer;
import com.taldavan.api.type.NewKR;
import com.taldavan.api.type.Panorama;
import com.taldavan.api.type.Practicalductbean;
import com.taldavan.api.type.Product;
import com.taldavan.api.type.ProductObject;
import com.taldavan.api.type.ProductObjectNoResult;
import com.taldavan.api.type.ProductOrder;
import com.taldavan.api.type.ProductOrderDetail;
import com.taldavan.api.type.Promote;
import com.taldavan.api.type.QrCode;
import com.taldavan.api.type.SasObjectDetail;
import com.taldavan.api.type.SealUpListInfo;
import com.taldavan.api.type.SecondGrabtype;
import com.taldavan.api.type.SelfLog;
import com.taldavan.api.type.ServiceDetail;
import com.taldavan.api.type.ServiceType;
import com.taldavan.api.type.SignIn;
import com.taldavan.api.type.SignItem;
import com.taldavan.api.type.Subject;
import com.taldavan.api.type.SubjectDetail;
import com.taldavan.api.type.SubjectInfo;
import com.taldavan.api.type.TaskAuctionVisitBean;
import com.taldavan.api.type.TaskvisitcustomerBean;
import com.taldavan.api.type.TodayDeal;
import com.taldavan.api.type.TodayDealDetail;
import com.taldavan.api.type.Update;
import com.taldavan.api.type.User;
import com.taldavan.api.type.UserOrder;
import com.taldavan.api.type.UserToCourt;
import com.taldavan.api.type.ViewingSampleBean;
import com.taldavan.api.type.VisitDetail;
import com.taldavan.api.type.VisitItem;
import com.taldavan.api.type.VisitTask;
import com.taldavan.api.type.VisitbaseBean;
import com.taldavan.api.type.WeatherInfo;
import com.taldavan.api.type.loadareaBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit网络访问client
 */
public interface LpyService {
    // -----------------------User------------------------

    @FormUrlEncoded
    @POST("apiV4/Login/login")
    Flowable<HttpResult<User>> userLogin(@Field("user_name") String user_name,
                                         @Field("password") String pass,
                                         @Field("code") String code,
                                         @Field("registration_id") String registration_id);

    /*
     * 检查app更新
     */
    @GET("apiV4/PickList/app_update")
    Flowable<HttpResult<Update>> checkAppUpdate();

    // -----------------------Company--------------------------------------

    @GET("apiV4/OrderGoodsUse/order_task_service_list")
    Flowable<HttpResult<List<Company>>> companyList();

    // -----------------------ServiceType------------------------------------

    @FormUrlEncoded
    @POST("apiV4/OrderGoodsUse/order_task_list")
    Flowable<ServiceType> serviceList(@Field("status") int status,
                                      @Field("name") String name,
                                      @Field("pageNum") int pageNum,
                                      @Field("numPerPage") int pageSize);

    //送达
    @FormUrlEncoded
    @POST("apiV4/OrderGoodsUse/order_task_assign")
    Flowable<HttpResult> serviceAssign(@Field("id") int id,
                                       @Field("assign_id") String assign_id);

    //转法务
    @FormUrlEncoded
    @POST("apiV4/OrderGoodsUse/order_task_service")
    Flowable<HttpResult<Object>> serviceForward(@Field("id") int id,
                                                 @Field("reverse_company_id") String company_id);


    /**
     * The int id is converted to its decimal text, so primitive fields like this one are always
     * sent, and 0 goes out as "0" rather than being dropped as a null String field would be.
     */
    @FormUrlEncoded
    @POST("apiV4/OrderGoodsUse/order_task_details")
    Flowable<HttpResult<ServiceDetail>> serviceDetail(@Field("id") int id);

    //送达反馈
    @FormUrlEncoded
    @POST("apiV4/OrderGoodsUse/order_task_complete")
    Flowable<HttpResult<Object>> finishService(@Field("id") int id,
                                      @Field("image_url") String imgUrl,
                                      @Field("complete_remark") String remark);

    /**
     * No form annotation and no parameters, so Retrofit sends this POST with an empty request
     * body. Any caller identity has to come from headers or interceptors set outside this
     * interface.
     */
    @POST("apiV4/OrderGoodsUse/order_task_assign_list")
    Flowable<HttpResult<List<Accompany>>> assignList();

    /**
     * Resolves under the same base URL as the version-prefixed routes but reaches a separate route
     * family. departmentList decodes the same Accompany list type as assignList.
     */
    @POST("Servicelaw/department_list")
    Flowable<HttpResult<List<Accompany>>> departmentList();

    /**
     * Plain GET with no query string; the whole payload is decoded as a single Index object.
     */
    @GET("Servicelaw/index")
    Flowable<HttpResult<Index>> indexDashboard();

    // -----------------------Subject------------------------------------

    @FormUrlEncoded
    @POST("Servicelaw/object_list")
    Flowable<HttpResult<List<Subject>>> subjectList(@Field("name") String keyword,
                                                    @Field("page") int page,
                                                    @Field("size") int size);

    /**
     * Returns the first-level list; subjectSecondGrabtype reaches a different route and narrows by
     * an int type query value.
     */
    @GET("apiV4/PickList/get_grabtype")
    Flowable<HttpResult<List<Grabtype>>> subjectGrabtype();

    @FormUrlEncoded
    @POST("Servicelaw/object_detail")
    Flowable<HttpResult<SubjectDetail>> subjectDetail(@Field("object_id") String object_id);

    /**
     * subjectInfo and object_base send the same single field and decode into the same SubjectInfo
     * type, so one model class has to fit the replies of both route families.
     */
    @FormUrlEncoded
    @POST("Servicelaw/object_base")
    Flowable<HttpResult<SubjectInfo>> subjectInfo(@Field("object_id") String object_id);

    /**
     * Versioned counterpart of subjectInfo; callers can switch between the two only because the
     * declared result type is identical.
     */
    @FormUrlEncoded
    @POST("apiV4/SasObject/object_base")
    Flowable<HttpResult<SubjectInfo>> object_base(@Field("object_id") String object_id);

    /**
     * The Map is serialized by the registered converter, so its keys become the top-level names in
     * the body. Passing a null map throws IllegalArgumentException when the call is built, before
     * anything is sent.
     */
    @POST("Servicelaw/object_save")
    Flowable<HttpResult<Object>> subjectSave(@Body Map<String, Object> params);

    /**
     * Same body shape as subjectSave but on the versioned route; the reply payload is left untyped
     * as Object.
     */
    @POST("apiV4/SasObject/object_add")
    Flowable<HttpResult<Object>> subjectCreate(@Body Map<String, Object> params);

    //二级分类
    @GET("Servicelaw/get_grabtype")
    Flowable<HttpResult<List<SecondGrabtype>>> subjectSecondGrabtype(@Query("type") int type);

    /**
     * GET with no parameters returning every court-city entry at once, with no paging.
     */
    @GET("apiV4/PickList/court_city")
    Flowable<HttpResult<List<CityCourt>>> cityCourtList();

    /**
     * Returns Judge entries for one court; visitOrgJudge sends the same court_id field to another
     * route and decodes JudgeInfo instead.
     */
    @FormUrlEncoded
    @POST("apiV4/PickList/org_judge")
    Flowable<HttpResult<List<Judge>>> courtJudgeList(@Field("court_id") String court_id);

    /**
     * Same single court_id field as courtJudgeList, but the reply is decoded as a list of
     * Courtcodelistbean.
     */
    @FormUrlEncoded
    @POST("apiv4/PickList/court_code_list")
    Flowable<HttpResult<List<Courtcodelistbean>>> court_codelist(@Field("court_id") String court_id);

    //auction
    @POST("Servicelaw/create_auction")
    Flowable<HttpResult<Object>> createAuction(@Body HashMap<String, String> audit_data);

    /**
     * Keyed by object_id, so it lists the auctions for one subject; auctionDetailInfo is keyed by
     * auction_id.
     */
    @FormUrlEncoded
    @POST("Servicelaw/auction_list")
    Flowable<HttpResult<List<Auction>>> auctionList(@Field("object_id") String object_id);

    //auction detail
    @FormUrlEncoded
    @POST("Servicelaw/auction_base")
    Flowable<HttpResult<AuctionDetail>> auctionBase(@Field("object_id") String object_id);

    /**
     * Decodes the same AuctionDetail type as auctionBase but selects by auction_id instead of
     * object_id.
     */
    @FormUrlEncoded
    @POST("apiV4/Auction/auction_base")
    Flowable<HttpResult<AuctionDetail>> auctionDetailInfo(@Field("auction_id") String auction_id);

    //baseInfo
    @FormUrlEncoded
    @POST("Servicelaw/auction_buy")
    Flowable<HttpResult<AuctionBase>> auctionBaseInfo(@Field("auction_id") String auction_id);

    /**
     * The body map only holds String values, so numbers and dates have to be formatted into text
     * by the caller before they are put in the map.
     */
    @POST("apiV4/Auction/auction_save")
    Flowable<HttpResult<Object>> auctionDetailSave(@Body HashMap<String, String> params);

    //auction_buyer_add
    @FormUrlEncoded
    @POST("Servicelaw/add_buyer")
    Flowable<HttpResult<Object>> auctionAddBuyer(@Field("auction_id") String auction_id,
                                         @Field("buyer_name") String buyer_name,
                                         @Field("buyer_phone") String buyer_phone,
                                         @Field("buyer_id") String buyer_id);

    //Inquest
    @FormUrlEncoded
    @POST("Servicelaw/task_inquest")
    Flowable<HttpResult<List<InquestTask>>> inquestTaskList(@Field("time") String time,
                                                            @Field("page") int page,
                                                            @Field("size") int size);

    //Inquest
    @FormUrlEncoded
    @POST("Servicelaw/date_inquest_new")
    Flowable<HttpResult<List<InquestTask>>> inquestTeamTaskList(@Field("time") String time,
                                                                @Field("page") int page,
                                                                @Field("size") int size);

    //InquestDetail
    @FormUrlEncoded
    @POST("Servicelaw/open_show")
    Flowable<HttpResult<InquestDetail>> inquestBase(@Field("object_id") String object_id);

    /**
     * String-valued map body, serialized by the converter; a null map fails when the call is
     * built.
     */
    @POST("Servicelaw/open_add")
    Flowable<HttpResult<Object>> createInquest(@Body Map<String, String> params);

    //Inquest Follow List field
    @FormUrlEncoded
    @POST("https://api.lawportal.example/index.php/Api/Public/getInquestDetailField")
    Flowable<List<Inquest>> inquestFields(@Field("object_id") String object_id);

    /**
     * Lists the inquest entries for one object; the same object_id is passed to inquestDetail
     * together with an assign_id to open a single entry.
     */
    @FormUrlEncoded
    @POST("Servicelaw/inquest_manage")
    Flowable<HttpResult<List<InquestItem>>> inquestList(@Field("object_id") String object_id);

    /**
     * Either field may be null and is then left out of the form, so the server receives only the
     * keys that were actually set.
     */
    @FormUrlEncoded
    @POST("Servicelaw/inquest_base")
    Flowable<HttpResult<InquestDetail>> inquestDetail(@Field("object_id") String object_id,
                                                      @Field("assign_id") String assign_id);

    /**
     * Shares its route with inquestFacttwo. This variant relies on the payload being an object of
     * string keys and string values; if it has any other shape, decoding fails.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/inquest_fact")
    Flowable<HttpResult<Map<String, String>>> inquestFact(@Field("object_id") String object_id);

    /**
     * Same request as inquestFact, but the payload is left as an untyped Object, so any payload
     * shape decodes.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/inquest_fact")
    Flowable<HttpResult<Object>> inquestFacttwo(@Field("object_id") String object_id);

    /**
     * The wire name comes from the annotation, not the Java name: the parameter named assign_id is
     * sent as the form key "id".
     */
    @FormUrlEncoded
    @POST("apiV4/Task/inquest_photo")
    Flowable<HttpResult<List<Image>>> inquestImageList(@Field("object_id") String object_id,
                                                       @Field("id") String assign_id);

    /**
     * Deletes one image by img_id; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("apiv4/Task/photo_del")
    Flowable<HttpResult<Object>> inquestDeleteImage(@Field("img_id") String img_id);

    /**
     * Returns the Gallery entries for one object; visitImageList decodes the same type for visits.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/inquest_cover")
    Flowable<HttpResult<List<Gallery>>> inquestGalleryList(@Field("object_id") String object_id);


    /**
     * The Java parameter task_id is sent as assign_id and user_id is sent as id; assign_people
     * uses the same mapping on the versioned route.
     */
    @FormUrlEncoded
    @POST("Servicelaw/assign_people")
    Flowable<HttpResult<Object>> inquestTaskAssignPeople(@Field("assign_id") String task_id,
                                                         @Field("id") String user_id);

    /**
     * Same two-field mapping as inquestTaskAssignPeople, on the versioned route.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/assign_people")
    Flowable<HttpResult<Object>> assign_people(@Field("assign_id") String task_id,
                                               @Field("id") String user_id);

    /**
     * Finishes an inquest by object_id; inquest_over sends the same field to the versioned route
     * and declares a raw HttpResult instead.
     */
    @FormUrlEncoded
    @POST("Servicelaw/inquest_over")
    Flowable<HttpResult<Object>> finishInquestTask(@Field("object_id") String object_id);

    /**
     * Returns a single HouseCheck for the given object_id.
     */
    @FormUrlEncoded
    @POST("Servicelaw/check_detail")
    Flowable<HttpResult<HouseCheck>> inquestHouseTaskCheck(@Field("object_id") String object_id);

    /**
     * Each MultipartBody.Part carries its own name, filename and content type, so the caller
     * builds every part, for example with MultipartBody.Part.createFormData. Several methods post
     * to this same upload route and differ only in the parameter form (array or List) and the
     * declared reply type.
     */
    @Multipart
    @POST("apiV4/PickList/uploadImg")
    Flowable<HttpResult<ImageUpdateBean>> inquestUploadImage(@Part MultipartBody.Part[] parts);

    /**
     * HashMap body serialized by the converter; only String values fit, so the caller formats all
     * values as text.
     */
    @POST("apiV4/Task/inquest_save")
    Flowable<HttpResult<Object>> saveInquestData(@Body HashMap<String, String> data);

    /**
     * Declared as a raw HttpResult with no type argument, so callers get no typed payload. A null
     * delete_remark is simply left out of the form.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/inquest_del")
    Flowable<HttpResult> inquest_del(@Field("assign_id") String assign_id,
                                     @Field("delete_remark") String delete_remark);
    // -----------------------Visit------------------------------------

    @FormUrlEncoded
    @POST("Servicelaw/plan_show")
    Flowable<HttpResult<VisitDetail>> visitBase(@Field("object_id") String object_id);

    /**
     * Lists visits by object_id; a single visit is then fetched with visitDetail by plan_id.
     */
    @FormUrlEncoded
    @POST("Servicelaw/visit_list")
    Flowable<HttpResult<List<VisitItem>>> visitList(@Field("object_id") String object_id);

    /**
     * Returns the same VisitDetail type as visitBase but selects the record by plan_id.
     */
    @FormUrlEncoded
    @POST("Servicelaw/visit_detail")
    Flowable<HttpResult<VisitDetail>> visitDetail(@Field("plan_id") String plan_id);

    /**
     * customerList and newcustomerList post the same field to the same route. Only the declared
     * element type differs, so the caller's choice decides which model the reply is decoded into.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/visit_customer")
    Flowable<HttpResult<List<Customer>>> customerList(@Field("plan_id") String plan_id);

    /**
     * Counterpart of customerList that decodes each element as NewCustomer instead of Customer.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/visit_customer")
    Flowable<HttpResult<List<NewCustomer>>> newcustomerList(@Field("plan_id") String plan_id);

    /**
     * The id goes into the URL query string; a null id drops the parameter entirely.
     */
    @GET("Servicelaw/demand_info")
    Flowable<HttpResult<Demandinfobean>> demandinfo(@Query("id") String id);

    /**
     * Pages are chosen by the page and size ints, which are always sent; the time string filters
     * the list, and a null time is omitted.
     */
    @FormUrlEncoded
    @POST("Servicelaw/task_visit")
    Flowable<HttpResult<List<VisitTask>>> visitTaskList(@Field("time") String time,
                                                        @Field("page") int page,
                                                        @Field("size") int size);

    /**
     * Same three fields as visitTaskList on another route; both decode the same VisitTask list.
     */
    @FormUrlEncoded
    @POST("Servicelaw/date_visit")
    Flowable<HttpResult<List<VisitTask>>> visitTeamTaskList(@Field("time") String time,
                                                            @Field("page") int page,
                                                            @Field("size") int size);

    /**
     * Single-field form of visitImageList.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/visit_cover")
    Flowable<HttpResult<List<Gallery>>> visitImageList(@Field("plan_id") String plan_id);

    /**
     * Overload that adds object_id. Because null fields are omitted, visitImageList(p, null) sends
     * exactly the same request as visitImageList(p).
     */
    @FormUrlEncoded
    @POST("apiV4/Task/visit_cover")
    Flowable<HttpResult<List<Gallery>>> visitImageList(@Field("plan_id") String plan_id,
                                                       @Field("object_id") String object_id);

    /**
     * Removes one visit image by img_id; inquestDeleteImage does the same for inquests on another
     * route.
     */
    @FormUrlEncoded
    @POST("apiv4/Task/visit_del")
    Flowable<HttpResult<Object>> visitDeleteImage(@Field("img_id") String img_id);

    /**
     * Returns sign-in entries filtered by the sign_time string.
     */
    @FormUrlEncoded
    @POST("Servicelaw/sign_list")
    Flowable<HttpResult<List<SignIn>>> signList(@Field("sign_time") String sign_time);

    /**
     * Same task_id field as task_sign, which decodes the same SignItem list from the versioned
     * route.
     */
    @FormUrlEncoded
    @POST("Servicelaw/task_sign")
    Flowable<HttpResult<List<SignItem>>> taskSignList(@Field("task_id") String task_id);

    /**
     * The Java task_id is sent under the form key plan_id, and user_id is sent as id.
     */
    @FormUrlEncoded
    @POST("Servicelaw/visit_people")
    Flowable<HttpResult<Object>> visitTaskAssignPeople(@Field("plan_id") String task_id,
                                                       @Field("id") String user_id);

    /**
     * The part name carries a filename as well: Retrofit writes it into Content-Disposition, so
     * the header becomes form-data; name="img";filename="image.jpeg" for any body. The
     * RequestBody's media type becomes the part's Content-Type.
     */
    @Multipart
    @POST("Servicelaw/feed_upload")
    Flowable<HttpResult<Image>> visitFeedUpload(@Part("img\";filename=\"image.jpeg\"") RequestBody file);

    /**
     * Finishes a visit by plan_id; visit_over sends the same field to the versioned route.
     */
    @FormUrlEncoded
    @POST("Servicelaw/visit_over")
    Flowable<HttpResult<Object>> finishVisitTask(@Field("plan_id") String plan_id);

    @POST("Servicelaw/album_list")
    Flowable<HttpResult<List<HomeAblum>>> visitHomeAblum(@Query("length") String length,@Query("width") String width);


    /**
     * Unfiltered request with an empty body; vistitCallCenterSearch posts to the same route with a
     * name filter.
     */
    @POST("apiV4/Home/call_center")
    Flowable<HttpResult<List<AddressBook>>> visitCallCenter();
    /**
     * Filtered variant; a null name drops the only field, so the request carries a form body with
     * no fields.
     */
    @FormUrlEncoded
    @POST("apiV4/Home/call_center")
    Flowable<HttpResult<List<AddressBook>>> vistitCallCenterSearch(@Field("name") String name);

    /**
     * Returns the courts for one city_code as LinkCourtJudge entries.
     */
    @FormUrlEncoded
    @POST("Servicelaw/load_court")
    Flowable<HttpResult<List<LinkCourtJudge>>> visitLoadCourt(@Field("city_code") String city_code);

    /**
     * Three methods share this route, and the fields sent decide the level: none for provinces,
     * province_id for cities, city_id for areas. The method chosen fixes the decoded element type.
     */
    @POST("Servicelaw/load_area")
    Flowable<HttpResult<List<LinkProvince>>> visitLoadLinkProvince();

    /**
     * Passing a null province_id drops the field, which leaves a request with no fields like the
     * province call, yet the reply is still decoded as LinkCity.
     */
    @FormUrlEncoded
    @POST("Servicelaw/load_area")
    Flowable<HttpResult<List<LinkCity>>> visitLoadLinkCity(@Field("province_id") String province_id);

    /**
     * City-level key for the area list; the same null rule applies as in visitLoadLinkCity.
     */
    @FormUrlEncoded
    @POST("Servicelaw/load_area")
    Flowable<HttpResult<List<LinkArea>>> visitLoadLinkArea(@Field("city_id") String city_id);

    /**
     * Same court_id field as courtJudgeList, but on the older route and decoded as JudgeInfo.
     */
    @FormUrlEncoded
    @POST("Servicelaw/org_judge")
    Flowable<HttpResult<List<JudgeInfo>>> visitOrgJudge(@Field("court_id") String court_id);

    /**
     * Empty-body POST; the group log is returned as a GroupLog list.
     */
    @POST("Servicelaw/log_group")
    Flowable<HttpResult<List<GroupLog>>> visitLogGroup();

    /**
     * Same empty-body shape as visitLogGroup, decoded as a SelfLog list.
     */
    @POST("Servicelaw/log_self")
    Flowable<HttpResult<List<SelfLog>>> visitLogSelf();

    /**
     * All eleven values are Strings, so any of them may be left null to keep it out of the
     * request; numeric values are formatted by the caller.
     */
    @FormUrlEncoded
    @POST("Servicelaw/demand_add")
    Flowable<HttpResult<Object>> visitDemandAdd(@Field("object_id") String object_id,
                                                @Field("id") String id,
                                                @Field("customer_id") String customer_id,
                                                @Field("city_id") String city_id,
                                                @Field("second_class") String second_class,
                                                @Field("gross_floor_area") String gross_floor_area,
                                                @Field("assess_total_price") String assess_total_price,
                                                @Field("build_year") String build_year,
                                                @Field("loan") String loan,
                                                @Field("region") String region,
                                                @Field("area_code") String area_code);

    /**
     * Same route as visitDemandAdd with a different field set. identity is an int and is always
     * sent, and the Java item_district is sent under the form key item_county.
     */
    @FormUrlEncoded
    @POST("Servicelaw/demand_add")
    Flowable<HttpResult<Object>> visitDemandAddNew(
            @Field("id") String id,
            @Field("object_id") String object_id,
            @Field("name") String name,
            @Field("auction_id") String auction_id,
            @Field("identity") int identity,
            @Field("phone_num") String phone_num,
            @Field("item_province") String item_province,
            @Field("item_city") String item_city,
            @Field("item_county") String item_district,
            @Field("second_class") String second_class,
            @Field("son_class") String son_class,
            @Field("visit_type") String visit_type,
            @Field("min_price") String min_price,
            @Field("max_price") String max_price,
            @Field("min_area") String min_area,//起始面积
            @Field("max_area") String max_area,//截止面积
            @Field("desc_info") String desc_info,
            @Field("plan_id") String plan_id);

    /**
     * Pages the Promote entries of one demand; page and size are always present.
     */
    @FormUrlEncoded
    @POST("Servicelaw/promote_list")
    Flowable<HttpResult<List<Promote>>> visitPromoteList(@Field("demand_id") String demand_id,
                                                         @Field("page") int page,
                                                         @Field("size") int size);

    /**
     * The reply is decoded straight into UserOrder, with no HttpResult wrapper around it.
     */
    @FormUrlEncoded
    @POST("Servicelaw/report_order_list")
    Flowable<UserOrder> visitOrderList(@Field("time_start") String time_start);

    /**
     * Also unwrapped: the whole reply is decoded as ProductOrder. Page values use the
     * pageNum/numPerPage naming of the versioned routes, except that the page key here is "page".
     */
    @FormUrlEncoded
    @POST("apiV4/UserCenter/order_list")
    Flowable<ProductOrder> visitProductOrderList(@Field("page") int page,
                                                 @Field("numPerPage") int pageSize,
                                                 @Field("time_start") String time_start,
                                                 @Field("product_id") String product_id
    );

    /**
     * Fetches a single order by id and decodes it inside HttpResult.
     */
    @FormUrlEncoded
    @POST("apiV4/UserCenter/order_detail")
    Flowable<HttpResult<ProductOrderDetail>> visitProductOrderDetail(@Field("id") String id);

    /**
     * channel is a primitive, so it is always sent, and a 0 channel goes out as "0".
     */
    @FormUrlEncoded
    @POST("apiV4/orderGoodsUse/getGoodsList")
    Flowable<HttpResult<List<Product>>> visitProductList(@Field("name") String name,
                                                         @Field("pageNum") int page,
                                                         @Field("numPerPage") int pageSize,
                                                         @Field("channel") int channel
    );

    /**
     * Same route and fields as visitProductObject, but the reply is decoded unwrapped as
     * ProductObjectNoResult. The int codes are always sent, so 0 is transmitted rather than
     * omitted.
     */
    @FormUrlEncoded
    @POST("Servicelaw/product_object")
    Flowable<ProductObjectNoResult> visitNoProductObject(@Field("page") int page,
                                                         @Field("size") int size,
                                                         @Field("product_id") int product_id,
                                                         @Field("name") String name,
                                                         @Field("second_class") String second_class,
                                                         @Field("city_code") int city_code,
                                                         @Field("province_code") int province_code);

    /**
     * Wrapped counterpart of visitNoProductObject: the payload is decoded as a ProductObject list
     * inside HttpResult.
     */
    @FormUrlEncoded
    @POST("Servicelaw/product_object")
    Flowable<HttpResult<List<ProductObject>>> visitProductObject(@Field("page") int page,
                                                                 @Field("size") int size,
                                                                 @Field("product_id") int product_id,
                                                                 @Field("name") String name,
                                                                 @Field("second_class") String second_class,
                                                                 @Field("city_code") int city_code,
                                                                 @Field("province_code") int province_code);

    /**
     * Empty-body POST returning a MyFeed list.
     */
    @POST("Servicelaw/myfeed")
    Flowable<HttpResult<List<MyFeed>>> visitMyFeed();

    /**
     * Opens one feed entry by id; visitFeedAsk posts content against the same kind of id.
     */
    @FormUrlEncoded
    @POST("Servicelaw/feeddetail")
    Flowable<HttpResult<FeedDetail>> visitFeedDetails(@Field("id") String id);

    /**
     * Empty-body POST returning a MsgList list; getMessageList pages the MsgNotList type instead.
     */
    @POST("apiv4/Home/msglist")
    Flowable<HttpResult<List<MsgList>>> visitMsgList();

    /**
     * Same four values as visitProductList, but the page number is sent under the key "page"
     * rather than "pageNum".
     */
    @FormUrlEncoded
    @POST("apiv4/UserCenter/product_show")
    Flowable<HttpResult<List<Product>>> product_show(@Field("name") String name,
                                                     @Field("page") int page,
                                                     @Field("numPerPage") int pageSize,
                                                     @Field("channel") int channel
    );

    /**
     * The old and new passwords are sent as plain form fields. The reply is a raw HttpResult, so
     * no payload type is declared.
     */
    @FormUrlEncoded
    @POST("apiV4/UserCenter/user_pass")
    Flowable<HttpResult> visitUserPass(@Field("oldpass") String oldpass,
                                       @Field("newpass") String newpass);

    /**
     * Sends the three string fields together; any null field is omitted.
     */
    @FormUrlEncoded
    @POST("apiV4/UserCenter/user_phone")
    Flowable<HttpResult<Object>> visitUserPhone(@Field("phonenum") String phonenum,
                                                @Field("phoneword") String phoneword,
                                                @Field("msgcode") String msgcode);

    /**
     * Requests a code for one phone number; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("apiV4/Login/getVerifyCode")
    Flowable<HttpResult<Object>> visitVerifyCode(@Field("phonenum") String phonenum);

    /**
     * Annotation order does not matter to Retrofit, so this is still a form-encoded POST with
     * three fields.
     */
    @POST("Servicelaw/add_work")
    @FormUrlEncoded
    Flowable<HttpResult<Object>> visitAddWork(@Field("today_work") String today_work,
                                              @Field("tomorrow_plan") String tomorrow_plan,
                                              @Field("communicate_content") String communicate_content);


    /**
     * Ten string fields, with year and month sent separately; null entries are left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("Servicelaw/seal_add")
    Flowable<HttpResult<Object>> visitSealAdd(@Field("month") String month,
                                              @Field("year") String year,
                                              @Field("seizure_time") String seizure_time,
                                              @Field("assets_type") String assets_type,
                                              @Field("title") String title,
                                              @Field("award") String award,
                                              @Field("court_name") String court_name,
                                              @Field("court_id") String court_id,
                                              @Field("seal_img") String seal_img,
                                              @Field("judge_id") String judge_id);

    /**
     * Filtered variant of visitSealList on the same route.
     */
    @FormUrlEncoded
    @POST("Servicelaw/seal_list")
    Flowable<HttpResult<List<SealUpListInfo>>> visitSealSearchList(@Field("name") String name);

    /**
     * Same route as visitSealSearchList, sent with no body fields.
     */
    @POST("Servicelaw/seal_list")
    Flowable<HttpResult<List<SealUpListInfo>>> visitSealList();

    /**
     * Amounts are sent as Strings, so the caller does any rounding and number formatting before
     * the call.
     */
    @FormUrlEncoded
    @POST("Servicelaw/receipt_audit")
    Flowable<HttpResult<Object>> visitReceiptAudit(@Field("receipt_id") String receipt_id,
                                                   @Field("service_fee") String service_fee,
                                                   @Field("reduction_amount") String reduction_amount,
                                                   @Field("real_receivables") String real_receivables
    );

    //积分实时排行
    @FormUrlEncoded
    @POST("apiv4/PickList/kr_comScore")
    Flowable<KrComscore> krcomScore(
            @Field("court_id") String court_id,
            @Field("time") String time,
            @Field("page") int page,
            @Field("size") int size);

    //新KR排行
    @FormUrlEncoded
    @POST("apiv4/PickList/new_kr_show")
    Flowable<NewKR> kr(@Field("court_id") String court_id,
                       @Field("time") String time);

    /**
     * Same fields as visitSealAdd plus a leading id that selects the record to modify.
     */
    @FormUrlEncoded
    @POST("Servicelaw/seal_modify")
    Flowable<HttpResult<Object>> visitSealModify(@Field("id") String id,
                                                 @Field("month") String month,
                                                 @Field("year") String year,
                                                 @Field("seizure_time") String seizure_time,
                                                 @Field("assets_type") String assets_type,
                                                 @Field("title") String title,
                                                 @Field("award") String award,
                                                 @Field("court_name") String court_name,
                                                 @Field("court_id") String court_id,
                                                 @Field("seal_img") String seal_img,
                                                 @Field("judge_id") String judge_id);

    /**
     * Posts content against the feed id used by visitFeedDetails.
     */
    @FormUrlEncoded
    @POST("Servicelaw/feed_ask")
    Flowable<HttpResult<Object>> visitFeedAsk(@Field("id") String id,
                                              @Field("content") String content);

    /**
     * The absolute URL bypasses the configured base. object_id and id are ints and are always put
     * in the query string, while a null String value is dropped.
     */
    @GET("https://npi.lawportal.example/wechat/qrcode_production")
    Flowable<HttpResult> visitProductTwoDission(@Query("account") String account,
                                                @Query("page") String page,
                                                @Query("object_id") int object_id,
                                                @Query("share_id") String share_id,
                                                @Query("id") int id,
                                                @Query("width") String width);

    /**
     * Absolute URL like visitProductTwoDission, but object_id is a String here, so it can be left
     * out by passing null.
     */
    @GET("https://npi.lawportal.example/wechat/qrcode")
    Flowable<HttpResult<Object>> visitTwoDission(@Query("account") String account,
                                         @Query("page") String page,
                                         @Query("object_id") String object_id,
                                         @Query("user_id") String user_id,
                                         @Query("width") String width);

    /**
     * Four string fields; feedpic is plain text, so any image has to be uploaded first and
     * referenced by that value.
     */
    @FormUrlEncoded
    @POST("Servicelaw/feedback")
    Flowable<HttpResult<Object>> visitFeedBack(
            @Field("suggest_type") String suggest_type,
            @Field("title") String title,
            @Field("description") String description,
            @Field("feedpic") String feedpic);
    // -----------------------Today------------------------------------
    @FormUrlEncoded
    @POST("apiv4/Home/object_deal_list")
    Flowable<HttpResult<List<TodayDeal>>> visitTodayDealList(@Field("name") String name,
                                                             @Field("page") int page,
                                                             @Field("size") int size);

    /**
     * Fetches a single deal by auction_id after visitTodayDealList has listed them.
     */
    @FormUrlEncoded
    @POST("apiv4/Home/object_deal_detail")
    Flowable<HttpResult<TodayDealDetail>> visitTodayDealDetail(@Field("auction_id") String auction_id);

    /**
     * Paged by page and size like visitTodayDealList; the name string filters and is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("Servicelaw/object_report_list")
    Flowable<HttpResult<List<AssessSubject>>> visitFeedReportList(@Field("name") String name,
                                                                  @Field("page") int page,
                                                                  @Field("size") int size);

    // -----------------------WEATHER------------------------------------
    @GET("https://restapi.amap.com/v3/weather/weatherInfo")
    Flowable<WeatherInfo> weather(@Query("city") String citycode,
                                  @Query("key") String key);

    // -----------------------IMAGE------------------------------------
    @FormUrlEncoded
    @POST("http://203.0.113.10:5000/obj")
    Flowable<Object> auctionDetail(@Field("url") String url);

    /**
     * A List of parts is handled the same as the array form, with every element added as its own
     * multipart part.
     */
    @Multipart
    @POST("apiV4/PickList/uploadImg")
    Flowable<HttpResult<Image>> myUpload(@Part List<MultipartBody.Part> file);

    /**
     * Same upload route as myUpload; the reply is declared as MoreImageBean.
     */
    @Multipart
    @POST("apiV4/PickList/uploadImg")
    Flowable<HttpResult<MoreImageBean>> uploadMultiFile(@Part MultipartBody.Part[] files);

    /**
     * GET with no parameters; the count comes back as an untyped payload.
     */
    @GET("apiv4/UserCenter/now_order_count")
    Flowable<HttpResult<Object>> NowOrderCount();

    /**
     * Identical request to inquestUploadImage, decoded as ImageUpdateBean.
     */
    @Multipart
    @POST("apiV4/PickList/uploadImg")
    Flowable<HttpResult<ImageUpdateBean>> visitUploadImage(@Part MultipartBody.Part[] parts);
    /**
     * Identical request to uploadMultiFile, decoded as MoreImageBean.
     */
    @Multipart
    @POST("apiV4/PickList/uploadImg")
    Flowable<HttpResult<MoreImageBean>> uploadImage(@Part MultipartBody.Part[] parts);
    /**
     * The opentoken value replaces the {opentoken} segment of the absolute URL and is URL-encoded
     * by default. The reply uses the LLHttpResult wrapper instead of HttpResult.
     */
    @FormUrlEncoded
    @POST("https://llkmc.talvelio.net:8889/cgi-bin/qrcode/addOwnerQrCode/{opentoken}")
    Flowable<LLHttpResult<QrCode>> qrcodeImage(@Path("opentoken") String opentoken, @Field("MESSAGE") String imgType);
// -----------------------ling------------------------------------
    @FormUrlEncoded
    @POST("apiV4/Auction/auction_detail")
    Flowable<HttpResult<AuctiondetailBean>> auction_detail(@Field("auction_id") String auction_id);
    /**
     * Map body serialized by the converter; filter and paging keys go inside the map rather than
     * in separate fields.
     */
    @POST("apiV4/Auction/auction_list")
    Flowable<HttpResult<List<AuctionlistBean>>> getauctionlist(@Body Map<String, Object> params);

    /**
     * Paged only: pageNum and numPerPage are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("apiv4/UserCenter/getMessageList")
    Flowable<HttpResult<List<MsgNotList>>> getMessageList(
            @Field("pageNum") int pageNum,
            @Field("numPerPage") int numPerPage
    );

    /**
     * Plain GET; the server time comes back untyped, so the caller parses it.
     */
    @GET("apiv4/PickList/getServerTime")
    Flowable<HttpResult<Object>> GetServiceTime();

    /**
     * Plain GET returning a UserToCourt list.
     */
    @GET("apiv4/PickList/get_user_to_court")
    Flowable<HttpResult<List<UserToCourt>>> GetServiceUserToCourt();

    /**
     * The area payload is left as an untyped Object.
     */
    @GET("apiv4/PickList/get_area")
    Flowable<HttpResult<Object>> Getarea();

    /**
     * Empty-body POST whose reply is decoded unwrapped as AreaDataListBean.
     */
    @POST("apiv4/AssignedObject/getAreaDataList")
    Flowable<AreaDataListBean> GetAreaDataListBean();

    /**
     * The Java parameter s is sent under the form key province_id.
     */
    @FormUrlEncoded
    @POST("apiV4/PickList/load_area")
    Flowable<HttpResult<List<loadareaBean>>> GetloadareaListBean(@Field("province_id") String s);
//发现
    @FormUrlEncoded
    @POST("apiV4/Auction/auction_obj")
    Flowable<HttpResult<List<AuctionObjBean>>> auction_obj(@Field("object_id")String object_id,
                                                           @Field("pageNum")int pageNum,
                                                           @Field("numPerPage")int numPerPage);
    /**
     * Pages one object's inquests; pageNum and numPerPage are always present.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/object_inquest_new")
    Flowable<HttpResult<List<InquestInfoBean>>> object_inquest(@Field("object_id")String object_id,
                                                               @Field("pageNum")int pageNum,
                                                               @Field("numPerPage")int numPerPage);
    /**
     * Keyed by auction_id and paged; Task_visit_customer uses the same three fields on an auction
     * route.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/auction_visit")
    Flowable<HttpResult<List<TaskAuctionVisitBean>>> Task_auction_visit(
            @Field("auction_id") String auction_id,
            @Field("pageNum") int pageNum,
            @Field("numPerPage")int numPerPage);
    /**
     * Same field set as Task_auction_visit, decoded as a TaskvisitcustomerBean list.
     */
    @FormUrlEncoded
    @POST("apiV4/Auction/visit_customer")
    Flowable<HttpResult<List<TaskvisitcustomerBean>>> Task_visit_customer(
            @Field("auction_id") String auction_id,
            @Field("pageNum") int pageNum,
            @Field("numPerPage")int numPerPage);
    /**
     * Same three fields as task_inquest on a different route, decoded as the same
     * Practicalductbean list.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/date_inquest_new")
    Flowable<HttpResult<List<Practicalductbean>>> date_inquest(
            @Field("time") String time,
            @Field("pageNum") int pageNum,
            @Field("numPerPage")int numPerPage);
    /**
     * Without user_id; task_inquest_zipai adds it on the same route.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/task_inquest_new")
    Flowable<HttpResult<List<Practicalductbean>>> task_inquest(
            @Field("time") String time,
            @Field("pageNum") int pageNum,
            @Field("numPerPage")int numPerPage);
    /**
     * Adds user_id to task_inquest's fields. A null user_id is omitted, so the request then
     * matches task_inquest exactly.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/task_inquest_new")
    Flowable<HttpResult<List<Practicalductbean>>> task_inquest_zipai(
            @Field("time") String time,
            @Field("user_id") String user_id,
            @Field("pageNum") int pageNum,
            @Field("numPerPage")int numPerPage);
    /**
     * Paged visit list by time; task_visit_zipai adds user_id on the same route.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/task_visit")
    Flowable<HttpResult<List<ViewingSampleBean>>> task_visit(
            @Field("time") String time,
            @Field("pageNum") int pageNum,
            @Field("numPerPage")int numPerPage);
    /**
     * With a null user_id this sends the same request as task_visit.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/task_visit")
    Flowable<HttpResult<List<ViewingSampleBean>>> task_visit_zipai(
            @Field("time") String time,
            @Field("user_id") String user_id,
            @Field("pageNum") int pageNum,
            @Field("numPerPage")int numPerPage);

    /**
     * The time goes into the URL query string and the POST body is empty. The reply is a plain
     * list of strings.
     */
    @POST("apiV4/Task/task_inquest_sign_new")
    Flowable<HttpResult<List<String>>> demandinfo_left(@Query("time") String time);
    /**
     * Same task_id field as taskSignList, on the versioned route.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/task_sign")
    Flowable<HttpResult<List<SignItem>>> task_sign(@Field("task_id") String task_id);
    /**
     * The body map accepts Object values, so the converter decides how numbers and nested values
     * are written.
     */
    @POST("apiV4/Home/law_sign")
    Flowable<HttpResult> taskSign(@Body HashMap<String, Object> params);
    /**
     * Fetches the VisitbaseBean for one plan_id.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/visit_base")
    Flowable<HttpResult<VisitbaseBean>> visit_base(@Field("plan_id") String plan_id);

    /**
     * Raw HttpResult, so callers get no typed payload back from finishing a visit.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/visit_over")
    Flowable<HttpResult> visit_over(@Field("plan_id") String plan_id);
    /**
     * The Java user_id is sent under the form key id.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/visit_people")
    Flowable<HttpResult<Object>> visit_people(@Field("plan_id") String plan_id,@Field("id") String user_id);
    /**
     * Lists the photos for a plan; id is sent together with plan_id.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/visit_photo")
    Flowable<HttpResult<List<Image>>> visit_photo(@Field("plan_id") String plan_id, @Field("id") String id);

    // 上传代看记录
    @POST("apiv4/Task/visit_upload")
    Flowable<HttpResult<ImageUpdateBean>> visit_upload(@Body Map<String, Object> params);

    // 上传开门记录
    @GET("https://api.doorservice.example/index.php/Web/InterfaceV2/openDoorLog")
    Flowable<Object> uploadSignLog(@Query("deviceId") String deviceId, @Query("lingLingId") String lingLingId);

    // 增加陪同人员
    @FormUrlEncoded
    @POST("Servicelaw/task_accompany")
    Flowable<HttpResult<Object>> addPartmentPerson(@Field("task_id") String id, @Field("accompany_id") String personId);
    //清除陪同人员
    @FormUrlEncoded
    @POST("Servicelaw/del_accompany")
    Flowable<HttpResult<Object>> clearPartner(@Field("task_id") String id);
    // 签到
    @FormUrlEncoded
    @POST("apiV4/Task/visit_sign")
    Flowable<HttpResult<Object>> signCode(@Field("plan_id") String plan_id, @Field("code") String code);
    // 签到code
    @FormUrlEncoded
    @POST("apiV4/Task/code_img")
    Flowable<HttpResult<Image>> signImage(@Field("object_id") String object_id, @Field("plan_id") String plan_id);

    /**
     * Filters and paging travel inside the body map; the reply decodes as a ServiceBean list.
     */
    @POST("apiv4/ReceiptManage/get_receipt_list") //签收列表
    Flowable<HttpResult<List<ServiceBean>>> get_receipt_list(@Body Map<String,Object> body);
    /**
     * Same body shape and reply type as get_receipt_list on its sibling route.
     */
    @POST("apiv4/ReceiptManage/get_receipt_examine") //审核列表
    Flowable<HttpResult<List<ServiceBean>>> get_receipt_examine(@Body Map<String,Object> body);
    /**
     * Takes the same HashMap<String,String> body shape as createAuction, but posts it to the
     * versioned route.
     */
    @POST("apiV4/Auction/create_auction")
    Flowable<HttpResult<Object>> AuctioncreateAuction(@Body HashMap<String, String> params);
    /**
     * Paged key list for one object_id; del_key removes a single entry by key_id.
     */
    @FormUrlEncoded
    @POST("apiv4/ObjectKey/get_key_list")
    Flowable<HttpResult<List<KeyListBean>>> get_key_list(@Field("object_id") String object_id,
                                                         @Field("pageNum") int pageNum,
                                                         @Field("numPerPage") int numPerPage);
    /**
     * Raw HttpResult, so no typed payload is declared for the deletion.
     */
    @FormUrlEncoded
    @POST("apiv4/ObjectKey/del_key")
    Flowable<HttpResult> del_key(@Field("key_id") String key_id);

    /**
     * Map body carries the filters; the reply decodes as a KeyUseListBean list.
     */
    @POST("apiv4/ObjectKeyLog/get_key_use_list")
    Flowable<HttpResult<List<KeyUseListBean>>> get_key_use_list(@Body Map<String, Object> params);


    /**
     * Sends only img_id; the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("apiv4/Task/set_cover")
    Flowable<HttpResult<Object>> set_cover(@Field("img_id") String img_id);

    /**
     * Versioned counterpart of finishInquestTask with the same single field.
     */
    @FormUrlEncoded
    @POST("apiV4/Task/inquest_over")
    Flowable<HttpResult> inquest_over(@Field("object_id") String object_id);
    //获取通知任务信息
    @FormUrlEncoded
    @POST("apiV4/Task/get_notice_task")
    Flowable<Noticetaskbean> get_notice_task(@Field("task_id") String task_id);
    //设置通知任务信息
    @POST("apiv4/Task/set_notice_task")
    Flowable<HttpResult> set_notice_task(@Body Map<String, Object> params);
    //删除全景图片
    @FormUrlEncoded
    @POST("apiv4/Task/full_del")
    Flowable<HttpResult<Object>> full_del(@Field("object_id") String object_id,@Field("id")String id);

    //全景列表
    @FormUrlEncoded
    @POST("apiV4/Task/full_list")
    Flowable<HttpResult<List<Panorama>>> panoramaList(@Field("object_id") String object_id);


    //获取标的信息
    @FormUrlEncoded
    @POST("apiV4/SasObject/object_detail")
    Flowable<HttpResult<SasObjectDetail>> SasObject_object_detail(@Field("object_id") String object_id);

    //获取代看任务信息
    @FormUrlEncoded
    @POST("apiV4/Task/date_visit")
    Flowable<HttpResult<List<ViewingSampleBean>>> date_visit(@Field("time") String time,
                                                             @Field("pageNum") int pageNum,
                                                             @Field("numPerPage") int numPerPage);
    //上传勘查数据
    @POST("apiv4/Task/inquest_upload")
    Flowable<HttpResult<ImageUpdateBean>> inquest_upload(@Body Map<String, Object> params);

    //标的保存
    @POST("apiV4/SasObject/object_save")
    Flowable<HttpResult<Object>> object_save(@Body Map<String, Object> params);

    //上传全景图片
    @POST("apiv4/Task/full_photo")
    Flowable<HttpResult<Object>> panoUploadImage(@Body Map<String, Object> params);
    //代看添加
    @POST("Servicelaw/plan_add")
    Flowable<HttpResult<Object>> createVisit(@Body Map<String, Object> params);
    //代看列表
    @POST("apiV4/AssignedObject/getAssignedObjectList")
    Flowable<HttpResult<List<AssignedObject>>> getAssignedObjectList(@Body Map<String, Object> params);
    /**
     * The HashMap body is serialized by the converter; the reply decodes as one
     * CustomerAnalysisBean.
     */
    @POST("apiv4/AssignedObject/getCustomerAnalysis")
    Flowable<HttpResult<CustomerAnalysisBean>> getCustomerAnalysis(@Body HashMap<String, Object> map);
    //标的搜索
    @POST("apiv4/AssignedObject/getCustomerSearch")
    Flowable<HttpResult<List<CustomerSearchBean>>> getCustomerSearch(@Body HashMap<String, Object> map);
    /**
     * Decoded unwrapped as CustomerListBean, unlike the wrapped getCustomerSearch.
     */
    @POST("apiV4/AssignedObject/getCustomerList")
    Flowable<CustomerListBean> getCustomerList(@Body Map<String, Object> params);


    /**
     * Plain GET; the area payload is left untyped.
     */
    @GET("apiv4/AssignedObject/getSasUserArea")
    Flowable<HttpResult<Object>> getSasUserArea();

    //积分详情
    @POST("apiv4/UserCenter/getScoreList")
    Flowable<HttpResult<List<ScoreBean>>> getScoreList(@Body Map<String, Object> params);

    //司法拍卖  标的抵押品
    @POST("apiV4/SasObject/get_collateral_list")
    Flowable<HttpResult<List<Subject>>> getCollateralList(@Body Map<String, Object> params);
}
