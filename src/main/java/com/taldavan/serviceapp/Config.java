/*
 * Shared constants: broadcast action names such as finish, which CaptTest listens for, plus an
 * endpoint URL, a numeric string and a request code.
 */
package com.taldavan.serviceapp;

public interface Config {
    String finish="finish";
    String not_network_home="com.info.not_network_home";
    String not_network_refesh="com.info.not_work_type_refesh";
    String not_network_404="com.info.not_work_type_code";
    String refesh_mine_number="com.info.refesh_mine_number";
    String infonumber="com.info.number";
    String now_order_count="http://api.service.example/index.php/Servicelaw/now_order_count";
    String ten_grand="10000";
    String not_network_zipai="com.info.not_zipai_reface";
    int REQUEST_CODE = 200;
}
