package com.fenrotor.store.android.screens.account

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.fenrotor.store.android.R
import com.fenrotor.store.android.application.MobileApplication

/**
 * Shown once the account is created but not logged in yet: asks to verify the email address, then
 * opens LoginActivity with the address and password, which logs in with them.
 */
class SignupVerifyEmailFragment : DialogFragment() {

    companion object {
        const val EMAIL_ADDRESS = "emailAddress"
        const val PASSWORD = "password"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as AppCompatActivity?)?.let {
            val application = it.application as MobileApplication
            application.getControllerSubcomponent(it, this).inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val emailAddress = requireArguments().getString(EMAIL_ADDRESS, "")
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.sign_up_verify_email_title)
            .setMessage(getString(R.string.sign_up_verify_email_body, emailAddress))
            .setPositiveButton(R.string.sign_up_verify_email_button) { _, _ -> goToLogin() }
            .create()
    }

    private fun goToLogin() {
        val intent = Intent(context, LoginActivity::class.java)
            .putExtra(SignupNameFragment.SIGNUP_EMAIL_ADDRESS, requireArguments().getString(EMAIL_ADDRESS))
            .putExtra(SignupNameFragment.SIGNUP_PASSWORD, requireArguments().getString(PASSWORD))
        startActivity(intent)
        activity?.finish()
    }
}
