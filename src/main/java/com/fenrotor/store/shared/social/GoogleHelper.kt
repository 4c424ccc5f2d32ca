/*
 * Wraps Google Sign-In: builds a client that asks for an ID token and email, turns the sign-in
 * result intent into an account or null, and signs out. The last client built is stored so logout
 * can reuse it, building one only if none exists yet.
 */
package com.fenrotor.store.shared.social

import android.content.Context
import android.content.Intent
import android.util.Log
import com.fenrotor.digital.foundation.util.StringUtils
import com.fenrotor.store.shared.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import javax.inject.Inject

open class GoogleHelper @Inject constructor(
    private val context: Context,
    private val stringUtils: StringUtils
) {

    private var client: GoogleSignInClient? = null

    /**
     * Every read builds a new client and overwrites the stored one, so repeated reads never share
     * an instance.
     */
    val googleClient: GoogleSignInClient get() {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(stringUtils.getString(R.string.google_client_id))
            .requestEmail()
            .build()

        client = GoogleSignIn.getClient(context, gso)

        return client as GoogleSignInClient
    }

    fun onResult(data: Intent?): GoogleSignInAccount? {
        val task: GoogleSignInAccount?

            var token: GoogleSignInAccount?

            val tasks = GoogleSignIn.getSignedInAccountFromIntent(data)
            // A failed sign-in throws ApiException here; it is logged with its status code and
            // returned as null.
            try {
                token = tasks.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                Log.e("signUpResult", "" + e.message + "    " + e.statusCode)
                token = null
            }

            task = token

        return task
    }

    open fun logout() {
        (client ?: googleClient).signOut()
    }
}
