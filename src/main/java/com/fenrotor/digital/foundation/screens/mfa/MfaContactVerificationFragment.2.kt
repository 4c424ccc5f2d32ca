package com.fenrotor.digital.foundation.screens.mfa

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.application.ViewModule
import com.fenrotor.digital.foundation.util.getActualPhoneNumber
import com.fenrotor.digital.foundation.util.views.MaskEditText
import javax.inject.Inject

class MfaContactVerificationFragment: Fragment(R.layout.mfa_phoneno_enter), MfaContactNumberEnrollView {

    @Inject
    lateinit var presenter: MfaContactNumberEnrollPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.application?.let {
            ComponentLocator.foundationComponent.fragmentSubcomponent(FragmentModule(this, it))
                .inject(this)
        }
        ComponentLocator.foundationComponent.viewSubcomponent(
            ViewModule(this)
        ).inject(this@MfaContactVerificationFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaskEditText>(R.id.first_time_phone_no)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    requireView().findViewById<AppCompatTextView>(R.id.phone_number_input_error).visibility =
                        View.INVISIBLE
                }
            })

        requireView().findViewById<AppCompatButton>(R.id.btn_text_me).setOnClickListener {
            presenter.sendCode(getActualPhoneNumber(requireView().findViewById<MaskEditText>(R.id.first_time_phone_no).text.toString()),MfaContactMethod.SMS.contactMethod)
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_call_me).setOnClickListener {
            presenter.sendCode(getActualPhoneNumber(requireView().findViewById<MaskEditText>(R.id.first_time_phone_no).text.toString()),MfaContactMethod.CALL.contactMethod)
        }
    }

    override fun sendCodeBySMS() {
        navigateToMfaCodeVerification(MfaContactMethod.SMS.contactMethod)
    }

    override fun sendCodeByCall() {
        navigateToMfaCodeVerification(MfaContactMethod.CALL.contactMethod)
    }

    override fun showErrorsWithContactNumber(errorMessage: String) {
        requireView().findViewById<AppCompatTextView>(R.id.phone_number_input_error).visibility =
            View.VISIBLE
        if (errorMessage == "") {
            requireView().findViewById<AppCompatTextView>(R.id.phone_number_input_error).setText(
                getString(R.string.mfa_phone_verification_error_label)
            )
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.phone_number_input_error).text =
                errorMessage
        }
    }

    private fun navigateToMfaCodeVerification(methodType: String) {
        val bundle = Bundle()
        bundle.putString("contactNumber", requireView().findViewById<MaskEditText>(R.id.first_time_phone_no).text.toString())
        bundle.putString("contactMethodType", methodType);
        bundle.putBoolean("mfaChallenge", false);
        view?.findNavController()?.navigate(R.id.navigation_mfa_verification_code, bundle)
    }

}
