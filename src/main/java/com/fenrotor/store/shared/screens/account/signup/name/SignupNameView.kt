/*
 * Callbacks the name presenter uses to show per-field errors or advance with both names.
 */
package com.fenrotor.store.shared.screens.account.signup.name

interface SignupNameView {
    fun displayFirstNameError(message: String?)
    fun dispayLastNameError(message: String?)
    fun goToNextPage(firstName: String, lastName: String)
}
