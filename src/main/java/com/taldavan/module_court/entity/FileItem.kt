/*
 * Wraps a mutable java.util.ArrayList of FileImageItem entries for one file.
 */
package com.taldavan.module_court.entity

import java.util.ArrayList

data class FileItem(
    val fileImages: ArrayList<FileImageItem>
)
