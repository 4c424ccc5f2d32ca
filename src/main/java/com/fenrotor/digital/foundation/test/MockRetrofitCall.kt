package com.fenrotor.digital.foundation.test

import android.os.Handler
import android.os.Looper
import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit call answering with the given response, on the main thread as Retrofit does on Android;
 * without a response it never answers.
 */
class MockRetrofitCall<T>(private val response: Response<T>? = null) : Call<T> {
    private var executed = false
    private var canceled = false

    override fun execute(): Response<T> {
        executed = true
        return response ?: throw IOException("No response")
    }

    override fun enqueue(callback: Callback<T>) {
        executed = true
        response?.let {
            Handler(Looper.getMainLooper()).post {
                if (!canceled) callback.onResponse(this, it)
            }
        }
    }

    override fun isExecuted(): Boolean = executed

    override fun cancel() {
        canceled = true
    }

    override fun isCanceled(): Boolean = canceled

    override fun clone(): Call<T> = MockRetrofitCall(response)

    override fun request(): Request = Request.Builder().url("http://localhost/").build()

    override fun timeout(): Timeout = Timeout.NONE
}
