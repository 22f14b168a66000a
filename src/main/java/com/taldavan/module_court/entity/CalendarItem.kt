package com.taldavan.module_court.entity

/**
 * 清除: clear
 */
data class CalendarItem(
    var clear: Boolean = false
)
