/*
 * Starts the system camera so that it writes a JPEG with a timestamped name into an "LPY" folder
 * on external storage. The target file is kept in photoFile so the caller can read it after the
 * result comes back. From API 24 the file is shared through a FileProvider content URI with a read
 * grant; older versions pass a plain file URI.
 */
package com.taldavan.module_court.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

class PhotoUtils {

    companion object {
        /**
         * Only baseRequestCode and TAKE_PHOTO can be seen outside the class.
         */
        val baseRequestCode = 100
        val TAKE_PHOTO = 101
        private val REQUEST_CODE_GALLERY = 102
        private val REQUEST_CODE_CROP = 103
        private val REQUEST_CODE_PERMISSION = 104
        private val REQUEST_CODE_SETTINGS = 105
    }

    /**
     * Assigned by openCamera; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoFile: File

    fun openCamera(content: Activity, requestCode: Int) {
        val dir = File(Environment.getExternalStorageDirectory().toString() + "/LPY")
        if (!dir.exists()) {
            dir.mkdir()
        }

        // The name has the form img_<millis>.jpg, so each call writes a new file.
        photoFile = File(dir, "img_" + System.currentTimeMillis() + ".jpg")
        val photoUri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(content, "com.taldavan.module_court.fileprovider", photoFile)
        } else {
            photoUri = Uri.fromFile(photoFile)
        }
        val intent = Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = "android.media.action.IMAGE_CAPTURE"
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        content.startActivityForResult(intent, requestCode)
    }


}
