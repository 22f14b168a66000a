/*
 * Holds one public info string, set by the constructor and also readable through getInfo.
 */
package com.taldavan.serviceapp.entity;

public class SubordinateJudge {
    //详情
    public String info;

    public String getInfo() {
        return info;
    }




    public SubordinateJudge(String info) {
        this.info = info;
    }
}
