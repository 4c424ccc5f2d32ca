/*
 * Shows a panel of sign-in or sign-up options inside a parent bottom sheet, and picks its mode
 * from the "isLogin" argument. onAttach injects the dependencies. onCreateView inflates the layout
 * and registers two local broadcast receivers for MFA outcomes. onViewCreated then hands control
 * to the presenter, which calls back loginPopoverView or signUpPopoverView to set texts and click
 * handlers. Google results come back through onActivityResult and are routed by request code to
 * the presenter's social login or sign-up. The presenter reports success, errors, a device-limit
 * failure or an MFA step through the view methods, and paging or closing goes through the parent
 * SignInSignUpBottomSheetFragment.
 */
package com.fenrotor.store.android.screens.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationChallengeFragment
import com.fenrotor.digital.foundation.screens.mfa.MfaSetupFragment
import com.fenrotor.digital.foundation.screens.signup.terms.SingupTermsAndConditionFragment
import com.fenrotor.digital.foundation.screens.spinner.Spinner
import com.fenrotor.digital.foundation.util.DialogHelper
import com.fenrotor.store.android.R
import com.fenrotor.store.android.application.MobileApplication
import com.fenrotor.store.shared.screens.account.SignInSignUpOptionsPresenter
import com.fenrotor.store.shared.screens.account.SignInSignUpOptionsView
import com.fenrotor.store.shared.screens.account.SignInSource
import com.fenrotor.store.shared.screens.account.SignUpSource
import com.fenrotor.store.shared.social.GoogleHelper
import com.fenrotor.store.shared.util.IHandleActivityResult
import javax.inject.Inject

class SignInSignUpOptionsFragment : Fragment(), SignInSignUpOptionsView,
    IHandleActivityResult {

    /**
     * Read from the arguments that newInstance sets, on every access; requireArguments throws if
     * the fragment was created without them.
     */
    private val isLogin get() = requireArguments().getBoolean("isLogin")

    @Inject
    lateinit var googleHelper: GoogleHelper

    @Inject
    lateinit var presenter: SignInSignUpOptionsPresenter

    @Inject
    lateinit var spinner: Spinner

    @Inject
    lateinit var dialogHelper: DialogHelper

    /**
     * Set in onCreateView and returned as the root view; later methods look up widgets through
     * requireView instead.
     */
    private lateinit var fragmentView: View

    /**
     * onActivityResult uses these two request codes to tell a Google login result from a Google
     * sign-up result, so they must differ.
     */
    private val REQUEST_CODE_GOOGLE_SIGNUP = 9001
    private val REQUEST_CODE_GOOGLE_LOGIN = 9002
    /**
     * Both receivers are created and registered in onCreateView and unregistered in onDestroyView;
     * because they are lateinit, unregistering before they are created would throw.
     */
    private lateinit var loginReceiver: BroadcastReceiver
    private lateinit var logoutReceiver: BroadcastReceiver


    companion object {
        /**
         * Keeps the mode in the arguments bundle so it is restored when the fragment is recreated.
         */
        fun newInstance(isLogin: Boolean) =
            SignInSignUpOptionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isLogin", isLogin)
                }
            }
    }

    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before any later
     * lifecycle step uses them. The subcomponent comes from the activity cast to AppCompatActivity
     * and its application cast to MobileApplication; if activity is null, injection is skipped.
     */
    override fun onAttach(context: Context) {
        (activity as AppCompatActivity?)?.let {
            (it.application as MobileApplication)
                .getControllerSubcomponent(it, this)
                .inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.login_signup_popover, container, false)
        // Registering here pairs with unregistering in onDestroyView, so the receivers listen only
        // while the view exists; each view creation builds new receiver objects.
        mfaLoginReceiver()
        mfaLogoutReceiver()

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter chooses the variant and calls back loginPopoverView or signUpPopoverView,
        // which need the view that now exists.
        presenter.initView(isLogin)
    }


    /**
     * Any other request code is ignored. The login path does not look at resultCode, but the
     * sign-up path returns early unless the result is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GOOGLE_LOGIN)
            onGoogleLoginResult(data)
        else if (requestCode == REQUEST_CODE_GOOGLE_SIGNUP) {
            onGoogleSignUpResult(data, resultCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the click listeners drops the lambdas that hold a reference to this fragment.
        requireView().findViewById<AppCompatButton>(R.id.cineplex_main_button).setOnClickListener(null)
        requireView().findViewById<AppCompatButton>(R.id.google_button).setOnClickListener(null)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(logoutReceiver)
    }

    /**
     * Login variant: the main button opens LoginActivity, the Google button starts Google sign-in
     * with the login request code, and the switch link passes true to presenter.switchPopover.
     */
    override fun loginPopoverView() {
        requireView().findViewById<AppCompatButton>(R.id.cineplex_main_button).text =
            getText(R.string.login_with_cineplex)
        requireView().findViewById<TextView>(R.id.separator_text).text = getText(R.string.or_login_with)
        requireView().findViewById<AppCompatTextView>(R.id.secondary_action_description).text =
            getText(R.string.no_account)
        requireView().findViewById<AppCompatTextView>(R.id.switch_action).text = getText(R.string.create_account_caps)
        requireView().findViewById<AppCompatTextView>(R.id.switch_action).setOnClickListener {
            presenter.switchPopover(true)
        }
        requireView().findViewById<AppCompatButton>(R.id.cineplex_main_button).setOnClickListener { launchLogin() }
        requireView().findViewById<AppCompatButton>(R.id.google_button)
            .setOnClickListener { onGoogleSignInClick() }
    }

    /**
     * Sign-up variant: the Google button first shows the terms dialog, and Google sign-in starts
     * with the sign-up request code only from that dialog's agree callback.
     */
    override fun signUpPopoverView() {
        requireView().findViewById<AppCompatButton>(R.id.cineplex_main_button).text =
            getText(R.string.create_cineplex_account)
        requireView().findViewById<TextView>(R.id.separator_text).text = getText(R.string.or_join_with)
        requireView().findViewById<AppCompatTextView>(R.id.secondary_action_description).text =
            getText(R.string.already_account)
        requireView().findViewById<AppCompatTextView>(R.id.switch_action).text = getText(R.string.login_caps)
        requireView().findViewById<AppCompatTextView>(R.id.switch_action).setOnClickListener {
            presenter.switchPopover(false)
        }
        requireView().findViewById<AppCompatButton>(R.id.cineplex_main_button).setOnClickListener { launchSignUp() }
        requireView().findViewById<AppCompatButton>(R.id.google_button)
            .setOnClickListener { showTermsAndConditions() }

    }

    /**
     * Hides the spinner and picks the toast text from isSignUp: true gives account_created and
     * false gives login_succeeded. The toast appears and the parent sheet closes only while the
     * fragment still has a context.
     */
    override fun loginSucceeded(isSignUp: Boolean) {
        spinner.hide()
        val successMessage = if (isSignUp) {
            R.string.account_created
        } else {
            R.string.login_succeeded
        }
        context?.let {
            Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
            dismissDialog()
        }
    }

    override fun showErrorDialog(title: String, message: String?) {
        // Hides the spinner first so the dialog does not appear over a loading overlay.
        showSpinner(false)
        context?.let { dialogHelper.display(it, title, message) }
    }

    /**
     * Used when the device limit is reached: the positive button opens the device management page
     * in a browser, and the negative button only dismisses the dialog.
     */
    override fun deviceRegistrationFailed() {
        showSpinner(false)
        val goToSignButton = DialogHelper.ButtonConfig(
            DialogHelper.ButtonConfig.Type.POSITIVE, R.string.go_to_website
        ) { dialog, _ ->
            gotoDeviceManagementWebsite(dialog)
        }

        val goBackButton = DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.go_back) { dialog, _ ->
            dialog.dismiss()
        }

        dialogHelper.display(
            context,
            R.string.device_limit_error_title,
            R.string.device_limit_error_message,
            goToSignButton,
            goBackButton
        )
    }

    /**
     * If no app can handle the view intent, a long toast appears instead; the dialog is dismissed
     * in both cases.
     */
    private fun gotoDeviceManagementWebsite(dialog: DialogInterface) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://store.example/connect?ReturnUrl=https%3A%2F%2Fstore.example%2F&ConnectStartUpPage=33")
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.web_browser_not_found), Toast.LENGTH_LONG).show()
        }
        dialog.dismiss()
    }

    /**
     * Passes the remaining skip count to MfaActivity under MfaSetupFragment's key and hides the
     * spinner before leaving.
     */
    override fun launchMfaEnrollment(skipsRemaining: Int) {
        val intent = Intent(context, MfaActivity::class.java)
        intent.putExtra(MfaSetupFragment.SKIPS_REMAINING, skipsRemaining)
        showSpinner(false)
        startActivity(intent)
    }

    /**
     * Passes the contact number to MfaActivity under the challenge fragment's key; the outcome
     * returns through the local broadcasts registered in onCreateView.
     */
    override fun launchMfaChallenge(mfaContactNumber: String) {
        val intent = Intent(context, MfaActivity::class.java)
        intent.putExtra(MfaContactVerificationChallengeFragment.MFA_CONTACT_NUMBER, mfaContactNumber)
        showSpinner(false)
        startActivity(intent)
    }


    /**
     * Uses the sign-in intent from googleHelper's client; the result comes back to
     * onActivityResult under REQUEST_CODE_GOOGLE_LOGIN.
     */
    private fun onGoogleSignInClick() {
        val signInIntent = googleHelper.googleClient?.signInIntent
        startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_LOGIN)
    }

    private fun onGoogleLoginResult(data: Intent?) {
        // googleHelper.onResult turns the returned intent into an account or null, and null shows
        // the retry toast.
        val account = googleHelper.onResult(data)
        if (account != null) {
            showSpinner(true)
            // The third argument is an empty string. The spinner shown here is hidden again by
            // loginSucceeded, showErrorDialog, deviceRegistrationFailed or the MFA launches.
            presenter.socialLogin(account.id.toString(), account.photoUrl.toString(), "", SignInSource.GOOGLE)
        } else {
            Toast.makeText(context, "Unable to Access your Google Account \n please try again", Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun onGoogleSignUpResult(data: Intent?, resultCode: Int) {
        // A cancelled or failed Google flow returns here without the error toast.
        if (resultCode != Activity.RESULT_OK) return

        val account = googleHelper.onResult(data)
        if (account != null) {
            showSpinner(true)
            // Kotlin's toString on a nullable value gives the text "null", so a missing name or
            // email reaches the presenter as that text.
            presenter.socialSignUp(
                account.id.toString(), account.photoUrl.toString(), account.givenName.toString(),
                account.familyName.toString(), account.email.toString(), SignUpSource.GOOGLE
            )
        } else {
            Toast.makeText(context, "Unable to Access your Google Account \n please try again", Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun launchLogin() {
        val intent = Intent(context, LoginActivity::class.java)
        // The parent sheet is dismissed before the new activity starts, so the options panel does
        // not stay open behind it.
        dismissDialog()
        startActivity(intent)
    }

    private fun launchSignUp() {
        val intent = Intent(context, SignupActivity::class.java)
        dismissDialog()
        startActivity(intent)
    }

    private fun showTermsAndConditions() {
        // The dialog is shown on childFragmentManager, so it belongs to this fragment; its agree
        // listener continues into signUpWithGoogle.
        SingupTermsAndConditionFragment.newInstance(
            true,
            object : SingupTermsAndConditionFragment.OnAgreeClickListener {
                override fun onAgreeClick() {
                    signUpWithGoogle()
                }
            }).show(childFragmentManager, SingupTermsAndConditionFragment.TAG)
    }

    private fun signUpWithGoogle() {
        val signInIntent = googleHelper.googleClient?.signInIntent
        startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGNUP)
    }

    private fun launchMicrosoftSignIn() {
        showSpinner(true)
    }

    override fun switchPopover(isLogin: Boolean) {
        // true selects page 1 of the parent's pager and false selects page 0; the cast throws if
        // the parent is not a SignInSignUpBottomSheetFragment.
        if (isLogin) (parentFragment as SignInSignUpBottomSheetFragment).setPagerFragment(1)
        else
            (parentFragment as SignInSignUpBottomSheetFragment).setPagerFragment(0)
    }

    fun showSpinner(isShow: Boolean) {
        // The overlay is attached to this fragment's root view, so it covers only this panel.
        if (isShow) spinner.show(view as ViewGroup)
        else spinner.hide()
    }

    private fun dismissDialog() {
        (parentFragment as SignInSignUpBottomSheetFragment).dismiss()
    }

    /**
     * A "mfaActivity-login" broadcast means MFA verification succeeded; the spinner shows while
     * the presenter finishes the login.
     */
    private fun mfaLoginReceiver() {
        loginReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                showSpinner(true)
                presenter.onMfaVerificationSuccess()

            }
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(loginReceiver, IntentFilter("mfaActivity-login"))

    }

    /**
     * A "mfaActivity-logout" broadcast lets the presenter leave MFA and log the user out.
     */
    private fun mfaLogoutReceiver() {
        logoutReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                presenter.mfaExitAndLogout()
            }
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(logoutReceiver, IntentFilter("mfaActivity-logout"))

    }
}
