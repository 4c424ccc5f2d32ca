/*
 * Hands out an app session token to callers: it loads the stored session record once, reuses its
 * token unless a refresh is requested, and otherwise asks the server for a new one. Every caller's
 * callback goes into one shared queue, and whichever path finishes first sends a single result to
 * all queued callbacks and empties the queue. The settingUp flag moves from null to true to false
 * so that the stored record is read only once, and apiCallRunning keeps at most one server request
 * in flight.
 */
package com.fenrotor.digital.foundation.services.networking

import android.content.ContentResolver
import android.content.SharedPreferences
import android.util.Log
import com.fenrotor.digital.foundation.api.ConnectEndpoints
import com.fenrotor.digital.foundation.database.ModelRepo
import com.fenrotor.digital.foundation.error.ApiErrors
import com.fenrotor.digital.foundation.error.AppError
import com.fenrotor.digital.foundation.models.api.app.AppSession
import com.fenrotor.digital.foundation.models.api.app.ApplicationKey
import com.fenrotor.digital.foundation.models.app_session.AppSessionInfo
import com.fenrotor.digital.foundation.util.AppConsumer
import com.fenrotor.digital.foundation.util.ErrorLogger
import com.fenrotor.digital.foundation.util.Secure

open class AppSessionService(
    internal val repo: ModelRepo<AppSessionInfo>,
    private val sharedPreferences: SharedPreferences,
    private val connectEndpoints: ConnectEndpoints,
    private val appKey: String,
    private val userAgent: String,
    private val errorLogger: ErrorLogger,
    secure: Secure,
    contentResolver: ContentResolver
) {
    companion object {
        const val APP_KEY = "ApplicationKey"
        const val APP_TOKEN_KEY = "ApplicationToken"
        const val USER_AGENT = "UserAgent"
    }
    /**
     * The outcome handed to every queued callback: a token on success or an AppError on failure.
     */
    sealed class AppSessionResult {
        class Success(val token: String): AppSessionResult()
        class Failure(val error: AppError): AppSessionResult()
    }

    private val deviceId: String = secure.getAndroidIdString(contentResolver)

    private var apiCallRunning: Boolean = false
    private val consumers = mutableListOf<AppConsumer<AppSessionResult>>()
    internal var info: AppSessionInfo = AppSessionInfo()

    /**
     * Null before setup starts, true while the stored record is loading and false once it has
     * loaded; while it is true, new calls only queue their callback and get their answer when
     * setup's check finishes.
     */
    internal var settingUp: Boolean? = null

    // Moves a token left in shared preferences into the session info and clears it there.
    internal fun migrate(): Boolean {
        val token = sharedPreferences.getString(APP_TOKEN_KEY, null)
        if (token != null) {
            info.token = token
            val editor = sharedPreferences.edit()
            // Writing null removes the key, so the same token is not migrated again.
            editor.putString(APP_TOKEN_KEY, null)
            editor.apply()
            return true
        }
        return false
    }

    fun getAppSessionToken(refresh: Boolean, onResult: (AppSessionResult) -> Unit) {
        retrieveAppSessionToken(refresh, AppConsumer { onResult(it) })
    }

    fun setAppSessionToken(newSessionToken: String, onResult: (AppSessionResult) -> Unit) {
        // The callback joins the shared queue, so callers still waiting for a token also receive
        // this new one.
        consumers.add(AppConsumer { onResult(it) })
        info.token = newSessionToken
        repo.update(info) {}
        notifyConsumers(AppSessionResult.Success(info.token))
    }

    fun retrieveAppSessionToken(shouldRefresh: Boolean, onResult: AppConsumer<AppSessionResult>) {
        consumers.add(onResult)
        val settingUp = this.settingUp
        if (settingUp != null && !settingUp) {
            checkLocalAppSessionBeforeRenew(shouldRefresh)
            return
        }
        if (this.settingUp == null) {
            this.settingUp = true
            repo.all { infoList ->
                val shouldSetup = infoList.isEmpty()
                // The first stored record is used if one exists; with none, the default record is
                // inserted before setup continues.
                info = if (shouldSetup) info else infoList[0]
                val setup = {
                    if (migrate()) {
                        repo.update(info) {}
                    }
                    checkLocalAppSessionBeforeRenew(shouldRefresh)
                    this.settingUp = false
                }
                if (shouldSetup) {
                    repo.insert(info) { setup() }
                } else {
                    setup()
                }
            }
        }
    }

    internal fun checkLocalAppSessionBeforeRenew(shouldRefresh: Boolean) {
        // Example: with refresh false and a stored token, queued callbacks get that token at once;
        // an empty token or refresh true goes to the server.
        if (!shouldRefresh && info.token.isNotEmpty()) {
            notifyConsumers(AppSessionResult.Success(info.token))
        } else {
            renewAppSessionToken()
        }
    }

    private fun renewAppSessionToken() {
        // The request already in flight will notify every queued callback, including ones added
        // since it started, so a second request is not sent.
        if (apiCallRunning) {
            return
        }
        apiCallRunning = true
        val key = ApplicationKey(appKey, deviceId, userAgent)
        Log.d("AppSessionService", "creating app session with $appKey, $userAgent, $deviceId")
        connectEndpoints.createApplicationSession(key)
            .enqueue(ApiCallback<AppSession> {
                when (it) {
                    is ApiCallResponse.Success -> {
                        val body = it.response.body()
                        val result: AppSessionResult
                        // A successful call with no body counts as an invalid response and leaves
                        // the stored token unchanged.
                        if (body != null) {
                            info.token = body.sessionToken
                            repo.update(info) {}
                            result = AppSessionResult.Success(body.sessionToken)
                        } else {
                            result = AppSessionResult.Failure(ApiErrors.INVALID_RESPONSE)
                        }
                        // This is reset before notifying so that a callback asking for a token
                        // again can start a new request.
                        apiCallRunning = false
                        notifyConsumers(result)
                    }
                    is ApiCallResponse.Failure -> {
                        errorLogger.logError(it.t)
                        apiCallRunning = false
                        notifyConsumers(AppSessionResult.Failure(it.error))
                    }
                    else -> {}
                }
            })
    }

    private fun notifyConsumers(result: AppSessionResult) {
        consumers.forEach { it.accept(result) }
        // The queue is emptied after delivery so that a later result does not call these callbacks
        // again.
        consumers.clear()
    }
}
