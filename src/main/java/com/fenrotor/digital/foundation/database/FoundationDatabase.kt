package com.fenrotor.digital.foundation.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenrotor.digital.foundation.database.app_session.AppSessionInfoDao
import com.fenrotor.digital.foundation.database.user.UserDao
import com.fenrotor.digital.foundation.models.app_session.AppSessionInfo
import com.fenrotor.digital.foundation.models.user.UserModel

@Database(entities = [UserModel::class, AppSessionInfo::class], version = 1, exportSchema = false)
abstract class FoundationDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    abstract fun appSessionInfoDao(): AppSessionInfoDao
}
