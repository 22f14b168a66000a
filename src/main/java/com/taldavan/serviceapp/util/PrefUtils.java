package com.taldavan.serviceapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类描述：存储到SharedPreferences工具类
 *
 */
public class PrefUtils {
    /**
     * Booleans live in their own file (SP_INIT) and strings and ints in SP_NAME, so clearAll never
     * touches booleans.
     */
    private static final String SP_INIT = "lpzs_initial";
    private static final String SP_NAME = "lpzs";

    /**
     * 存储String字符串
     *
     * @param context 上下文
     * @param key     关键字
     * @param value   存储的值
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // apply updates memory at once and writes to disk in the background.
        edit.apply();
    }
    /**
     * 存储int
     *
     * @param context 上下文
     * @param key     关键字
     * @param value   存储的值
     */
    public static void putint(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * 存储Boolean数据
     *
     * @param context 上下文
     * @param key     关键字
     * @param value   存储的值
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SP_INIT, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * 获取String类型的值
     *
     * @param context 上下文
     * @param key     关键字
     * @return 默认值为null，存在则放回当前的值
     */
    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }
    /**
     * 获取int类型的值
     *
     * @param context 上下文
     * @param key     关键字
     * @return 默认值为-1，存在则放回当前的值
     */
    public static int getint(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        // An absent key reads as -1, the same as a stored -1.
        return sp.getInt(key, -1);
    }

    /**
     * 获取Boolean类型的值
     *
     * @param context 上下文
     * @param key     关键字
     * @return 默认值为true，不存在则返回默认值
     */
    public static Boolean getBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_INIT, Context.MODE_PRIVATE);
        // An absent key reads as true.
        return sp.getBoolean(key, true);
    }

    /**
     * 清除该SharedPreference中所有的数据
     */
    public static void clearAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // show_dialog is read before the clear and written back after it, so it survives. If it
        // was absent, -1 is stored.
        int show_dialog = getint(context, "show_dialog");
        edit.clear();
        edit.apply();
        putint(context, "show_dialog", show_dialog);
    }
}
