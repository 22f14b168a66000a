package com.taldavan.base.dao

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room keeps a Date as its milliseconds.
 */
class DateConvertor {
    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    @TypeConverter
    fun toTime(date: Date?): Long? = date?.time
}
