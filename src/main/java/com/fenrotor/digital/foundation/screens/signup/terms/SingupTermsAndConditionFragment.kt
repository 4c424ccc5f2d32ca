/*
 * Dialog fragment that shows the terms text and, in the sign-up flow only, an agree button.
 * onCreate injects dependencies and copies the flow flag and listener from its arguments into
 * companion fields. onCreateView inflates the layout, starts the presenter's load and wires the
 * buttons. The presenter then calls back into the view methods. The agree listener is cleared when
 * the view is destroyed.
 */
package com.fenrotor.digital.foundation.screens.signup.terms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.models.domain.utility.UserAgreement
import com.fenrotor.digital.foundation.screens.BaseDialogFragment
import com.fenrotor.digital.foundation.screens.spinner.Spinner
import com.fenrotor.digital.foundation.util.DialogHelper
import java.io.Serializable
import javax.inject.Inject

/**
 * Fragment to show Terms and Conditions
 */
class SingupTermsAndConditionFragment : BaseDialogFragment(), SignupTermsAndConditionView {

    @Inject lateinit var dialogHelper: DialogHelper
    @Inject lateinit var presenter: SignupTermsAndConditionPresenter
    @Inject lateinit var spinner: Spinner
    lateinit var viewFm: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.attr.dialogStyle)

        // Injection needs the hosting activity's application; the injected fields are used from
        // onCreateView onward.
        activity?.application?.let {
            ComponentLocator.getFoundationComponent()
                    .fragmentSubcomponent(FragmentModule(this, it))
                    .inject(this)
        }
        if (arguments != null) {
            // Stored in a companion field, so the value is shared by every instance rather than
            // held per fragment.
            isSignUpFlow = arguments?.getBoolean(BUNDLE_SIGN_UP_FLOW)
            if (arguments?.getSerializable(BUNDLE_LISTENER) != null) {
                // The cast runs only when a non-null listener was stored; newInstance may have
                // stored null.
                onAgreeClickListener = arguments?.getSerializable(BUNDLE_LISTENER) as OnAgreeClickListener
            }
        }
    }

    /**
     * the overridden method to inflate the layout related to terms and condition
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // viewFm must be assigned before the load starts, because the presenter at once calls
        // showSpinner(true), which passes viewFm to the spinner.
        viewFm = inflater.inflate(R.layout.signup_terms, container, false)
        presenter.loadTermsAndConditions()

        viewFm.findViewById<AppCompatTextView>(R.id.top_bar_title)?.text = getString(R.string.terms_toolbar_title)
        viewFm.findViewById<AppCompatImageButton>(R.id.top_bar_back_button)?.setOnClickListener { dismiss() }
        // The flag starts false and keeps the last value read from any instance's arguments.
        viewFm.findViewById<Button>(R.id.button_agree).visibility = if (isSignUpFlow!!) View.VISIBLE else View.GONE
        viewFm.findViewById<Button>(R.id.button_agree).setOnClickListener { onAgreeButtonClick() }

        return viewFm
    }

    /**
     * OnAgree click listener to call agree button click
     */
    private fun onAgreeButtonClick() {
        // With no listener set, nothing is notified and the dialog still closes.
        onAgreeClickListener?.onAgreeClick()
        dismiss()
    }

    /**
     * Clears the shared agree listener when the view is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onAgreeClickListener = null
    }

    /**
     * Overridden method to show Terms and Condition
     */
    override fun showTermsAndConditions(userAgreement: UserAgreement?) {
        // Uses the fragment's attached view rather than viewFm; a null agreement sets the text to
        // null, and an unattached view leaves it unchanged.
        this.view?.findViewById<TextView>(R.id.text_terms)?.text = userAgreement?.text
    }

    override fun showSpinner(show: Boolean) {
        // The spinner is placed in the inflated root; hiding needs no container.
        if (show) spinner.show(viewFm as ViewGroup?) else spinner.hide()
    }

    override fun showApiFailed(title: String?, message: String?) {
        dialogHelper.display(activity as Context?, title, message, R.color.color_black)
    }

    companion object {
        val TAG = SingupTermsAndConditionFragment::class.java.simpleName
        private const val BUNDLE_LISTENER: String = "AGREE_LISTENER"
        private const val BUNDLE_SIGN_UP_FLOW: String = "SIGN_UP_FLOW"
        /**
         * Shared by all instances; set in onCreate and cleared in onDestroyView.
         */
        private var onAgreeClickListener: OnAgreeClickListener? = null
        private var isSignUpFlow: Boolean? = false

        @JvmStatic
        fun newInstance(isSignUpFlow: Boolean, onAgreeClickListener: OnAgreeClickListener?): SingupTermsAndConditionFragment {
            val fragment = SingupTermsAndConditionFragment()
            val args = Bundle()
            args.putBoolean(BUNDLE_SIGN_UP_FLOW, isSignUpFlow)
            args.putSerializable(BUNDLE_LISTENER, onAgreeClickListener)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Listener notified when the user agrees to the terms
     */
    interface OnAgreeClickListener: Serializable {
        fun onAgreeClick()
    }
}
