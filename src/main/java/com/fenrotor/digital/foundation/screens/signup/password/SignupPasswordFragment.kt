/*
 * Password step of signup: it collects a password, shows live checkmarks for each password rule,
 * and submits the whole signup using values from the navigation arguments. Dependencies are
 * injected in onCreate, and onViewCreated wires the field, buttons and text watcher. Each edit
 * goes to the presenter, which calls back the show* methods to toggle check icons or
 * displayPasswordError. Finishing passes the names, email, newsletter flag and typed password to
 * presenter.submit. The presenter then answers through showSpinner, goToNextPage, which opens the
 * email verification dialog, or showSignupFailed.
 */
package com.fenrotor.digital.foundation.screens.signup.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.screens.signup.SignupFragment
import com.fenrotor.digital.foundation.screens.signup.SignupVerifyEmailFragment
import com.fenrotor.digital.foundation.screens.signup.terms.SingupTermsAndConditionFragment
import com.fenrotor.digital.foundation.screens.spinner.Spinner
import com.fenrotor.digital.foundation.util.DialogHelper
import com.fenrotor.digital.foundation.util.DrawableHelper
import com.fenrotor.digital.foundation.util.KeyboardManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignupPasswordFragment: SignupFragment(R.layout.signup_password), SignupPasswordView {
  @Inject
  lateinit var presenter: SignupPasswordPresenter

  @Inject
  lateinit var spinner: Spinner

  @Inject
  lateinit var keyboardManager: KeyboardManager

  @Inject
  lateinit var drawableHelper: DrawableHelper

  /**
   * Arguments from earlier signup steps: firstName, lastName, email and subscribeNewsletter are
   * read from here at submit and navigation time.
   */
  private val inArgs by navArgs<SignupPasswordFragmentArgs>()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection only runs when an activity with an application is present; otherwise the lateinit
    // fields stay unset, and the first use throws UninitializedPropertyAccessException. It runs
    // before super.onCreate, so the fields are set before the base class's onCreate.
    activity?.application?.let {
      ComponentLocator.getFoundationComponent().fragmentSubcomponent(FragmentModule(this, it)).inject(this)
    }
    setHasOptionsMenu(true)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only onTextChanged acts, so the presenter re-validates the full text on every keystroke; a
    // null sequence would reach it as the string "null".
    val passwordTextChangeListener = object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        presenter.validatePasswordChanged(s.toString())
      }
    }

    requireView().findViewById<TextInputEditText>(R.id.input_edit_password)
      .addTextChangedListener(passwordTextChangeListener)

    requireView().findViewById<Button>(R.id.button_finish_sign_up).setOnClickListener {
      onClickFinishSignUp()
    }

    requireView().findViewById<Button>(R.id.btn_terms_and_conditions).setOnClickListener {
      showTermsAndConditions()
    }
  }

  /**
   * The password is read from the field at tap time, not cached from the watcher; the keyboard is
   * hidden after the presenter has been called.
   */
  fun onClickFinishSignUp() {
    val firstName = inArgs.firstName
    val lastName = inArgs.lastName
    val emailAddress = inArgs.email
    val doSubscribe = inArgs.subscribeNewsletter
    val passwordInput = requireView().findViewById<TextInputEditText>(R.id.input_edit_password).text.toString()
    presenter.submit(firstName, lastName, emailAddress, doSubscribe, passwordInput)
    keyboardManager.hideKeyboard(activity)
  }

  override fun displayPasswordError(message: String?) {
    val passwordContainer = requireView().findViewById<TextInputLayout>(R.id.input_password_layout)
    passwordContainer.error = message
  }

  /**
   * True puts the theme's bgCheck drawable on the left of the rule's label; false clears all four
   * compound drawables by passing 0 resource ids.
   */
  private fun setTextViewColor(isConditionTrue: Boolean, textView: TextView) {
    if (isConditionTrue){
      textView.setCompoundDrawablesWithIntrinsicBounds(drawableHelper.getAttributeDrawable(R.attr.bgCheck,context), null, null, null)
    }else{
      textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
  }

  /**
   * The password is re-read from the field, so the verification dialog gets whatever the field
   * holds now. With no activity, nothing is shown.
   */
  override fun goToNextPage() {
    val fragmentManager = activity?.supportFragmentManager
    val fragment = SignupVerifyEmailFragment.newInstance(emailAddress = inArgs.email, password = requireView().findViewById<TextInputEditText>(R.id.input_edit_password).text.toString())
    if (fragmentManager != null) {
      fragment.show(fragmentManager,SignupVerifyEmailFragment.TAG)
    }
  }

  /**
   * With isLoginButton, the dialog has a positive close button with no listener and a negative
   * login button that finishes the hosting activity. Otherwise it uses the plain variant with a
   * white colour resource.
   */
  override fun showSignupFailed(title: String?, message: String?,isLoginButton:Boolean) {
    if (isLoginButton)
    {
      dialogHelper.display(activity, title, message, *arrayOf(
        DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE,
          R.string.sign_up_close_dialog_positive_btn,null),
        DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE,
        R.string.sign_up_login_dialog_btn,{dialog, which -> this.activity?.finish() })))
    }
    else
    {
      dialogHelper.display(
        activity,
        title,
        message,
        R.color.white
      )
    }
  }

  /**
   * Each show* callback maps one rule result to its label, so a password meeting only the length
   * rule ticks just text_character_length.
   */
  override fun showPasswordLengthIsValid(isValidLength: Boolean) {
    setTextViewColor(isValidLength, requireView().findViewById<TextView>(R.id.text_character_length))
  }

  override fun showPasswordContainsUppercase(hasUpperCase: Boolean) {
    setTextViewColor(hasUpperCase, requireView().findViewById<TextView>(R.id.text_upper_case_letter))
  }

  override fun showPasswordContainsLowercase(hasLowerCase: Boolean) {
    setTextViewColor(hasLowerCase, requireView().findViewById<TextView>(R.id.text_lower_case_letter))
  }

  override fun showPasswordContainsNumber(hasNumber: Boolean) {
    setTextViewColor(hasNumber, requireView().findViewById<TextView>(R.id.text_view_atleast_one_number))
  }

  override fun showPasswordContainsNonAlphanumeric(hasNonAlphanumeric: Boolean) {
    setTextViewColor(hasNonAlphanumeric, requireView().findViewById<TextView>(R.id.text_view_atleast_one_non_alphanumeric))
  }

  /**
   * Opened as a dialog with isSignUpFlow false and no agree listener. Nothing happens if the
   * fragment has no activity.
   */
  fun showTermsAndConditions(){
    val fragmentManager = activity?.supportFragmentManager
    val fragment = SingupTermsAndConditionFragment.newInstance(isSignUpFlow = false,onAgreeClickListener = null)
    if (fragmentManager != null) {
      fragment.show(fragmentManager,SingupTermsAndConditionFragment.TAG)
    }
  }

  override fun showSpinner(show: Boolean) {
    if (show) {
      // The spinner attaches to the fragment's root view, which must be a ViewGroup or the cast
      // throws ClassCastException.
      spinner.show(requireView() as ViewGroup)
    } else {
      spinner.hide()
    }
  }
}
