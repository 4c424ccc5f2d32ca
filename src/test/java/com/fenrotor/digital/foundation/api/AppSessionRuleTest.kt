package com.fenrotor.digital.foundation.api

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.room.Room
import com.fenrotor.digital.foundation.application.ApplicationModule
import com.fenrotor.digital.foundation.application.LanguageProvider
import com.fenrotor.digital.foundation.database.FoundationDatabase
import com.fenrotor.digital.foundation.models.api.account.LoginRequest
import com.fenrotor.digital.foundation.models.api.account.LoginResponse
import com.fenrotor.digital.foundation.models.api.app.AppSession
import com.fenrotor.digital.foundation.models.api.connect.ConnectResult
import com.fenrotor.digital.foundation.services.networking.ApiCallResponse
import com.fenrotor.digital.foundation.services.networking.ApiService
import com.fenrotor.digital.foundation.services.networking.AppSessionServiceError
import com.fenrotor.digital.foundation.test.MockConnectEndpoints
import com.fenrotor.digital.foundation.test.MockRetrofitCall
import com.fenrotor.digital.foundation.util.ErrorLogger
import com.fenrotor.digital.foundation.util.Secure
import com.fenrotor.digital.foundation.util.UserToken
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * The app-session rule of ApiService, through the real ApiService, AppSessionService and FoundationDatabase as
 * ApiModule builds them, with MockConnectEndpoints answering for the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSessionRuleTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val preferences = application.getSharedPreferences(ApplicationModule.SHARED_PREFS_FILE, Context.MODE_PRIVATE)
    private val endpoints = MockConnectEndpoints()
    private val sessionsCreated = mutableListOf<String>()
    private val sessionTokensSentWithLogin = mutableListOf<String>()

    @Before
    fun answerAsTheServer() {
        // a device always has an ANDROID_ID; Robolectric starts without one
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // each CreateApplicationSession hands out a new token
        endpoints.createApplicationSessionMock = {
            val token = "app-session-${sessionsCreated.size + 1}"
            sessionsCreated.add(token)
            MockRetrofitCall(Response.success(Gson().fromJson("{\"SessionToken\":\"$token\",\"Result\":{\"Status\":1}}", AppSession::class.java)))
        }
    }

    @Test
    fun anExpiredAppSessionIsRenewedOnceThenTheCallIsRetriedAndTheNewTokenIsKept() {
        loginAnswersWithStatuses(ApiResult.APP_SESSION_EXPIRED, ApiResult.SUCCESS)

        val result = login(apiService())

        assertTrue(result is ApiCallResponse.Success)
        assertEquals(listOf("app-session-1", "app-session-2"), sessionsCreated)
        assertEquals(listOf("app-session-1", "app-session-2"), sessionTokensSentWithLogin)
        assertEquals("app-session-2", storedSessionToken())

        // a new service over the same database reads the stored token and creates no session
        loginAnswersWithStatuses(ApiResult.SUCCESS)
        assertTrue(login(apiService()) is ApiCallResponse.Success)
        assertEquals(2, sessionsCreated.size)
        assertEquals("app-session-2", sessionTokensSentWithLogin.last())
    }

    @Test
    fun aSecondExpiredAppSessionFailsWithTheAttemptsLimit() {
        loginAnswersWithStatuses(ApiResult.APP_SESSION_EXPIRED, ApiResult.APP_SESSION_EXPIRED)

        val result = login(apiService())

        assertTrue(result is ApiCallResponse.Failure)
        assertSame(AppSessionServiceError.ATTEMPTS_LIMIT_REACHED, (result as ApiCallResponse.Failure).error)
        assertEquals(ApiResult.ATTEMPTS_LIMIT_REACHED, result.error.errorCode)
        assertEquals(listOf("app-session-1", "app-session-2"), sessionTokensSentWithLogin)
    }

    private fun loginAnswersWithStatuses(vararg statuses: Int) {
        val answers = statuses.toMutableList()
        endpoints.loginMock = { request ->
            sessionTokensSentWithLogin.add(Gson().toJsonTree(request).asJsonObject.get("SessionToken").asString)
            MockRetrofitCall(Response.success(LoginResponse("user-session", "user-id", ConnectResult(answers.removeAt(0)))))
        }
    }

    // As the app builds them: ApiModule opens the "FoundationDatabase" Room database for the session service
    private fun apiService(): ApiService {
        val module = ApiModule()
        val sessionService = module.provideAppSessionService(application, preferences, endpoints, "app-key",
            "user-agent", Mockito.mock(ErrorLogger::class.java), Secure(), application)
        return module.provideApiService(sessionService, UserToken(preferences), LanguageProvider(), false)
    }

    private fun login(service: ApiService): ApiCallResponse<LoginResponse> {
        var result: ApiCallResponse<LoginResponse>? = null
        service.call(endpoints::login, LoginRequest("viewer@example.com", "Secret#1")) { result = it }
        runMainLooperUntil { result != null }
        return result!!
    }

    private fun storedSessionToken(): String? {
        val database = Room.databaseBuilder(application, FoundationDatabase::class.java, "FoundationDatabase").build()
        var token: String? = null
        // the service writes the token in the background: read until it is there
        runMainLooperUntil {
            token = runBlocking { database.appSessionInfoDao().findAllValid() }.singleOrNull()?.token
            token == "app-session-2"
        }
        database.close()
        return token
    }

    private fun runMainLooperUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
