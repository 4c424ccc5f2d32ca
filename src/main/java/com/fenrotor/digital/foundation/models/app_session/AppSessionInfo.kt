package com.fenrotor.digital.foundation.models.app_session

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored application session: one row holding the last session token handed out by the server.
 */
@Entity
class AppSessionInfo {
    @PrimaryKey
    var id = 0
    var token = ""
}
