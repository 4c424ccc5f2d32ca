/*
 * Holds a connected session's identifiers, profile details and token expiry as mutable properties,
 * and is the model type of SessionInfoDao.
 */
package com.fenrotor.store.shared.models.api.session_info

class ConnectSessionInfoModel {
    var id: Int = 0
    var connectId: String = ""
    var tokenExpiry: String = ""
    var email: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var language: String = ""
    var login: String = ""
    var sessionId: String = ""
}
