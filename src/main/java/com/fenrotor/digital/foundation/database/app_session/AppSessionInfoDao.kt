/*
 * Room DAO for AppSessionInfo records, adding nothing beyond what ModelDao<AppSessionInfo>
 * provides.
 */
package com.fenrotor.digital.foundation.database.app_session

import androidx.room.Dao
import com.fenrotor.digital.foundation.database.ModelDao
import com.fenrotor.digital.foundation.models.app_session.AppSessionInfo

@Dao
abstract class AppSessionInfoDao : ModelDao<AppSessionInfo>()
