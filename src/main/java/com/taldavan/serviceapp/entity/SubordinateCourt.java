/*
 * Holds one public info string, set by the constructor and freely changeable.
 */
package com.taldavan.serviceapp.entity;

/**
 * 管辖法院分页开始
 */

public class SubordinateCourt {
    public SubordinateCourt(String info) {
        this.info = info;
    }

    //单位详情
    public String info;


}
