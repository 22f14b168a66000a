/*
 * Stand-in for EasyPhotos (not served): only its camera entry, which opens the device camera
 * (MediaStore.ACTION_IMAGE_CAPTURE) for the caller's request code; with a FileProvider authority
 * the photo is written to a new file in the app's Pictures folder.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class EasyPhotos {
    private EasyPhotos() {
    }

    public static CameraBuilder createCamera(Activity activity) {
        return new CameraBuilder(activity);
    }

    public static class CameraBuilder {
        private final Activity activity;
        private String authority;

        CameraBuilder(Activity activity) {
            this.activity = activity;
        }

        public CameraBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (authority != null) {
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try {
                    Uri uri = FileProvider.getUriForFile(activity, authority, photo);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (IllegalArgumentException e) {
                    // no provider for this path: the camera returns a thumbnail instead
                }
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
