/*
 * The calls the presenter makes on its screen; passing null to an error setter clears it.
 */
package com.fenrotor.digital.foundation.screens.signup.name

interface SignupNameView {
    fun displayFirstNameError(message: String?)
    fun dispayLastNameError(message : String?)
    fun goToNextPage(firstName : String, lastName: String)
}
