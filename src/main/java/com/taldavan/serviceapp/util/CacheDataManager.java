/*
 * Sums the byte sizes of the internal and external cache folders by walking them recursively, and
 * empties both by deleting their contents depth first while keeping the folders themselves.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class CacheDataManager {

    /**
     * The size of both cache folders in megabytes, e.g. "1.5M".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Bytes become megabytes by dividing twice by 1024: 1572864 bytes gives "1.5M"; Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // getExternalCacheDir may return null when external storage is unavailable; null or
        // missing counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder's children go first, because File.delete fails on a folder that is not
                // empty.
                deleteContent(child);
            }
            child.delete();
        }
    }
}
