/*
 * Holds the current user and returns its id and token, or empty strings when no user is set.
 */
package com.fenrotor.digital.foundation.services.networking

import com.fenrotor.digital.foundation.models.user.UserModel

class UserTokenProvider {
    private var user: UserModel? = null

    fun setup(user: UserModel?) {
        this.user = user
    }

    fun userId() = user?.userId ?: ""
    fun userToken() = user?.token ?: ""
}
