/*
 * Turns a uri into a file path: file uris give their path directly, content uris are looked up in
 * the MediaStore DATA column, and any other scheme yields null.
 */
package com.taldavan.serviceapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

    /**
     * The file behind a file:// uri or a MediaStore content:// uri; null when there is none.
     */
    public static String getPathForUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                // An empty or null cursor, as for a uri with no row, yields null.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (IllegalArgumentException e) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // DATA column; that is logged and null is returned.
                e.printStackTrace();
            }
        }
        return null;
    }
}
