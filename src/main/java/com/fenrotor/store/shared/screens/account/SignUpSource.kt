/*
 * Sign-up providers accepted by socialSignUp; only Google is defined.
 */
package com.fenrotor.store.shared.screens.account

enum class SignUpSource {
    GOOGLE
}
