/*
 * Runs the first signup step: it collects first and last name, passes them to the injected
 * presenter, and through the SignupNameView overrides shows per-field errors or moves on to the
 * email screen. The companion object holds the bundle keys shared with SignupEmailFragment for
 * both the navigation arguments and the fragment result. Email and newsletter values published by
 * the email screen are kept in two fields and written into the arguments on each forward
 * navigation, so the email screen is pre-filled when reached again. The Back key here finishes the
 * activity instead of popping the navigation stack.
 */
package com.fenrotor.store.android.screens.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.navigation.findNavController
import com.fenrotor.digital.foundation.util.KeyboardManager
import com.fenrotor.store.android.R
import com.fenrotor.store.android.application.MobileApplication
import com.fenrotor.store.shared.screens.account.signup.SignupFragment
import com.fenrotor.store.shared.screens.account.signup.name.SignupNamePresenter
import com.fenrotor.store.shared.screens.account.signup.name.SignupNameView
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignupNameFragment : SignupFragment(R.layout.signup_name),
    SignupNameView {

    companion object {
        /**
         * These strings are used as Bundle keys both here and in SignupEmailFragment; changing one
         * side breaks the hand-off between the screens.
         */
        val FIRST_NAME = "firstName"
        val LAST_NAME = "lastName"
        val EMAIL = "email"
        val EMAIL_REQUEST_KEY = "emailRequestKey"
        val SUBSCRIBENEWSLETTER = "subscribeNewsletter"
        const val SIGNUP_EMAIL_ADDRESS = "signupemailaddress"
        const val SIGNUP_PASSWORD = "signuppassword"
    }

    /**
     * Stays empty and false until the email screen publishes a result; sent forward in
     * goToNextPage.
     */
    private var email = ""
    private var subscribeNewsletter = false

    @Inject lateinit var keyboardManager: KeyboardManager
    @Inject lateinit var presenter: SignupNamePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as AppCompatActivity?)?.let {
            val application = it.application as MobileApplication
            // Injection runs before super.onCreate. With a null activity the lateinit fields stay
            // unset, and onContinueClick would throw.
            application.getControllerSubcomponent(it, this).inject(this)
        }

        super.onCreate(savedInstanceState)

        // Keep the email and newsletter choice entered on the email screen
        parentFragmentManager.setFragmentResultListener(
            EMAIL_REQUEST_KEY,
            this
        ) { _, bundle ->
            email = bundle.getString(EMAIL, "")
            // With this fragment as lifecycle owner, results arrive only while it is at least
            // STARTED; a result set while it sits on the back stack is held and delivered on
            // return. A missing key yields "" and false.
            subscribeNewsletter = bundle.getBoolean(SUBSCRIBENEWSLETTER)
        }

        triggerPageViewAnalytics(R.string.analytics_signup_name_page_name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view must be focusable, even in touch mode, to receive the key events the
        // listener below handles.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Back on the first signup screen closes the whole activity
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.finish()
                // The event action is not checked, so the Back key is consumed for both its down
                // and up events.
                true
            } else {
                false
            }
        }
        // The safe call allows a layout without this button; it is hidden because Back on this
        // screen leaves the activity.
        view.findViewById<AppCompatImageButton>(R.id.top_bar_back_button)?.visibility = View.GONE
        requireView().findViewById<AppCompatEditText>(R.id.edit_first_name).requestFocus()
        requireView().findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener { onContinueClick() }

        requireView().findViewById<AppCompatEditText>(R.id.edit_first_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The first edit after a failed submit clears that field's error; the last-name
                // watcher does the same for its field.
                displayFirstNameError(null)
            }
        })

        requireView().findViewById<AppCompatEditText>(R.id.edit_last_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dispayLastNameError(null)
            }
        })
    }

    override fun displayFirstNameError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.layout_first_name).error = message
    }

    override fun dispayLastNameError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.layout_last_name).error = message
    }

    /**
     * Both fields are passed as raw, untrimmed text; the presenter decides validity.
     */
    fun onContinueClick() {
        keyboardManager.hideKeyboard(activity)
        presenter.submit(
            requireView().findViewById<AppCompatEditText>(R.id.edit_first_name).text.toString(),
            requireView().findViewById<AppCompatEditText>(R.id.edit_last_name).text.toString()
        )
    }

    override fun goToNextPage(firstName: String, lastName: String) {
        val outArgs = Bundle()
        outArgs.putString(FIRST_NAME, firstName)
        outArgs.putString(LAST_NAME, lastName)
        outArgs.putString(EMAIL, email)
        outArgs.putBoolean(SUBSCRIBENEWSLETTER, subscribeNewsletter)
        // If the view is gone, nothing navigates and no error is raised.
        view?.findNavController()?.navigate(R.id.action_sign_up_email, outArgs)
    }
}
