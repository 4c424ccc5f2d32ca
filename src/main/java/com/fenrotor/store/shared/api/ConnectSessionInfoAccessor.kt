/*
 * Keeps one Connect session record in a repo and hands it out as a ConnectSessionInfo.
 * Construction starts a repo load of all stored records, caches the first one and marks loading as
 * done. Callers of get who arrive before then are queued in callbacks. They are answered once
 * loading ends and any session info held by the provider has been moved into the repo. update
 * writes into the cached record, inserting it the first time and updating it on later calls.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.digital.foundation.database.ModelRepo
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider
import com.fenrotor.store.shared.models.api.session_info.ConnectSessionInfoModel

class ConnectSessionInfoAccessor(private val repo: ModelRepo<ConnectSessionInfoModel>, private val provider: ConnectSessionInfoProvider) {

    /**
     * Cached copy of the first stored record; it stays null until one is loaded or first inserted
     * by update.
     */
    private var model: ConnectSessionInfoModel? = null
    /**
     * Set only inside the repo load callback; get uses it to decide between answering now and
     * queueing, and update refuses writes while it is false.
     */
    private var setup = false
    internal val callbacks = ArrayList<(ConnectSessionInfo?)->Unit>()

    init {
        // When the repo holds several records, only the first is used.
        repo.all {
            if (it.isNotEmpty()) {
                model = it[0]
            }
            setup = true

            // Answers the callers that asked for the session info before loading finished
            val broadcast = {
                callbacks.forEach {
                    it(getConnectSessionInfo())
                }
                callbacks.clear()
            }

            // Session info still held by the provider is moved into the repo and its file removed
            val sessionInfo = provider.getSessionInfo()
            if (sessionInfo.connectId.isNotEmpty()) {
                update(sessionInfo) {
                    broadcast()
                }
                // The file is deleted right after update is started, without waiting for that
                // update's completion.
                provider.deleteFile()
            } else {
                broadcast()
            }
        }
    }

    fun get(completion: (ConnectSessionInfo?)->Unit) {
        if (setup) {
            completion(getConnectSessionInfo())
        } else {
            callbacks.add(completion)
        }
    }

    fun update(info: ConnectSessionInfo?, completion: (Boolean)->Unit) {
        // Before loading finishes, the cached record is unknown, so writing would take the insert
        // path and could add a second record.
        if (info == null || !setup) {
            completion(false)
        } else {
            val isNew = model == null
            val model = this.model ?: ConnectSessionInfoModel()
            model.connectId = info.connectId
            model.tokenExpiry = info.tokenExpiry
            model.email = info.email
            model.firstName = info.firstName
            model.lastName = info.lastName
            model.language = info.language
            model.login = info.login
            model.sessionId = info.sessionId

            // completion(true) is sent from the repo callback in both branches; the outcome of the
            // repo call is not checked here.
            if (isNew) {
                repo.insert(model){
                    completion(true)
                }
            } else {
                repo.update(model){
                    completion(true)
                }
            }

            // The new record is cached only after insert has been issued, so later calls take the
            // update path instead of inserting again.
            if (isNew) {
                this.model = model
            }
        }
    }

    internal fun getConnectSessionInfo(): ConnectSessionInfo? {
        return if (model != null)
            // Builds a new ConnectSessionInfo on every call, so callers get an object separate
            // from the cached record.
            construct(model!!)
        else
            null
    }

    private fun construct(infoConnect: ConnectSessionInfoModel): ConnectSessionInfo {
        return ConnectSessionInfo(
                infoConnect.connectId,
                infoConnect.tokenExpiry,
                infoConnect.email,
                infoConnect.firstName,
                infoConnect.lastName,
                infoConnect.language,
                infoConnect.login,
                infoConnect.sessionId
        )
    }
}
