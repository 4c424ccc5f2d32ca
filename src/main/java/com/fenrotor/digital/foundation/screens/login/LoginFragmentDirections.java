/*
 * Builds the navigation action that leads from the login screen to MFA setup and carries an
 * optional skipsRemaining count. Callers take an ActionMfaSetupStart from the static factory, may
 * set the count, and pass it to the Navigation component, which reads getActionId and the Bundle
 * that getArguments produces.
 */
package com.fenrotor.digital.foundation.screens.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenrotor.digital.foundation.R;

import java.util.HashMap;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static ActionMfaSetupStart actionMfaSetupStart() {
    return new ActionMfaSetupStart();
  }

  public static class ActionMfaSetupStart implements NavDirections {
    /**
     * Holds only the arguments that were set explicitly, and getArguments fills in the default for
     * any key that is absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionMfaSetupStart() {
    }

    @NonNull
    public ActionMfaSetupStart setSkipsRemaining(int skipsRemaining) {
      this.arguments.put("skipsRemaining", skipsRemaining);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // An unset count goes out as 0, so the destination always receives the key.
      if (arguments.containsKey("skipsRemaining")) {
        int skipsRemaining = (int) arguments.get("skipsRemaining");
        __outArguments.putInt("skipsRemaining", skipsRemaining);
      } else {
        __outArguments.putInt("skipsRemaining", 0);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_mfa_setup_start;
    }

    public int getSkipsRemaining() {
      return (int) arguments.get("skipsRemaining");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMfaSetupStart that = (ActionMfaSetupStart) object;
      if (arguments.containsKey("skipsRemaining") != that.arguments.containsKey("skipsRemaining")) {
        return false;
      }
      if (getSkipsRemaining() != that.getSkipsRemaining()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual 31-based mix: with a count of 2, the result becomes 31 + 2 = 33 and then 31
      // * 33 = 1023 plus the action id.
      int result = 1;
      result = 31 * result + getSkipsRemaining();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMfaSetupStart(actionId=" + getActionId() + "){"
          + "skipsRemaining=" + getSkipsRemaining()
          + "}";
    }
  }
}
