/*
 * time defaults to null and drop to false, so only title is required.
 */
package com.taldavan.module_core.entity

data class MineTitleItem(
        val title: Int,
        val time: String? = null,
        // 下拉菜单标识
        val drop: Boolean = false
)
