package com.fenrotor.store.android.screens.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordFragmentArgs
import com.fenrotor.digital.foundation.screens.signup.terms.SingupTermsAndConditionFragment
import com.fenrotor.digital.foundation.screens.spinner.Spinner
import com.fenrotor.digital.foundation.util.DialogHelper
import com.fenrotor.digital.foundation.util.DrawableHelper
import com.fenrotor.digital.foundation.util.KeyboardManager
import com.fenrotor.store.android.R
import com.fenrotor.store.android.application.MobileApplication
import com.fenrotor.store.shared.screens.account.signup.SignupFragment
import com.fenrotor.store.shared.screens.account.signup.password.SignupPasswordPresenter
import com.fenrotor.store.shared.screens.account.signup.password.SignupPasswordView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignupPasswordFragment : SignupFragment(R.layout.signup_password),
    SignupPasswordView {

    @Inject lateinit var presenter: SignupPasswordPresenter
    @Inject lateinit var keyboardManager: KeyboardManager
    @Inject lateinit var spinner: Spinner
    @Inject lateinit var drawableHelper: DrawableHelper
    private val inArgs: SignupPasswordFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as AppCompatActivity?)?.let {
            val application = it.application as MobileApplication
            application.getControllerSubcomponent(it, this).inject(this)
        }

        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextInputEditText>(R.id.input_edit_password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.validatePasswordChanged(s.toString())
            }
        })
        view.findViewById<Button>(R.id.button_finish_sign_up).setOnClickListener { onClickFinishSignUp() }
        view.findViewById<Button>(R.id.btn_terms_and_conditions).setOnClickListener { showTermsAndConditions() }
    }

    private fun password() = requireView().findViewById<TextInputEditText>(R.id.input_edit_password).text.toString()

    private fun onClickFinishSignUp() {
        keyboardManager.hideKeyboard(activity)
        presenter.submit(inArgs.firstName, inArgs.lastName, inArgs.email, inArgs.subscribeNewsletter, password())
    }

    override fun displayPasswordError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.input_password_layout).error = message
    }

    override fun goToNextPage() {
        view?.findNavController()?.navigate(
            R.id.signup_verify_email_fragment,
            bundleOf(SignupVerifyEmailFragment.EMAIL_ADDRESS to inArgs.email, SignupVerifyEmailFragment.PASSWORD to password())
        )
    }

    override fun signupSucceeded() {
        Toast.makeText(context, R.string.account_created, Toast.LENGTH_SHORT).show()
        activity?.finish()
    }

    override fun deviceRegistrationFailed() {
        val goToSiteButton = DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE, R.string.go_to_website) { _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/connect?ReturnUrl=https%3A%2F%2Fstore.example%2F&ConnectStartUpPage=33")))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, getString(R.string.web_browser_not_found), Toast.LENGTH_LONG).show()
            }
            activity?.finish()
        }
        val goBackButton = DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.go_back) { _, _ ->
            activity?.finish()
        }
        dialogHelper.display(activity, R.string.device_limit_error_title, R.string.device_limit_error_message, goToSiteButton, goBackButton)
    }

    override fun showSignupFailed(title: String?, message: String?, isLoginButton: Boolean) {
        if (isLoginButton) {
            dialogHelper.display(activity, title, message,
                DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE, R.string.sign_up_close_dialog_positive_btn, null),
                DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.sign_up_login_dialog_btn) { _, _ ->
                    startActivity(Intent(context, LoginActivity::class.java))
                    activity?.finish()
                })
        } else {
            dialogHelper.display(activity, title, message)
        }
    }

    private fun showCheck(isConditionTrue: Boolean, id: Int) {
        val textView = requireView().findViewById<TextView>(id)
        if (isConditionTrue) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableHelper.getAttributeDrawable(R.attr.bgCheck, context), null, null, null)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun showPasswordLengthIsValid(isValidLength: Boolean) = showCheck(isValidLength, R.id.text_character_length)

    override fun showPasswordContainsUppercase(hasUpperCase: Boolean) = showCheck(hasUpperCase, R.id.text_upper_case_letter)

    override fun showPasswordContainsLowercase(hasLowerCase: Boolean) = showCheck(hasLowerCase, R.id.text_lower_case_letter)

    override fun showPasswordContainsNumber(hasNumber: Boolean) = showCheck(hasNumber, R.id.text_view_atleast_one_number)

    override fun showPasswordContainsNonAlphanumeric(hasNonAlphanumeric: Boolean) =
        showCheck(hasNonAlphanumeric, R.id.text_view_atleast_one_non_alphanumeric)

    private fun showTermsAndConditions() {
        SingupTermsAndConditionFragment.newInstance(isSignUpFlow = false, onAgreeClickListener = null)
            .show(childFragmentManager, SingupTermsAndConditionFragment.TAG)
    }

    override fun showSpinner(show: Boolean) {
        if (show) spinner.show(requireView() as ViewGroup) else spinner.hide()
    }
}
