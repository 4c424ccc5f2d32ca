/*
 * Room DAO for UserModel rows, adding nothing beyond what ModelDao<UserModel> provides.
 */
package com.fenrotor.digital.foundation.database.user

import androidx.room.Dao
import com.fenrotor.digital.foundation.database.ModelDao
import com.fenrotor.digital.foundation.models.user.UserModel

@Dao
abstract class UserDao : ModelDao<UserModel>()
