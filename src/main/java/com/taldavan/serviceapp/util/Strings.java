package com.taldavan.serviceapp.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class Strings {
    /** true for null, "" and the text "null". */
    public static boolean isEmptyOrNull(String text) {
        return text == null || text.isEmpty() || "null".equals(text);
    }

    /**
     * The title led by the type in invisible text, so that the type label drawn over the start of
     * the title does not cover any of it.
     */
    public static SpannableString getSpannableString(Context context, String type, String title) {
        String lead = (type == null ? "" : type) + "  ";
        SpannableString text = new SpannableString(lead + (title == null ? "" : title));
        text.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, lead.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
