/*
 * Holds the request addresses for the app's HTTP calls as static strings. Most are relative paths
 * under apiV4 or apiv4, and both spellings occur, so copy the exact case when adding or moving
 * one. They fall into groups: home, user center, assigned objects, object keys and key-use logs,
 * tasks, receipts, and batch and QR sign-in. A few are full URLs with their own hosts, for login,
 * weather, web pages, and QR code and door services.
 */
package com.taldavan.serviceapp.http;

public class Api {
    /**
     *  首页数据
     */
    public static final String Servicelaw_index= "apiV4/Home/index";

    /**
     *  登陆验证
     */
    public static String qrCodeLogin="https://api.service.example/index.php/Api/Public/qrCodeLogin";
    /**
     * Like qrCodeLogin, this test-host variant is not final, so either one can be reassigned while
     * the app runs.
     */
    public static String qrCodeLogin_test="https://testapi.service.example/test_sas/index.php/Api/Public/qrCodeLogin";

    public static final String getScoreCenter= "apiv4/UserCenter/getScoreCenter";

    public static final String  messageCount= "apiv4/UserCenter/messageCount";

    public static final String  now_order_count= "apiv4/UserCenter/now_order_count";
    //拍卖单位
   public static final String  get_auction= "apiv4/ReceiptManage/get_auction";

    /**
     * 推送状态
     */
   public static final String  getPushSwitchStatus= "apiv4/UserCenter/getPushSwitchStatus";
    /**
     * 推送设置
     */
    public static final String  setPushSwitchStatus= "apiv4/UserCenter/setPushSwitchStatus";

    //退出登陆
    public static final String logout = "apiv4/UserCenter/logout";

    /**
     * The AssignedObject entries mix both prefix spellings: trendChart, getCustomerList and
     * getTagsDetail use apiV4, while getZcData and getTagsSearch use apiv4.
     */
    public static final String AssignedObject_trendChart= "apiV4/AssignedObject/trendChart";

  public static final String AssignedObject_getCustomerList = "apiV4/AssignedObject/getCustomerList";

  //获取小区信息
  public static final String AssignedObject_getTagsDetail = "apiV4/AssignedObject/getTagsDetail";

  public static final String AssignedObject_getZcData = "apiv4/AssignedObject/getZcData";

  public static final String getTagsSearch = "apiv4/AssignedObject/getTagsSearch";

    //设置秘钥
    public static final String SET_KEY = "apiv4/ObjectKey/set_key";
    //钥匙管理秘钥申领
    public static final String ObjectKey_add_key = "apiv4/ObjectKey/add_key";

    /**
     以下是任务管理接口
     */
    public static final String Task_assign_page= "apiV4/Task/assign_page";
    /**
     * Task_inquest_show and object_inquest_new hold the same path, so editing one leaves the other
     * pointing at the old endpoint.
     */
    public static final String Task_inquest_show= "apiV4/Task/object_inquest_new";//待查勘详情
    public static final String Task_inquest_add= "apiV4/Task/inquest_add";
    public static final String Task_inquest_set= "apiV4/Task/inquest_set";
    public static final String Task_inquest_detail= "apiV4/Task/inquest_detail";
    public static final String Task_visit_show= "apiV4/Task/visit_show";
    public static final String Task_visit_add= "apiV4/Task/visit_add";
    public static final String Task_visit_save= "apiV4/Task/visit_save";
    public static final String Task_visit_detail= "apiV4/Task/visit_detail";
    public static final String object_inquest_new= "apiV4/Task/object_inquest_new";
    /**
     * Four ObjectKeyLog entries for reading, adding, updating and deleting key-use records.
     */
    public static final String get_obj_key_use= "apiv4/ObjectKeyLog/get_obj_key_use";
    public static final String add_key_use= "apiv4/ObjectKeyLog/add_key_use";
    public static final String set_key_use= "apiv4/ObjectKeyLog/set_key_use";
    public static final String del_key_use= "apiv4/ObjectKeyLog/del_key_use";
    /**
     * Sits under ObjectKey, beside set_key and add_key, not under ObjectKeyLog.
     */
    public static final String get_key_ObjectKey= "apiv4/ObjectKey/get_key";
    /**
     *回执管理
     */
    public static final String set_receipt= "apiv4/ReceiptManage/set_receipt";
    public static final String add_receipt= "apiv4/ReceiptManage/add_receipt";
    public static final String get_receipt_detail= "apiv4/ReceiptManage/get_receipt_detail";
    public static final String check_receipt= "apiv4/ReceiptManage/check_receipt";
    /**
     * 请求天气 gaode
     **/
    public static final String weatherInfo="https://restapi.amap.com/v3/weather/weatherInfo";

    /**
     * 批量签到
     */
    public static final String date_visit_sign="apiV4/Task/date_visit_sign";  //批量查勘签到
    public static final String date_inquest_sign="apiV4/Task/date_inquest_sign_new";  //批量看房签到
    public static final String sign_list="apiV4/Home/sign_list";  //批量签到标的物名称

    /**
     * 上传二维码
     */
    public static final String task_inquest_sign ="apiV4/Task/task_inquest_sign_new"; //扫码上传二维码
    public static final String task_visit_sign ="apiV4/Task/task_visit_sign"; //任务查勘签到
    public static final String add_visit_info ="apiV4/Task/add_visit_info"; //填写查勘信息
    public static final String get_visit_info ="apiV4/Task/get_visit_info"; //获取查勘信息
    public static final String inquest_base ="apiV4/Task/inquest_base"; //查找基础信息

    /**
     * Web page addresses; fwxy uses http and yishizc uses https.
     */
    public static String fwxy="http://h5.portal.example/pages/apph5/appRyService/appRyService";
    public static String yishizc="https://h5.portal.example/pages/apph5/appPrivacy/appPrivacy";
    /**
     * Absolute URLs on separate hosts; the QR code one names port 8889 explicitly.
     */
    public static final String addOwnerQrCode="https://qrcode.community.example:8889/cgi-bin/qrcode/addOwnerQrCode";
    public static final String openDoorLog="https://api.door.example/index.php/Web/InterfaceV2/openDoorLog";
}
