package com.taldavan.module_court.entity

/**
 * name: 标题
 * hint: 提示语
 * lock: 是否锁定
 * value: 默认值
 * values: 选中holder值
 */
data class EditItem(
    val name: Int,
    val hint: Int? = null,
    var lock: Boolean = true,
    var value: String? = null,
    val values: Array<String>? = null
)
