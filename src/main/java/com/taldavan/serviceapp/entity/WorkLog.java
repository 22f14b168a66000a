/*
 * Holds one work log row: an int header value plus name, job and date strings, all public and set
 * by the constructor.
 */
package com.taldavan.serviceapp.entity;

/**
 * 工作日志实体
 */

public class WorkLog {


    //头像
    public int header;
    public String name;
    public String job;
    public String date;

    public WorkLog(int header, String name, String job, String date) {
        this.header = header;
        this.name = name;
        this.job = job;
        this.date = date;
    }
}
