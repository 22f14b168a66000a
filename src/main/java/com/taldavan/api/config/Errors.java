package com.taldavan.api.config;

import com.taldavan.api.config.lingling.LLApiException;

/**
 * The text shown for an error that has no more specific handling.
 */
public class Errors {
    public static String errorMessage(Throwable e) {
        if (e instanceof HttpNetWorkException || e instanceof LLApiException) {
            return e.getMessage();
        }
        return "网络请求失败，请稍后重试";
    }
}
