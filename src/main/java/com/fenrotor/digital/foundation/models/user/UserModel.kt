/*
 * Room entity for one user, keyed by the integer id; every string field starts empty until it is
 * assigned.
 */
package com.fenrotor.digital.foundation.models.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserModel {
    @PrimaryKey
    var id = 0
    var userId = ""
    var token = ""
    var email = ""
    var firstName = ""
    var lastName = ""
    var profileImageUrl = ""
}
