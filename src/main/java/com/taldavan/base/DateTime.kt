/*
 * Formats dates as text, creating a new SimpleDateFormat on each call, in the default locale and
 * time zone.
 */
package com.taldavan.base

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTime {
    fun formatHourMinute(time: Date): String {
        return SimpleDateFormat("HH:mm").format(time)
    }

    fun formatTime(time: Date): String {
        return SimpleDateFormat("HH:mm:ss").format(time)
    }

    fun formatDate(time: Date): String {
        return SimpleDateFormat("yyyy-MM-dd").format(time)
    }

    fun formatTimeWithPeriod(time: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = time

        // Puts a Chinese AM or PM word before the 24-hour time, so 14:05 becomes "下午 14:05".
        return (if (Calendar.AM == calendar.get(Calendar.AM_PM)) "上午 " else "下午 ") +
                formatHourMinute(time)
    }
}
