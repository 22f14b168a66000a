package com.taldavan.base.entity

/**
 * @param title 标题
 */
data class CenterItem(val title: Int)
