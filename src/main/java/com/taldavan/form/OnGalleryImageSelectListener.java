/*
 * Callbacks for a gallery picker: one asks for a new photo to be taken, the other receives the
 * selected image files.
 */
package com.taldavan.form;

import java.io.File;
import java.util.List;

public interface OnGalleryImageSelectListener {

    void onTakePhoto();

    void galleryImageSelectedList(List<File> selectedFiles);
}
