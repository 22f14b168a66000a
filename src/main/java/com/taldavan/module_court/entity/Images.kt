/*
 * Wraps one image address string in a small data class value.
 */
package com.taldavan.module_court.entity

data class Images(
    val url: String  /// 图片地址
)
