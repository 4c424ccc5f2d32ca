/*
 * Exposes one argument-free navigation action to the verification-code destination, using the same
 * action id as the challenge screen's argument-carrying action.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenrotor.digital.foundation.R;

public class MfaContactVerificationFragmentDirections {
  private MfaContactVerificationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMfaVerificationCode() {
    return new ActionOnlyNavDirections(R.id.action_mfa_verification_code);
  }
}
