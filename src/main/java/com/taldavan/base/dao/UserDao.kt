package com.taldavan.base.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taldavan.base.entity.User
import io.reactivex.Maybe

/**
 * The signed-in user: one row per account, the last log-in first.
 */
@Dao
abstract class UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(user: User)

    @Query("SELECT * FROM User ORDER BY loginAt DESC LIMIT 1")
    abstract fun findUser(): User?

    /** The user of the last log-in, read off the caller's scheduler. */
    fun getUser(): Maybe<User> = Maybe.fromCallable { findUser() }

    fun loadUser(): Maybe<User> = getUser()

    /** Forgets the signed-in users (log-out). */
    @Query("DELETE FROM User")
    abstract fun deleteAll()
}
