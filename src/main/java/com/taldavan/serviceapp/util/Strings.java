package com.taldavan.serviceapp.util;

public class Strings {
    /** true for null, "" and the text "null". */
    public static boolean isEmptyOrNull(String text) {
        return text == null || text.isEmpty() || "null".equals(text);
    }
}
