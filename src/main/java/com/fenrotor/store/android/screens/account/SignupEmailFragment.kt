/*
 * Runs the signup step between the name and password screens: it shows an email field and a
 * newsletter checkbox, both filled from the navigation arguments, and hands the typed address to
 * the injected presenter. The SignupEmailView overrides either show a validation message on the
 * field or move on to the password step. That step receives the first and last name from this
 * screen's own arguments, plus the email and the checkbox state. Each edit of the field or
 * checkbox also publishes both values as a fragment result under
 * SignupNameFragment.EMAIL_REQUEST_KEY, which the name screen stores and sends back here the next
 * time it navigates forward.
 */
package com.fenrotor.store.android.screens.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrotor.digital.foundation.screens.signup.email.SignupEmailFragmentArgs
import com.fenrotor.digital.foundation.util.KeyboardManager
import com.fenrotor.store.android.R
import com.fenrotor.store.android.application.MobileApplication
import com.fenrotor.store.shared.screens.account.signup.SignupFragment
import com.fenrotor.store.shared.screens.account.signup.email.SignupEmailPresenter
import com.fenrotor.store.shared.screens.account.signup.email.SignupEmailView
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignupEmailFragment : SignupFragment(R.layout.signup_email),
    SignupEmailView {

    @Inject lateinit var keyboardManager: KeyboardManager
    @Inject lateinit var presenter: SignupEmailPresenter
    /**
     * Read lazily from the arguments bundle on first access, which happens in onViewCreated.
     */
    private val inArgs: SignupEmailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as AppCompatActivity?)?.let {
            val application = it.application as MobileApplication
            // Injection runs before super.onCreate. If activity is null nothing is injected, and
            // any later use of keyboardManager or presenter throws
            // UninitializedPropertyAccessException.
            application.getControllerSubcomponent(it, this).inject(this)
        }

        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        triggerPageViewAnalytics(R.string.analytics_signup_email_page_name)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener { onContinueClick() }

        // Pre-filling happens before the listeners below are attached, so setting the text and the
        // checkbox here neither publishes a result nor clears an error.
        view.findViewById<AppCompatEditText>(R.id.edit_email).setText(inArgs.email)
        view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).isChecked =
            inArgs.subscribeNewsletter

        view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox)
            .setOnCheckedChangeListener { _, _ ->
                setResult()
            }

        view.findViewById<AppCompatEditText>(R.id.edit_email).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke clears any error shown from the last submit and republishes the
            // current email and checkbox state; the FragmentManager keeps only the latest result
            // per key.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                displayEmailError(null)
                setResult()
            }
        })

        // Add 5dp of extra left padding to the checkbox
        view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox)
            .setPadding(
                view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).paddingLeft + (5 * resources.displayMetrics.density + 0.5f).toInt(),
                view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).paddingTop,
                view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).paddingRight,
                view.findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).paddingBottom
            )
    }

    /**
     * Reads both widgets at call time. It is called only from listeners on this view, so
     * requireView has a view to return.
     */
    private fun setResult() {
        setFragmentResult(
            SignupNameFragment.EMAIL_REQUEST_KEY,
            bundleOf(
                SignupNameFragment.EMAIL to requireView().findViewById<AppCompatEditText>(R.id.edit_email).text.toString(),
                SignupNameFragment.SUBSCRIBENEWSLETTER to requireView().findViewById<AppCompatCheckBox>(
                    R.id.get_emails_checkbox
                ).isChecked
            )
        )
    }

    override fun displayEmailError(message: String?) {
        requireView().findViewById<TextInputLayout>(R.id.layout_email).error = message
    }

    /**
     * The raw field text is passed untrimmed; any validation or normalisation is left to the
     * presenter.
     */
    private fun onContinueClick() {
        keyboardManager.hideKeyboard(activity)
        presenter.submit(requireView().findViewById<AppCompatEditText>(R.id.edit_email).text.toString())
    }

    /**
     * The names are forwarded from this screen's arguments unchanged, the email is the value
     * handed to this callback, and the newsletter flag is whatever the checkbox shows right now.
     */
    override fun goToNextScreen(email: String) {
        val outArgs = Bundle()
        outArgs.putString(SignupNameFragment.FIRST_NAME, inArgs.firstName)
        outArgs.putString(SignupNameFragment.LAST_NAME, inArgs.lastName)
        outArgs.putString(SignupNameFragment.EMAIL, email)
        outArgs.putBoolean(
            SignupNameFragment.SUBSCRIBENEWSLETTER,
            requireView().findViewById<AppCompatCheckBox>(R.id.get_emails_checkbox).isChecked
        )

        // If the view is already gone, the safe calls skip navigation silently.
        view?.findNavController()?.navigate(R.id.action_signup_password, outArgs)
    }
}
