/*
 * Collects a first and last name on a sign-up step, sends them to the injected presenter for
 * checking, and shows the presenter's error messages on the two input layouts. An email and a
 * newsletter choice arrive as a fragment result and are kept in fields until the presenter calls
 * goToNextPage. That call forwards them with the names in the navigation bundle. Typing in either
 * field clears that field's error, and the back key finishes the host activity.
 */
package com.fenrotor.digital.foundation.screens.signup.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.screens.signup.SignupFragment
import com.fenrotor.digital.foundation.util.KeyboardManager
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignupNameFragment : SignupFragment(R.layout.signup_name), SignupNameView {

    @Inject
    lateinit var presenter: SignupNamePresenter

    @Inject
    lateinit var keyboardManager: KeyboardManager

    private var subscribeNewsletter: Boolean = false
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and only when an activity and application are
        // present; the lateinit presenter and keyboardManager must be set before onContinueClick
        // reads them.
        activity?.application?.let {
            ComponentLocator
                .getFoundationComponent()
                .fragmentSubcomponent(FragmentModule(this, it))
                .inject(this)
        }
        super.onCreate(savedInstanceState)
        // Each result overwrites the stored values: a missing email becomes "" and a missing flag
        // becomes false. They are read only later, in goToNextPage.
        setFragmentResultListener(EMAIL_REQUEST_KEY) { _, bundle ->
            email = bundle.getString(EMAIL, "")
            subscribeNewsletter = bundle.getBoolean(SUBSCRIBENEWSLETTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root must be focusable in touch mode and hold focus for its key listener to receive
        // key events.
        view.isFocusableInTouchMode = true
        view.requestFocus()

        // The back key closes the whole sign-up activity
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.finish()
                // Returning true consumes the back event so no other handler runs; other keys pass
                // through.
                true
            } else false
        }

        // The ?. turns a layout without this top-bar button into a no-op.
        view.findViewById<AppCompatImageButton>(R.id.top_bar_back_button)?.visibility = View.GONE

        requireView().findViewById<AppCompatEditText>(R.id.edit_first_name).requestFocus()

        requireView().findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener { onContinueClick() }

        requireView().findViewById<AppCompatEditText>(R.id.edit_first_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the message; it comes back only if the next submit still finds
                // the field empty.
                displayFirstNameError(null)
            }
        })

        requireView().findViewById<AppCompatEditText>(R.id.edit_last_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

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
     * Reads the raw, untrimmed text, so a name of only spaces reaches the presenter as non-empty.
     * The presenter then calls either goToNextPage or the two error setters on this fragment.
     */
    fun onContinueClick() {
        keyboardManager.hideKeyboard(activity)

        val firstName = requireView().findViewById<AppCompatEditText>(R.id.edit_first_name).text.toString()
        val lastName = requireView().findViewById<AppCompatEditText>(R.id.edit_last_name).text.toString()

        presenter.submit(
            firstName,
            lastName
        )
    }

    override fun goToNextPage(firstName: String, lastName: String) {
        val bundle = Bundle()
        bundle.putString(FIRST_NAME, firstName)
        bundle.putString(LAST_NAME, lastName)
        // Email and the flag come from the fragment result, or stay "" and false if none arrived
        // before this point.
        bundle.putString(EMAIL, email)
        bundle.putBoolean(SUBSCRIBENEWSLETTER, subscribeNewsletter)

        // If the view has already been destroyed, view?. skips the navigation silently.
        view?.findNavController()?.navigate(R.id.action_sign_up_email, bundle)
    }

    companion object {
        val FIRST_NAME = "firstName"
        val LAST_NAME = "lastName"
        val EMAIL = "email"
        val EMAIL_REQUEST_KEY = "emailRequestKey"
        val SUBSCRIBENEWSLETTER = "subscribeNewsletter"
        const val SUCCEED_WITH_SIGNUP_RESULT_CODE = 201
        const val CANCELLED_SIGNUP_CODE = 202

        const val SIGNUP_EMAIL_ADDRESS = "signupemailaddress"
        const val SIGNUP_PASSWORD = "signuppassword"
    }
}
