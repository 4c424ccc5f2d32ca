/*
 * Specializes ModelDao for ConnectSessionInfoModel; the class is abstract, so it cannot be
 * instantiated directly.
 */
package com.fenrotor.store.shared.models.api.session_info

import com.fenrotor.digital.foundation.database.ModelDao

abstract class SessionInfoDao : ModelDao<ConnectSessionInfoModel>()
