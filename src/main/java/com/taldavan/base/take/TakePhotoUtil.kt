package com.taldavan.base.take

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo with the camera app into a file of its own (imagePath), and finds the file of a
 * picture picked from the gallery.
 */
class TakePhotoUtil private constructor(private val context: Context) {
    /** The file the last takePhoto asked the camera to write. */
    lateinit var imagePath: String

    /** Starts the camera; its result comes back to the activity with request code 10001. */
    fun takePhoto(activity: Activity) {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        dir.mkdirs()
        val file = File(dir, "img_" + System.currentTimeMillis() + ".jpg")
        imagePath = file.absolutePath
        val uri = FileProvider.getUriForFile(activity, AUTHORITY, file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, TAKE_PHOTO)
    }

    /** The file path of a picked content or file uri, or null. */
    fun getPathFromUri(uri: Uri?): String? {
        uri ?: return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }

    companion object {
        const val TAKE_PHOTO = 10001
        const val PICK_PHOTO = 10002
        const val AUTHORITY = "com.taldavan.module_court.fileprovider"

        fun create(context: Context) = TakePhotoUtil(context)

        /** A util for the activity (e.g. to read a picked picture). */
        fun takePhoto(activity: Activity) = TakePhotoUtil(activity)
    }
}
