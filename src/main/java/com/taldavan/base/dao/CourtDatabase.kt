/*
 * Room database with a single User table, dates converted through DateConvertor, and one lazily
 * built instance shared across the process.
 */
package com.taldavan.base.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import android.content.Context
import com.taldavan.base.entity.User

@Database(entities = [User::class], version = 1)
@TypeConverters(DateConvertor::class)
abstract class CourtDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {
        @Volatile
        private var instance: CourtDatabase? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * synchronized stops two threads from each building one.
         */
        fun getDatabase(context: Context): CourtDatabase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, CourtDatabase::class.java, "lpff.db")
                .build()
    }
}
