/*
 * Supplies the two navigation actions that leave the challenge-verification screen. One leads to
 * the code-entry destination and carries a contact number, a contact method type and an
 * mfaChallenge flag. The other goes back to the challenge screen with no arguments.
 * ActionMfaVerificationCode keeps its values in a map and rejects a null string both at
 * construction and in its setters. It turns the map into a Bundle when navigation calls
 * getArguments. equals and hashCode cover all three values and the action id, so two actions built
 * with the same values compare equal.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenrotor.digital.foundation.R;

import java.util.HashMap;

public class MfaContactVerificationChallengeFragmentDirections {
  private MfaContactVerificationChallengeFragmentDirections() {
  }

  @NonNull
  public static ActionMfaVerificationCode actionMfaVerificationCode(
      @NonNull String contactNumber, @NonNull String contactMethodType, boolean mfaChallenge) {
    return new ActionMfaVerificationCode(contactNumber, contactMethodType, mfaChallenge);
  }

  @NonNull
  public static NavDirections actionNavigationMfaChallengeVerificationToNavigationMfaChallenge(
      ) {
    // ActionOnlyNavDirections carries only the action id, so no arguments travel with this move
    // back to the challenge screen.
    return new ActionOnlyNavDirections(R.id.action_navigation_mfa_challenge_verification_to_navigation_mfa_challenge);
  }

  public static class ActionMfaVerificationCode implements NavDirections {
    /**
     * A raw map keyed by argument name; the same names become the Bundle keys in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionMfaVerificationCode(@NonNull String contactNumber,
        @NonNull String contactMethodType, boolean mfaChallenge) {
      if (contactNumber == null) {
        throw new IllegalArgumentException("Argument \"contactNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactNumber", contactNumber);
      if (contactMethodType == null) {
        throw new IllegalArgumentException("Argument \"contactMethodType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactMethodType", contactMethodType);
      // The boolean is boxed into the map here. Because the constructor always stores it, the
      // unboxing in getMfaChallenge never meets a missing key.
      this.arguments.put("mfaChallenge", mfaChallenge);
    }

    /**
     * The setters return this so calls chain. For example, actionMfaVerificationCode(number, type,
     * false).setMfaChallenge(true) yields an action whose flag is true.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMfaVerificationCode setContactNumber(@NonNull String contactNumber) {
      if (contactNumber == null) {
        throw new IllegalArgumentException("Argument \"contactNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactNumber", contactNumber);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMfaVerificationCode setContactMethodType(@NonNull String contactMethodType) {
      if (contactMethodType == null) {
        throw new IllegalArgumentException("Argument \"contactMethodType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactMethodType", contactMethodType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMfaVerificationCode setMfaChallenge(boolean mfaChallenge) {
      this.arguments.put("mfaChallenge", mfaChallenge);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each value is copied only if its key is present. Since the constructor stores all three,
      // the resulting Bundle holds contactNumber, contactMethodType and mfaChallenge.
      Bundle __result = new Bundle();
      if (arguments.containsKey("contactNumber")) {
        String contactNumber = (String) arguments.get("contactNumber");
        __result.putString("contactNumber", contactNumber);
      }
      if (arguments.containsKey("contactMethodType")) {
        String contactMethodType = (String) arguments.get("contactMethodType");
        __result.putString("contactMethodType", contactMethodType);
      }
      if (arguments.containsKey("mfaChallenge")) {
        // The cast unboxes the stored Boolean back to a primitive before it goes into the Bundle.
        boolean mfaChallenge = (boolean) arguments.get("mfaChallenge");
        __result.putBoolean("mfaChallenge", mfaChallenge);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mfa_verification_code;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContactNumber() {
      return (String) arguments.get("contactNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContactMethodType() {
      return (String) arguments.get("contactMethodType");
    }

    @SuppressWarnings("unchecked")
    public boolean getMfaChallenge() {
      return (boolean) arguments.get("mfaChallenge");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMfaVerificationCode that = (ActionMfaVerificationCode) object;
      if (arguments.containsKey("contactNumber") != that.arguments.containsKey("contactNumber")) {
        return false;
      }
      if (getContactNumber() != null ? !getContactNumber().equals(that.getContactNumber()) : that.getContactNumber() != null) {
        return false;
      }
      if (arguments.containsKey("contactMethodType") != that.arguments.containsKey("contactMethodType")) {
        return false;
      }
      if (getContactMethodType() != null ? !getContactMethodType().equals(that.getContactMethodType()) : that.getContactMethodType() != null) {
        return false;
      }
      if (arguments.containsKey("mfaChallenge") != that.arguments.containsKey("mfaChallenge")) {
        return false;
      }
      if (getMfaChallenge() != that.getMfaChallenge()) {
        return false;
      }
      // The action id is compared last. It is the same constant for every instance of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the values with multiplier 31, starting from 1. With string hashes a and b, flag f
      // (1 for true, 0 for false) and action id d, the result is 31*(31*(31*(31+a)+b)+f)+d. This
      // is computed in int arithmetic, so overflow wraps.
      int result = 1;
      result = 31 * result + (getContactNumber() != null ? getContactNumber().hashCode() : 0);
      result = 31 * result + (getContactMethodType() != null ? getContactMethodType().hashCode() : 0);
      result = 31 * result + (getMfaChallenge() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMfaVerificationCode(actionId=" + getActionId() + "){"
          + "contactNumber=" + getContactNumber()
          + ", contactMethodType=" + getContactMethodType()
          + ", mfaChallenge=" + getMfaChallenge()
          + "}";
    }
  }
}
