/*
 * Static factories for the fixed choice lists used by auction forms. Each call builds a new
 * ArrayList of Option objects, each pairing a display label with the code string that identifies
 * the choice. Callers may therefore change a returned list without affecting later calls.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;

import com.taldavan.form.Option;

import java.util.ArrayList;

public class AuctionDetailData {
    public static ArrayList<Option> lineupordowm(Context context) {
        ArrayList<Option> time = new ArrayList<Option>();
        Option option;
        option = new Option("线上", "0");
        time.add(option);
        option = new Option("线下", "1");
        time.add(option);

        return time;
    }
    /**
     * The codes run 1, 2, 4, 5 with no 3, so callers must match a choice by its code string and
     * not by its list index; for example, index 2 carries code "4".
     */
    public static ArrayList<Option> auctionBidTimes() {
        ArrayList<Option> time = new ArrayList<Option>();
        Option option;
        option = new Option("一拍", "1");
        time.add(option);
        option = new Option("二拍", "2");
        time.add(option);
        option = new Option("重拍", "4");
        time.add(option);
        option = new Option("变卖", "5");
        time.add(option);

        return time;
    }

    /**
     * Codes start at "0" here, as in lineupordowm, whereas auctionBidTimes starts at "1".
     */
    public static ArrayList<Option> auctionPriority() {
        ArrayList<Option> priority = new ArrayList<Option>();
        Option option;
        option = new Option("有", "0");
        priority.add(option);
        option = new Option("无", "1");
        priority.add(option);

        return priority;
    }

    /**
     * Unlike the other lists, these eight codes are word strings rather than digits, so a stored
     * status is compared as text.
     */
    public static ArrayList<Option> auctionStatus() {
        ArrayList<Option> status = new ArrayList<Option>();
        Option option;
        option = new Option("正在进行", "doing");
        status.add(option);
        option = new Option("即将开始", "todo");
        status.add(option);
        option = new Option("成交", "done");
        status.add(option);
        option = new Option("流拍", "failure");
        status.add(option);
        option = new Option("中止", "break");
        status.add(option);
        option = new Option("撤回", "revocation");
        status.add(option);
        option = new Option("以物抵债", "debt");
        status.add(option);
        option = new Option("暂缓", "pause");
        status.add(option);

        return status;
    }
}
