/*
 * Binds thirteen view fields of an AccountFragment to views in an inflated layout and clears them
 * again. The constructor looks up each id in source and assigns the result to the matching field.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, so a layout change
 * that drops or retypes an id fails here. unbind nulls the same fields and works only once per
 * binding object.
 */
package com.fenrotor.store.android.screens.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.views.RoundedImageView;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    // The target is kept so unbind can find the fields it has to clear.
    this.target = target;

    // The quoted field description appears in the exception message when this id is absent from
    // source or has the wrong type.
    target.background = Utils.findRequiredViewAsType(source, R.id.account_background, "field 'background'", AppCompatImageView.class);
    target.loggedInView = Utils.findRequiredViewAsType(source, R.id.account_logged_in_view_section, "field 'loggedInView'", ConstraintLayout.class);
    target.notLoggedInView = Utils.findRequiredViewAsType(source, R.id.account_not_logged_in_view_section, "field 'notLoggedInView'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.account_profile_image, "field 'image'", RoundedImageView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.account_profile_full_name, "field 'fullName'", AppCompatTextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.account_profile_edit, "field 'edit'", AppCompatImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.account_profile_email, "field 'email'", AppCompatTextView.class);
    target.noSceneContainer = Utils.findRequiredViewAsType(source, R.id.account_no_scene_card, "field 'noSceneContainer'", ConstraintLayout.class);
    target.sceneInfoContainer = Utils.findRequiredViewAsType(source, R.id.account_scene_info, "field 'sceneInfoContainer'", ConstraintLayout.class);
    target.sceneBalance = Utils.findRequiredViewAsType(source, R.id.account_scene_info_scene_balance, "field 'sceneBalance'", AppCompatTextView.class);
    target.logInButton = Utils.findRequiredViewAsType(source, R.id.account_log_in_button, "field 'logInButton'", AppCompatButton.class);
    target.signUpButton = Utils.findRequiredViewAsType(source, R.id.account_sign_up, "field 'signUpButton'", AppCompatTextView.class);
    target.notLoggedInVersion = Utils.findRequiredViewAsType(source, R.id.account_not_logged_in_version, "field 'notLoggedInVersion'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the old view tree. settingsButton and logOutButton are
    // not handled here and keep their views until setupButtons reassigns them.
    target.background = null;
    target.loggedInView = null;
    target.notLoggedInView = null;
    target.image = null;
    target.fullName = null;
    target.edit = null;
    target.email = null;
    target.noSceneContainer = null;
    target.sceneInfoContainer = null;
    target.sceneBalance = null;
    target.logInButton = null;
    target.signUpButton = null;
    target.notLoggedInVersion = null;
  }
}
