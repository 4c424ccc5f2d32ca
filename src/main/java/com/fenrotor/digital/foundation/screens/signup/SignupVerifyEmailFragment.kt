package com.fenrotor.digital.foundation.screens.signup

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.screens.signup.name.SignupNameFragment

/**
 * Shown once the account is created: asks to verify the email address, then hands the address and
 * password back to the screen that started the sign-up, so it can log in.
 */
class SignupVerifyEmailFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val emailAddress = requireArguments().getString(EMAIL_ADDRESS, "")
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.sign_up_verify_email_title)
            .setMessage(getString(R.string.sign_up_verify_email_body, emailAddress))
            .setPositiveButton(R.string.sign_up_verify_email_button) { _, _ -> returnToLogin() }
            .create()
    }

    private fun returnToLogin() {
        val result = Intent()
            .putExtra(SignupNameFragment.SIGNUP_EMAIL_ADDRESS, requireArguments().getString(EMAIL_ADDRESS))
            .putExtra(SignupNameFragment.SIGNUP_PASSWORD, requireArguments().getString(PASSWORD))
        activity?.setResult(SignupNameFragment.SUCCEED_WITH_SIGNUP_RESULT_CODE, result)
        activity?.finish()
    }

    companion object {
        val TAG: String = SignupVerifyEmailFragment::class.java.simpleName
        private const val EMAIL_ADDRESS = "emailAddress"
        private const val PASSWORD = "password"

        fun newInstance(emailAddress: String, password: String): SignupVerifyEmailFragment {
            val fragment = SignupVerifyEmailFragment()
            fragment.arguments = bundleOf(EMAIL_ADDRESS to emailAddress, PASSWORD to password)
            return fragment
        }
    }
}
