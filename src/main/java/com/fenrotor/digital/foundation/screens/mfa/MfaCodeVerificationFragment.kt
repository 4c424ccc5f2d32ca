/*
 * Lets the user enter and submit a multi-factor verification code, or ask for it to be sent again.
 * The contact number comes from the navigation arguments, or, in challenge mode, is fetched
 * through the presenter and handed back via getContactNumber. A text watcher keeps enteredCode
 * current and clears any shown error, and the verify and resend buttons pass that state to the
 * presenter. The presenter reports back through the MfaCodeVerificationView methods, which update
 * the error and success labels or hand control to the host to return to login.
 */
package com.fenrotor.digital.foundation.screens.mfa

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.application.ViewModule
import com.fenrotor.digital.foundation.util.Foundation
import com.fenrotor.digital.foundation.util.actualPhoneNumber
import javax.inject.Inject

class MfaCodeVerificationFragment : Fragment(R.layout.verification_code_enter),
    MfaCodeVerificationView {
    /**
     * Navigation arguments supply contactNumber, the mfaChallenge flag and contactMethodType.
     */
    private val args: MfaCodeVerificationFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: MfaCodeVerificationPresenter
    /**
     * Number used for resends; set from args or, in challenge mode, only once the presenter calls
     * getContactNumber.
     */
    private var mfaContactNumber = ""
    /**
     * Mirrors the code field's text after every edit; the verify button reads it.
     */
    private var enteredCode = ""

    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var callback: Foundation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Foundation, or attaching throws.
        callback = context as Foundation
    }
    /** Lifecycle Methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection mirrors the challenge screen: fragment scope only when an application is
        // reachable, then the view subcomponent every time.
        activity?.application?.let { app ->
            ComponentLocator.getFoundationComponent().fragmentSubcomponent(
                FragmentModule(this, app)
            ).inject(
                this
            )
        }

        ComponentLocator.getFoundationComponent().viewSubcomponent(ViewModule(this)).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is to a non-null type, so a detached fragment with a null context throws here.
        inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard on whichever child currently holds focus.
        inputMethodManager.showSoftInput(view.findFocus(), InputMethodManager.SHOW_IMPLICIT)

        // The label always shows args.contactNumber, even in challenge mode, where resends use the
        // number fetched by the presenter.
        requireView().findViewById<AppCompatTextView>(R.id.number_entered)
            .text = args.contactNumber

        // In challenge mode the number arrives later through getContactNumber; until then
        // mfaContactNumber keeps its initial empty value.
        if (args.mfaChallenge) {
            presenter.getMfaContactNumber()
        } else {
            mfaContactNumber = args.contactNumber
        }

        val verificationCodeEntered =
            requireView().findViewById<AppCompatEditText>(R.id.verification_code_entered)
        verificationCodeEntered.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit hides a previous error, so stale messages don't sit beside new input.
                requireView().findViewById<AppCompatTextView?>(
                    R.id.verification_code_error
                ).visibility = View.INVISIBLE
            }

            override fun afterTextChanged(editable: Editable?) {
                enteredCode = editable.toString()
            }
        })

        val verifyBtn = requireView().findViewById<AppCompatButton>(R.id.verify_btn)
        verifyBtn.setOnClickListener { v: View? ->
            if (enteredCode.isNotEmpty() && !enteredCode.isBlank()) {
                // The do-not-ask checkbox state is sent with the code.
                presenter.verifyCode(
                    enteredCode,
                    requireView().findViewById<AppCompatCheckBox>(
                        R.id.do_not_ask_checkbox
                    ).isChecked
                )
            } else {
                // Goes through codeVerificationError so local validation and presenter errors
                // share one display path.
                val errorMessage = getString(R.string.verification_code_error_label)
                codeVerificationError(errorMessage)
            }
        }

        val resendCode = requireView().findViewById<AppCompatTextView>(R.id.resend_code)
        // Resends to the stored contact number, converted by actualPhoneNumber, not to the text in
        // the label.
        resendCode.setOnClickListener { v: View? ->
            presenter.resendCode(
                mfaContactNumber.actualPhoneNumber,
                args.contactMethodType
            )
        }
    }

    /**
     * A successful verification hands control to the host to return to the login flow.
     */
    override fun verify() {
        callback.navigateBackToLogin()
    }

    /**
     * Shows the resend confirmation and hides any earlier error, so the two never appear together.
     */
    override fun resendCode() {
        requireView().findViewById<AppCompatTextView>(R.id.resend_code_success).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatTextView?>(R.id.verification_code_error).visibility =
            View.INVISIBLE
    }

    /**
     * An empty message falls back to the default label; for example, "" shows
     * verification_code_error_label, while any other text is shown as given.
     */
    override fun codeVerificationError(errorMessage: String) {
        requireView().findViewById<AppCompatTextView?>(R.id.verification_code_error).visibility =
            View.VISIBLE
        if (errorMessage == "") {
            requireView().findViewById<AppCompatTextView?>(R.id.verification_code_error)
                .text = getString(R.string.verification_code_error_label)
        } else {
            requireView().findViewById<AppCompatTextView?>(R.id.verification_code_error)
                .text = errorMessage
        }
    }

    /**
     * Despite the name, this stores the number the presenter looked up, for later resends.
     */
    override fun getContactNumber(contactNumber: String) {
        mfaContactNumber = contactNumber
    }
}
