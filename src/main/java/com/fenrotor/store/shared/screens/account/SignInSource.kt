/*
 * Sign-in providers that socialLogin maps to a request; only Google exists.
 */
package com.fenrotor.store.shared.screens.account

enum class SignInSource {
    GOOGLE
}
