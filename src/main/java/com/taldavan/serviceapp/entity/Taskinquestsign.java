package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the task-calendar calls (task_inquest_sign_new, date_inquest_sign_new): the days (yyyy-MM-dd)
 * that have tasks.
 */
public class Taskinquestsign {
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<String> data;
}
