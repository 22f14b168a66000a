/*
 * Holds one feedback entry as type, details, time and a list of image strings; the list reference
 * is stored as given, so outside changes to it show here.
 */
package com.taldavan.serviceapp.entity;

import java.util.List;

/**
 * 对意见或者bug的详情
 */

public class SuggestDetails {
    //类型
    public String type;
    //详情描述
    public String details;
    //时间
    public String time;
    //照片
    public List<String> images;

    public SuggestDetails(String type, String details, String time, List<String> images) {
        this.type = type;
        this.details = details;
        this.time = time;
        this.images = images;
    }
}
