/*
 * Looks up by id each view that LoginActivity marks for binding and assigns it to the matching
 * field, and unbind sets those fields back to null. The single-argument constructor searches the
 * window's decor view, so it must run after setContentView has built the layout. Each lookup fails
 * if the id is missing or the view has the wrong type, naming the field in the message.
 */
package com.fenrotor.store.android.screens.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * The decor view contains the whole window, including the content set with setContentView.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup casts to the declared field type, so changing a view's class in the layout
    // without changing the field makes this line fail.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.main_cineplex_store_logo, "field 'toolbarLogo'", AppCompatImageView.class);
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_cineplex_logo, "field 'loginLogo'", AppCompatImageView.class);
    target.loginDescription = Utils.findRequiredViewAsType(source, R.id.login_description, "field 'loginDescription'", AppCompatTextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.login_email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_email_field, "field 'emailField'", AppCompatEditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.login_password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.login_password_field, "field 'passwordField'", AppCompatEditText.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.login_constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.loginForm = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'loginForm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the guard above also catches a
    // repeated call.
    this.target = null;

    target.root = null;
    target.toolbarLogo = null;
    target.loginLogo = null;
    target.loginDescription = null;
    target.emailLayout = null;
    target.emailField = null;
    target.passwordLayout = null;
    target.passwordField = null;
    target.constraintLayout = null;
    target.loginForm = null;
  }
}
