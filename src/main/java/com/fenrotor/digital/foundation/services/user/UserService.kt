/*
 * Keeps the signed-in user available to the networking layer. At construction it loads the first
 * stored UserModel, and after a successful login it stores a new one; both paths end in setUser,
 * which configures UserTokenProvider. login sends the credentials through ApiService and reports
 * the outcome via onComplete.
 */
package com.fenrotor.digital.foundation.services.user

import android.util.Log

import com.fenrotor.digital.foundation.api.ConnectEndpoints
import com.fenrotor.digital.foundation.database.ModelRepo
import com.fenrotor.digital.foundation.models.api.account.LoginRequest
import com.fenrotor.digital.foundation.models.user.UserModel
import com.fenrotor.digital.foundation.services.networking.ApiCallResponse
import com.fenrotor.digital.foundation.services.networking.ApiService
import com.fenrotor.digital.foundation.services.networking.UserTokenProvider
import com.fenrotor.digital.foundation.util.AsyncResult
import com.fenrotor.digital.foundation.util.ErrorLogger
import com.google.gson.GsonBuilder

class
UserService(
	private val repo: ModelRepo<UserModel>,
	private val connectEndpoints: ConnectEndpoints,
	private val userTokenProvider: UserTokenProvider,
	private val apiService: ApiService,
	private val errorLogger: ErrorLogger
)
{
	private val gson = GsonBuilder().setPrettyPrinting().create()
	private var user: UserModel? = null
	
	init {
		// Only the first stored user is used; an empty repository leaves the token provider
		// unconfigured until a login succeeds.
		repo.all {
			users ->
			if (users.isNotEmpty()) {
				setUser(users[0])
			}
		}
	}
	
	private fun setUser(value: UserModel) {
		userTokenProvider.setup(value)
	}
	
	fun login(email: String, password: String, onComplete: (AsyncResult<Unit>) -> Unit)
	{
		repo.all { users -> Log.d(tag, "Users in database: ${users.isEmpty()}")}
		apiService.call(connectEndpoints::login, LoginRequest(email, password)) { response ->
			when(response) {
				is ApiCallResponse.Success -> {
					Log.d(tag, "Login succeeded")
					val login = response.response.body()
					// Missing body fields become empty strings, so a body with no userSessionToken
					// still stores a user, with an empty token.
					val value = UserModel().also { it.userId = login?.userProfileGuid ?: ""; it.token = login?.userSessionToken ?: ""; it.email = email }
					// setUser runs only in the insert callback, and onComplete on the next line
					// does not wait for that callback.
					repo.insert(value) { setUser(value) }
					onComplete(AsyncResult.Success(Unit))
				}
				is ApiCallResponse.Failure -> {
					errorLogger.logError(response.t)
					Log.d(tag, "Login failed ${response.error.errorCode}, ${response.error.errorMessage}")
					onComplete(AsyncResult.Failure(response.error))
				}
			}
		}
	}
	
	companion object {
		const val tag = "UserService"
	}
}
