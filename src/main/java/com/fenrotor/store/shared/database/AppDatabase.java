package com.fenrotor.store.shared.database;

import androidx.room.RoomDatabase;

import com.fenrotor.store.shared.models.api.session_info.SessionInfoDao;

/**
 * Declares a Room database whose one data access object is a SessionInfoDao.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract SessionInfoDao sessionInfoDao();
}
