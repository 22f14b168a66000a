package com.taldavan.serviceapp.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Takes a photo with the camera app straight into the shared gallery (a new MediaStore image). The
 * result comes back with request code 10001; the picture is getmCameraUri()
 * (UriUtils.getPathForUri gives its file).
 */
public class TakePhoneUtilsNew {
    public static final int REQUEST_CAMERA = 10001;

    private final Activity activity;
    private Uri mCameraUri;

    public TakePhoneUtilsNew(Activity activity) {
        this.activity = activity;
    }

    public void camera(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mCameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public Uri getmCameraUri() {
        return mCameraUri;
    }
}
