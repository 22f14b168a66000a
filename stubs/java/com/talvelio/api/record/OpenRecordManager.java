/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): keeps the open
 * records (JSON fields, each ending in a comma) on the phone, one after another.
 */
package com.talvelio.api.record;

import android.content.Context;
import android.content.SharedPreferences;

public class OpenRecordManager {
    private static OpenRecordManager single;
    private final SharedPreferences prefs;

    private OpenRecordManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("lling_open_records", Context.MODE_PRIVATE);
    }

    public static synchronized OpenRecordManager getInstance(Context context) {
        if (single == null) single = new OpenRecordManager(context);
        return single;
    }

    public void addRecord(String record) {
        prefs.edit().putString("records", prefs.getString("records", "") + record).apply();
    }
}
