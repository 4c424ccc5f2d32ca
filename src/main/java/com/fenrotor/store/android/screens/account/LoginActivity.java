/*
 * Signs a user in by passing the email and password to the injected presenter, then reacting to
 * the presenter's LoginView callbacks with field errors, dialogs, or a RESULT_OK finish. If the
 * launching intent carries both signup extras, it tries to log in straight away. The spinner is
 * shown before each presenter request, and the callbacks that end a login or password-reset
 * attempt hide it. For MFA it starts MfaActivity and waits for that activity's local broadcasts: a
 * login broadcast resumes the presenter's flow and a logout broadcast closes this screen. Focusing
 * a text field shrinks the layout, and the reset-password dialog reports back through the
 * forgotPassword callbacks.
 */
package com.fenrotor.store.android.screens.account;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationChallengeFragment;
import com.fenrotor.digital.foundation.screens.mfa.MfaSetupFragment;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.android.utils.KeyboardManager;
import com.fenrotor.store.shared.screens.account.LoginPresenter;
import com.fenrotor.store.shared.screens.account.LoginView;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

public class LoginActivity extends ToolbarActivity implements LoginView {

  /**
   * Opened in a browser by gotoDeviceManagementWebsite when the device registration callback
   * fires.
   */
  private static final String CONNECT_DEVICES_URL =
      "https://store.example/connect?ReturnUrl=https%3A%2F%2Fstore.example%2F&ConnectStartUpPage=33";

  /**
   * These fields are set during onCreate by the subcomponent's inject call, before super.onCreate
   * runs.
   */
  @Inject LoginPresenter presenter;
  /**
   * Reused by resizeLayout, which re-clones it from the live layout on every call, so settings
   * from earlier calls don't carry over.
   */
  @Inject ConstraintSet constraintSet;
  /**
   * Shown over root while a presenter request is pending; the login, MFA-launch and reset-password
   * callbacks hide it.
   */
  @Inject Spinner spinner;
  @Inject
  DialogHelper dialogHelper;

  @BindView(R.id.root)
  ViewGroup root;
  @BindView(R.id.main_cineplex_store_logo) AppCompatImageView toolbarLogo;
  @BindView(R.id.login_cineplex_logo) AppCompatImageView loginLogo;
  @BindView(R.id.login_description) AppCompatTextView loginDescription;

  // email
  @BindView(R.id.login_email_layout) TextInputLayout emailLayout;
  @BindView(R.id.login_email_field) AppCompatEditText emailField;

  // password
  @BindView(R.id.login_password_layout) TextInputLayout passwordLayout;
  @BindView(R.id.login_password_field) AppCompatEditText passwordField;

  @BindView(R.id.login_constraint_layout) ConstraintLayout constraintLayout;
  @BindView(R.id.login_form) LinearLayout loginForm;
  /**
   * Filled only from the launching intent and used for the automatic login; attemptLogin uses
   * locals of the same name read from the fields instead.
   */
  private String email;
  private String password;
  /**
   * Both receivers are created and registered in onCreate and unregistered in onDestroy.
   */
  BroadcastReceiver loginReceiver;
  BroadcastReceiver logoutReceiver;

  /**
   * Injection comes first so the base-class and local injected fields are already set when
   * super.onCreate runs.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    ((MobileApplication) getApplication())
        .getControllerSubcomponent(this)
        .inject(this);

    super.onCreate(savedInstanceState);

    //register for login and logout from mfaActivity
    mfaLoginReceiver();
    mfaLogoutReceiver();

    lockOrientation();
    setContentView(R.layout.activity_login);
    // Binding must follow setContentView, because the views it looks up by id come from that
    // layout.
    ButterKnife.bind(this);

    toolbarLogo.setVisibility(View.GONE);
    ColorStateList colorStateList = getResources().getColorStateList(R.color.show_hide_password_tint_list);
    passwordLayout.setPasswordVisibilityToggleTintList(colorStateList);

    Intent intent = getIntent();
    // Both extras must be present for the automatic login; if either is null the user fills in the
    // form.
    email = intent.getStringExtra(SignupNameFragment.SIGNUP_EMAIL_ADDRESS);
    password = intent.getStringExtra(SignupNameFragment.SIGNUP_PASSWORD);

    if(email!=null && password != null)
    {
      presenter.attemptLogin(email, password);
    }

    // Giving focus to the container keeps either text field from taking focus at start, so the
    // layout opens in its expanded form.
    constraintLayout.requestFocus();

    // The focus flag is ignored; resizeLayout recomputes from both fields' current focus, so the
    // two listeners can share it.
    emailField.setOnFocusChangeListener((view, b) -> {
      resizeLayout();
    });

    passwordField.setOnFocusChangeListener((view, b) -> {
      resizeLayout();
    });

    passwordField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      // IME_NULL also covers the Enter key on a hardware keyboard, not only the keyboard's Done
      // action.
      if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
        attemptLogin();
        // Moving focus off the password field makes its focus listener restore the expanded
        // layout.
        constraintLayout.requestFocus();
        return true;
      }
      return false;
    });

    findViewById(R.id.login_button).setOnClickListener(__ -> attemptLogin());
    findViewById(R.id.login_forgot_pass_button).setOnClickListener(__ -> forgotPassword());
    findViewById(R.id.secondary_action_group).setOnClickListener(__ -> launchSignUp());

    setSupportActionBar(findViewById(com.fenrotor.storefront.R.id.main_toolbar));
    // Clears the action bar title.
    setTitle(null);
    triggerPageViewAnalytics(R.string.analytics_login_page_name);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registrations in onCreate, so the receivers don't outlive this activity.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.close, menu);
    // Returning true keeps the inflated close item on screen.
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.login_close_button) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Example: with the email field focused, the large logo hides, the toolbar logo shows, the
   * description switches to login_caps, the form takes the shrunk top padding and the chain
   * becomes packed; with neither field focused, each of these goes back.
   */
  private void resizeLayout() {
    boolean focused = emailField.hasFocus() || passwordField.hasFocus();
    loginLogo.setVisibility(focused ? View.GONE : View.VISIBLE);
    toolbarLogo.setVisibility(focused ? View.VISIBLE : View.GONE);
    loginDescription.setText(getString(
        (focused ? R.string.login_caps : R.string.login_screen_description)
    ));
    int loginPadding = getResources().getDimensionPixelSize(
        focused ? R.dimen.login_padding_shrunk
            : R.dimen.login_padding_expanded
    );
    loginForm.setPadding(0, loginPadding, 0, 0);
    // Cloning copies the layout's current constraints, so applying the set changes only the form's
    // chain style.
    constraintSet.clone(constraintLayout);
    constraintSet.setVerticalChainStyle(R.id.login_form,
        focused ? ConstraintSet.CHAIN_PACKED : ConstraintSet.CHAIN_SPREAD_INSIDE);
    constraintSet.applyTo(constraintLayout);
  }

  /**
   * Reads the fields at the moment of the click; the result comes back through the LoginView
   * callbacks, which hide the spinner.
   */
  private void attemptLogin() {
    KeyboardManager.hideKeyboard(this);
    spinner.show(root);
    String email = emailField.getText().toString();
    String password = passwordField.getText().toString();
    triggerPageEventAnalytics(R.string.analytics_signin_start, R.string.analytics_login_page_name);
    presenter.attemptLogin(email, password);
  }

  private void forgotPassword() {
    // The dialog's field starts with whatever is typed in the email field.
    View form = getLayoutInflater().inflate(R.layout.view_reset_password_email, root, false);
    AppCompatEditText field = form.findViewById(R.id.reset_password_email);
    field.setHint(R.string.enter_email);
    field.setText(emailField.getText());

    DialogHelper.ButtonConfig submit = new DialogHelper.ButtonConfig(
        DialogHelper.ButtonConfig.Type.POSITIVE,
        R.string.submit,
        (__, ___) -> {
          KeyboardManager.hideKeyboardFrom(field.getContext(), field);
          spinner.show(root);
          presenter.forgotPassword(field.getText().toString());
        });

    DialogHelper.ButtonConfig cancel = new DialogHelper.ButtonConfig(
        DialogHelper.ButtonConfig.Type.NEGATIVE,
        R.string.cancel,
        (__, ____) -> KeyboardManager.hideKeyboardFrom(field.getContext(), field));

    dialogHelper.display(this,
        R.string.forgot_password_title,
        R.string.forgot_password_body,
        form,
        submit, cancel);
  }

  private void launchSignUp() {
    startActivity(new Intent(this, SignupActivity.class));
  }

  private void showRegisterDialog() {
    dialogHelper.display(this, R.string.to_sign_up_go_to_cineplex_store, R.string.once_you_create_account_you_can_log_in_here);
  }

  /**
   * The toast uses the application context because this activity finishes on the next lines.
   */
  @Override public void loginSucceeded() {
    spinner.hide();
    triggerPageEventAnalytics(R.string.analytics_signin_complete, R.string.analytics_login_page_name);
    Toast.makeText(getApplicationContext(), R.string.login_succeeded,
        Toast.LENGTH_SHORT).show();
    // Tells a caller that started this screen for a result that login completed.
    setResult(RESULT_OK);
    finish();
  }

  @Override public void loginFailedInvalidEmail(int messageId) {
    spinner.hide();
    // Clears the other field's error so only the failing field shows a message.
    passwordLayout.setError(null);
    emailLayout.setError(getString(messageId));
  }

  @Override public void loginFailedInvalidPassword(int messageId) {
    spinner.hide();
    emailLayout.setError(null);
    passwordLayout.setError(getString(messageId));
  }

  @Override public void loginFailedNetworkError(String message) {
    spinner.hide();

    // Neither field is at fault, so both errors are cleared and the message goes in a dialog.
    emailLayout.setError(null);
    passwordLayout.setError(null);

    dialogHelper.display(this, getString(R.string.network_error), message);
  }

  @Override
  public void accountLocked() {
    hideSpinnerAndAlert(getString(R.string.locked_error_title), getString(R.string.locked_error_message));
  }

  /**
   * Offers the device-management website or a way back to the form.
   */
  @Override public void deviceRegistrationFailed() {
    spinner.hide();
    DialogHelper.ButtonConfig gotoWebSiteButton = new DialogHelper.ButtonConfig(
        DialogHelper.ButtonConfig.Type.POSITIVE,
        R.string.go_to_website,
        (dialog, which) -> gotoDeviceManagementWebsite(dialog));

    DialogHelper.ButtonConfig goBack = new DialogHelper.ButtonConfig(
        DialogHelper.ButtonConfig.Type.NEGATIVE,
        R.string.go_back,
        (dialog, which) -> dialog.dismiss());
    dialogHelper.display(this, R.string.device_limit_error_title, R.string.device_limit_error_message, gotoWebSiteButton, goBack);
  }

  @Override public void forgotPasswordSucceeded() {
    hideSpinnerAndAlert(getString(R.string.email_sent), getString(R.string.reset_password_successful_message));
  }

  /**
   * The three overloads differ in the source of the text: both resource ids, a title id with a
   * ready message, or a message under the network-error title.
   */
  @Override public void forgotPasswordFailed(int titleId, int messageId) {
    hideSpinnerAndAlert(getString(titleId), getString(messageId));
  }

  @Override public void forgotPasswordFailed(int titleId, String errorMessage) {
    hideSpinnerAndAlert(getString(titleId), errorMessage);
  }

  @Override public void forgotPasswordFailed(String message) {
    hideSpinnerAndAlert(getString(R.string.network_error), message);
  }

  /**
   * MfaActivity picks its enrollment graph because SKIPS_REMAINING is present; this screen stays
   * open and listens for that activity's broadcasts.
   */
  @Override public void launchMfaEnrollment(int skipsRemaining) {
    Intent intent = new Intent(getApplicationContext(), MfaActivity.class);
    intent.putExtra(MfaSetupFragment.SKIPS_REMAINING, skipsRemaining);
    startActivity(intent);
    spinner.hide();
  }

  /**
   * Without SKIPS_REMAINING, MfaActivity picks its challenge graph and receives the contact
   * number.
   */
  @Override public void launchMfaChallenge(String mfaContactNumber) {
    Intent intent = new Intent(getApplicationContext(), MfaActivity.class);
    intent.putExtra(MfaContactVerificationChallengeFragment.MFA_CONTACT_NUMBER, mfaContactNumber);
    startActivity(intent);
    spinner.hide();
  }

  private void gotoDeviceManagementWebsite(DialogInterface dialog) {
    // The catch covers devices with no app that can open the link; the dialog is dismissed in both
    // cases.
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CONNECT_DEVICES_URL)));
    }
    catch (ActivityNotFoundException ex) {
      Toast.makeText(this, getString(R.string.web_browser_not_found), Toast.LENGTH_LONG).show();
    }
    dialog.dismiss();
  }

  private void hideSpinnerAndAlert(String title, String message) {
    spinner.hide();
    dialogHelper.display(this, title, message);
  }

  /**
   * The action string must match the one MfaActivity.navigateBackToLogin sends.
   */
  private void mfaLoginReceiver()
  {
    loginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // The presenter carries on with the login, so the spinner comes back and the outcome
        // arrives through the same callbacks as a direct login.
        spinner.show(root);
        presenter.onMfaVerificationSuccess();
      }
    };

    LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("mfaActivity-login"));
  }

  /**
   * The action string must match the one MfaActivity.mfaExitAndLogout sends; this screen closes
   * along with the MFA one.
   */
  private void mfaLogoutReceiver()
  {
    logoutReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        presenter.mfaExitAndLogout();
        finish();
      }
    };
    LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("mfaActivity-logout"));
  }

}
