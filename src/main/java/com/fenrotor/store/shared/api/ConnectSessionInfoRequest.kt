/*
 * Lets a request receive the current Connect session info, which may be null.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo

interface ConnectSessionInfoRequest {
    fun injectConnectSessionInfo(info: ConnectSessionInfo?)
}
