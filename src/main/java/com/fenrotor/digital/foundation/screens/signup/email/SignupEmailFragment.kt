package com.fenrotor.digital.foundation.screens.signup.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.screens.signup.SignupFragment
import com.fenrotor.digital.foundation.screens.signup.name.SignupNameFragment
import com.fenrotor.digital.foundation.util.KeyboardManager
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignupEmailFragment : SignupFragment(R.layout.signup_email), SignupEmailView {

    @Inject
    lateinit var presenter: SignupEmailPresenter

    @Inject
    lateinit var keyboardManager: KeyboardManager

    private val inArgs: SignupEmailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.application?.let {
            ComponentLocator.foundationComponent
                .fragmentSubcomponent(FragmentModule(this, it))
                .inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener { onContinueClick() }

        view.findViewById<AppCompatEditText>(R.id.edit_email).setText(inArgs.email)
        view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).isChecked = inArgs.subscribeNewsletter

        view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox)
            .setOnCheckedChangeListener { _, _ -> setResult() }

        view.findViewById<AppCompatEditText>(R.id.edit_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                displayEmailError(null)
                setResult()
            }
        })
    }

    // Hands the email and the newsletter choice back to the name screen, for when the user comes back to it
    private fun setResult() {
        setFragmentResult(
            SignupNameFragment.EMAIL_REQUEST_KEY,
            bundleOf(
                SignupNameFragment.EMAIL to requireView().findViewById<AppCompatEditText>(R.id.edit_email).text.toString(),
                SignupNameFragment.SUBSCRIBENEWSLETTER to requireView().findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).isChecked
            )
        )
    }

    override fun displayEmailError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.layout_email).error = message
    }

    private fun onContinueClick() {
        keyboardManager.hideKeyboard(activity)
        presenter.submit(requireView().findViewById<AppCompatEditText>(R.id.edit_email).text.toString())
    }

    override fun goToNextScreen(email: String) {
        val bundle = Bundle()
        bundle.putString(SignupNameFragment.FIRST_NAME, inArgs.firstName)
        bundle.putString(SignupNameFragment.LAST_NAME, inArgs.lastName)
        bundle.putString(SignupNameFragment.EMAIL, email)
        bundle.putBoolean(
            SignupNameFragment.SUBSCRIBENEWSLETTER,
            requireView().findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).isChecked
        )

        view?.findNavController()?.navigate(R.id.action_signup_password, bundle)
    }
}
