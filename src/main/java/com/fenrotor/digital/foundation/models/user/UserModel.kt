package com.fenrotor.digital.foundation.models.user

class UserModel {
    var id = 0
    var userId = ""
    var token = ""
    var email = ""
    var firstName = ""
    var lastName = ""
    var profileImageUrl = ""
}
