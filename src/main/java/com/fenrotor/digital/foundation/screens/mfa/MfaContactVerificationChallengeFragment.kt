/*
 * Shows the enrolled phone number from the navigation arguments and lets the user request a
 * verification code by SMS or by voice call. On view creation the fragment asks the presenter for
 * the contact number. The presenter returns it through getContactNumber, and the fragment stores
 * it for later send requests. Button taps go to the presenter's sendCode, and the presenter
 * answers through sendCodeBySMS or sendCodeByCall, which open the code-entry screen, or through
 * showErrorsWithContactNumber. Injection in onCreate must finish before onViewCreated uses the
 * presenter.
 */
package com.fenrotor.digital.foundation.screens.mfa

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.application.ViewModule
import com.fenrotor.digital.foundation.screens.spinner.Spinner
import com.fenrotor.digital.foundation.util.DialogHelper
import javax.inject.Inject

class MfaContactVerificationChallengeFragment : Fragment(R.layout.mfa_challenge_verification),
    MfaContactNumberEnrollView {
    /**
     * Starts empty and is set only by getContactNumber, so a tap before the presenter replies
     * sends an empty number.
     */
    private var mfaContactNumber: String = ""
    private val args: MfaContactVerificationChallengeFragmentArgs by navArgs()
    @Inject
    lateinit var spinner: Spinner
    @Inject
    lateinit var presenter: MfaContactNumberEnrollPresenter
    @Inject
    lateinit var dialogHelper: DialogHelper

    companion object {
        const val MFA_CONTACT_NUMBER = "mfaContactNumber"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment subcomponent is built only when both the activity and its application are
        // available, while the view subcomponent below is injected either way.
        activity?.application?.also {
            ComponentLocator.getFoundationComponent()
                .fragmentSubcomponent(FragmentModule(this, it))
                .inject(this)
        }
        ComponentLocator.getFoundationComponent()
            .viewSubcomponent(ViewModule(this))
            .inject(this)
        setHasOptionsMenu(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatTextView>(R.id.enrolled_phone_no).text = args.mfaContactNumber

        presenter.getMfaContactNumber()

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // always goes to the challenge screen instead of popping the stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@MfaContactVerificationChallengeFragment.findNavController().navigate(R.id.action_navigation_mfa_challenge_verification_to_navigation_mfa_challenge)
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.challenge_btn_text_me)
            .setOnClickListener {presenter.sendCode(mfaContactNumber,
                MfaContactMethod.SMS.contactMethod
            )
            }

        requireView().findViewById<AppCompatButton>(R.id.challenge_btn_call_me)
            .setOnClickListener { presenter.sendCode(mfaContactNumber,
                MfaContactMethod.CALL.contactMethod
            )
            }
    }


    override fun sendCodeBySMS() {
        navigateToMfaCodeVerification(MfaContactMethod.SMS.contactMethod)
    }

    override fun sendCodeByCall() {
        navigateToMfaCodeVerification(MfaContactMethod.CALL.contactMethod)
    }

    private fun navigateToMfaCodeVerification(methodType: String) {
        // Uses the number from the navigation arguments, not the one returned by the presenter.
        val bundle = Bundle().apply {
            this.putString("contactNumber", args.mfaContactNumber)
            this.putString(
                "contactMethodType",
                methodType
            )
        }
        view?.findNavController()
            ?.navigate(
                R.id.navigation_mfa_verification_code,
                bundle.apply { this.putBoolean("mfaChallenge", true) }
            )
    }

    override fun getContactNumber(contactNumber: String) {
        this.mfaContactNumber = contactNumber
    }

    override fun showErrorsWithContactNumber(errorMessage: String) {
        // An empty message falls back to the generic unknown-error text.
        dialogHelper.display(requireContext(), getString(R.string.error_dialog_title),
            errorMessage.ifEmpty { getString(R.string.error_dialog_unknown_body) })
    }

}
