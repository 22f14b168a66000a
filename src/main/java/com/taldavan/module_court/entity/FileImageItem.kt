package com.taldavan.module_court.entity

/**
 * placeholder: 占位图
 * imageUrl: 图片url
 */
data class FileImageItem(
    val placeholder: Int,
    val imageUrl: String? = null
)
