package com.taldavan.base.take

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.taldavan.base.R

/**
 * Asks where a picture comes from: the camera (result 10001 on the host activity, the file at
 * imagePath) or the gallery (result 10002, the picture's uri in the data).
 */
class TakePhotoDialogFragment : DialogFragment() {
    var imagePath: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(R.array.base_take_photo) { _, which ->
                val activity = requireActivity()
                if (which == 0) {
                    val util = TakePhotoUtil.create(activity)
                    util.takePhoto(activity)
                    imagePath = util.imagePath
                } else {
                    val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    activity.startActivityForResult(pick, TakePhotoUtil.PICK_PHOTO)
                }
            }
            .create()
}
