/*
 * Static helpers that convert between Date objects, pattern strings, epoch timestamps and weekday
 * names, mostly by building a fresh SimpleDateFormat per call with the default locale and time
 * zone. Parse failures are handled inside each helper rather than thrown. The weekday helpers fall
 * back to today, getMinute returns null, and the to-long helpers return 0. The stampToDate helpers
 * and timeStamp2Date take seconds as strings and scale them to milliseconds, while the
 * getNowTimeString helpers take milliseconds directly. The remaining helpers format durations,
 * read today's fields, the app version code or the enclosing Activity, and store the current time
 * through PrefUtils.
 */
package com.taldavan.serviceapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Times {

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array. For
     * example, a Monday gives 2, then index 1, then "星期一".
     */
    public static String week(String time) {
         /*
        “今日”的周次：周日到周六：0--6
        Calender中,周日至周六为：1--7
        */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // getInstance starts at the current moment, so when parsing fails the weekday of today is
        // returned.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] days = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        //获得对应的周次的一个Int值和系统周次一样
        int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) {
            i = 0;
        }
        return days[i];
    }

    /**
     * Same lookup as week, returning the shorter "周" labels.
     */
    public static String weektwo(String time) {
         /*
        “今日”的周次：周日到周六：0--6
        Calender中,周日至周六为：1--7
        */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] days = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        //获得对应的周次的一个Int值和系统周次一样
        int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) {
            i = 0;
        }
        return days[i];
    }

    /**
     * Same lookup as week, returning only the single weekday character.
     */
    public static String weekdays(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] days = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        //获得对应的周次的一个Int值和系统周次一样
        int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) {
            i = 0;
        }
        return days[i];
    }

    public static String getTime(Date nowdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(nowdate);
    }

    public static String getTimeall(Date nowdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(nowdate);
    }

    /**
     * Year and month run together with no separator, as in "yyyyMM".
     */
    public static String getMonth(Date nowdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(nowdate);
    }

    public static String getMonthNotday(Date nowdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(nowdate);
    }

    /**
     * Adding 0 months leaves the date unchanged, so this returns the same "yyyyMM" value as
     * getMonth.
     */
    public static String getMonthPrev(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, 0);
        SimpleDateFormat nextMonth = new SimpleDateFormat("yyyyMM");
        return nextMonth.format(cal.getTime());
    }

    public static String getYearMonth(Date nowdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(nowdate);
    }

    /**
     * Calendar.add carries across the year boundary, so a January date yields December of the
     * previous year.
     */
    public static String getYearMonthPrev(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -1);
        SimpleDateFormat nextMonth = new SimpleDateFormat("yyyy年MM月");
        return nextMonth.format(cal.getTime());
    }

    /**
     * Keeps only the hour and minute of a full "yyyy-MM-dd HH:mm:ss" string. Returns null if that
     * string cannot be parsed.
     */
    public static String getMinute(String str) {
        SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat fmt2 = new SimpleDateFormat("HH:mm");
        Date d2 = null;
        String s = null;
        try {
            d2 = fmt1.parse(str);
            s = fmt2.format(d2);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Stores the current moment under the preference key "time" via PrefUtils.
     */
    public static void getTime(Context context) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date();
        String timer = formatter.format(currentTime);
        PrefUtils.putString(context, "time", timer);
    }

    /**
     * 得到版本号
     *
     * @param context
     * @return
     */
    public static String getVersionCode(Context context) {
        // Stays 0 if the package lookup fails, so the method then returns "0".
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "" + versionCode;
    }

    /**
     * 获取当前时间戳(ms)
     */
    public static String getTimestring() {
        // Returns milliseconds, whereas the stampToDate helpers expect seconds.
        return String.valueOf(System.currentTimeMillis() );
    }

    /**
     * 传入秒数,将其转换为指定的格式
     *
     * @param ms 总秒数
     * @return 结果
     */
    public static String getTime(int ms){

        // Under an hour the result is mm:ss, otherwise hh:mm:ss, with each part zero-padded to two
        // digits. For example, 5 gives "00:05", 125 gives m=2, s=5 and "02:05", and 3725 gives
        // h=1, m=2, s=5 and "01:02:05". Hours above 99 simply print more digits.
        if (ms < 10) {
            return "00:0" + ms;
        } else if (ms < 60) {
            return "00:" + ms;
        } else if (ms < 60 * 60) {
            int m = ms / 60;
            int s = ms - m * 60;
            if (m < 10) {
                if (s < 10) {
                    return "0" + m + ":0" + s;
                } else {
                    return "0" + m + ":" + s;
                }
            } else {
                if (s < 10) {
                    return m + ":0" + s;
                } else {
                    return m + ":" + s;
                }
            }
        } else {
            int h = ms / (60 * 60);
            // Minutes and seconds are taken from what remains after removing whole hours; for
            // 3725, 3725-3600=125 gives m=2 and s=5.
            int m = (ms - h * 60 * 60) / 60;
            int s = (ms - h * 60 * 60) - m * 60;
            if (h < 10) {
                if (m < 10) {
                    if (s < 10) {
                        return "0" + h + ":0" + m + ":0" + s;
                    } else {
                        return "0" + h + ":" + "0" + m + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return "0" + h + ":" + m + ":0" + s;
                    } else {
                        return "0" + h + ":" + m + ":" + s;
                    }
                }
            } else {
                if (m < 10) {
                    if (s < 10) {
                        return h + ":0" + m + ":0" + s;
                    } else {
                        return h + ":0" + m + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return h + ":" + m + ":0" + s;
                    } else {
                        return h + ":" + m + ":" + s;
                    }
                }
            }

        }


    }
    public static int getTimeYear(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }
    public static int getTimeMONTH(){
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
        return calendar.get(Calendar.MONTH)+1;
    }
    public static int getTimeDAY_OF_MONTH(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
   /**
    * Produces the same "yyyy-MM" output as getMonthNotday.
    */
   public static String getYearMonth_(Date nowdate){
       SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(nowdate);
    }
    public void setDialog() {

    }
     public static String getweek(){
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK is Sunday-based in every locale, so it is shifted so Monday is 1 and
        // Sunday is 7.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        weekDay = weekDay - 1;
        if (weekDay == 0) {
            weekDay = 7;
        }
        // Maps 1 to 7 onto Monday through Sunday, using "日" for Sunday.
        return weekDay==1?"一":weekDay==2?"二":weekDay==3?"三":weekDay==4?"四":weekDay==5?"五"
                 :weekDay==6?"六":weekDay==7?"日":"";
     }
    /**
     * An instance method, unlike its static neighbours, so it needs a Times object to call.
     */
    public String getWeekOfDate(Date date) {

        String[] weekDaysName = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int intRes = intWeek < 0 ? 0 : intWeek;
        return  weekDaysName[intRes];

    }

    /**
     * s is seconds as a decimal string. Parsing throws NumberFormatException for non-numeric text,
     * and a value of "1" becomes 1000 ms, formatted in the default time zone.
     */
    public static String stampToDate(String s) {
        String res;
        // "HH" is the 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        lt=lt*1000;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String timeStamp2Date(String seconds, String format) {
        // Null, empty and the literal text "null" all give an empty string.
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" to the digits multiplies by 1000 as text, so "12" becomes 12000 ms.
        // Non-digit input throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }

    public static String stampToDatetwo(String s) {
        String res;
        // Like stampToDate but to the minute, also on the 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        lt=lt*1000;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Returns epoch milliseconds in the default time zone. The ParseException is caught here, so
     * the result is 0 on bad input despite the throws clause.
     */
    public static Long transferStringDateToLong(String tm)  throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long reslutDate=null;
        try {
            reslutDate=simpleDateFormat.parse(tm).getTime();
        } catch (ParseException e) {
            reslutDate=(long)0;
            e.printStackTrace();
        }
        return reslutDate;
    }

    /**
     * Date-only parsing, so the result is local midnight of that day, or 0 on bad input.
     */
    public static Long transferStringDateToLongnomonth(String tm)  throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long reslutDate=null;
        try {
            reslutDate=simpleDateFormat.parse(tm).getTime();
        } catch (ParseException e) {
            reslutDate=(long)0;
            e.printStackTrace();
        }
        return reslutDate;
    }



    /**
     * Unwraps ContextWrapper layers via getBaseContext until it finds an Activity. Returns null if
     * the chain ends elsewhere, such as at the application context.
     */
    public static Activity getActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    /**
     * 将毫秒时间戳格式化为年月日时分秒
     * @param time
     * @return
     */
    public static String getNowTimeString(Long time){
        SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // time is unboxed here, so a null argument throws NullPointerException.
        Date nowTime=new Date(time);
        return  dateformat.format(nowTime);
    }

    /**
     * 将毫秒时间戳格式化为年月
     * @param time
     * @return
     */
    public static String getNowTimeStringyearmonth(Long time){
        SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM");
        Date nowTime=new Date(time);
        return  dateformat.format(nowTime);
    }


    /**
     * Produces the same output as getTimeall.
     */
    public static String getselectTime(Date nowdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(nowdate);
    }
}
