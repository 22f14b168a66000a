package com.taldavan.api.config;

/**
 * The text shown for an error that has no more specific handling.
 */
public class Errors {
    public static String errorMessage(Throwable e) {
        if (e instanceof HttpNetWorkException) {
            return e.getMessage();
        }
        return "网络请求失败，请稍后重试";
    }
}
