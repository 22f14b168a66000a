/*
 * Holds one submission record as four public strings, id, title, type and time, all set by the
 * constructor in that order.
 */
package com.taldavan.serviceapp.entity;

/**
 * 提交记录单个实体对象
 */

public class SuggestHistory {
    public SuggestHistory(String id, String title, String type, String time) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.time = time;
    }

    public String id;
    //标题
    public String title;
    //问题类型
    public String type;
    //时间
    public String time;


}
