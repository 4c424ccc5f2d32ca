/*
 * Holds the challenge screen's single navigation argument, mfaContactNumber, in a private map. It
 * converts that argument to and from a Bundle and a SavedStateHandle. Values enter through
 * fromBundle, fromSavedStateHandle or the Builder. Both reading paths store an empty string when
 * the key is absent and throw when it is present but null. A Builder that never calls its setter
 * produces args whose map lacks the key. In that case getMfaContactNumber returns null, while
 * toBundle and toSavedStateHandle still write the empty default.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MfaContactVerificationChallengeFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. The unchecked casts in the getters hold because every path
   * that writes this key stores a String.
   */
  private final HashMap arguments = new HashMap();

  private MfaContactVerificationChallengeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MfaContactVerificationChallengeFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later setter calls on that Builder do not change args already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfaContactVerificationChallengeFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    MfaContactVerificationChallengeFragmentArgs __result
        = new MfaContactVerificationChallengeFragmentArgs();
    // Sets this class's loader on the bundle before reading it, so the bundle's contents are
    // unparcelled with that loader.
    bundle.setClassLoader(MfaContactVerificationChallengeFragmentArgs.class.getClassLoader());
    // An absent key defaults to an empty string; a key present with a null value throws. For
    // example, a bundle with mfaContactNumber mapped to null raises IllegalArgumentException,
    // while a bundle without the key yields an empty number.
    if (bundle.containsKey("mfaContactNumber")) {
      String mfaContactNumber;
      mfaContactNumber = bundle.getString("mfaContactNumber");
      if (mfaContactNumber == null) {
        throw new IllegalArgumentException("Argument \"mfaContactNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mfaContactNumber", mfaContactNumber);
    } else {
      __result.arguments.put("mfaContactNumber", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfaContactVerificationChallengeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MfaContactVerificationChallengeFragmentArgs __result
        = new MfaContactVerificationChallengeFragmentArgs();
    // Applies the same absent-versus-null rules as fromBundle, reading from saved state instead;
    // no class loader is set on this path.
    if (savedStateHandle.contains("mfaContactNumber")) {
      String mfaContactNumber;
      mfaContactNumber = savedStateHandle.get("mfaContactNumber");
      if (mfaContactNumber == null) {
        throw new IllegalArgumentException("Argument \"mfaContactNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mfaContactNumber", mfaContactNumber);
    } else {
      __result.arguments.put("mfaContactNumber", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMfaContactNumber() {
    return (String) arguments.get("mfaContactNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch serves args built by a Builder whose setter was never called, so the output
    // still carries the key.
    if (arguments.containsKey("mfaContactNumber")) {
      String mfaContactNumber = (String) arguments.get("mfaContactNumber");
      __result.putString("mfaContactNumber", mfaContactNumber);
    } else {
      __result.putString("mfaContactNumber", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mfaContactNumber")) {
      String mfaContactNumber = (String) arguments.get("mfaContactNumber");
      __result.set("mfaContactNumber", mfaContactNumber);
    } else {
      __result.set("mfaContactNumber", "");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MfaContactVerificationChallengeFragmentArgs that = (MfaContactVerificationChallengeFragmentArgs) object;
    // Two args differ if only one holds the key, even when neither holds a value, so a
    // Builder-made object without a number never equals one read from a bundle.
    if (arguments.containsKey("mfaContactNumber") != that.arguments.containsKey("mfaContactNumber")) {
      return false;
    }
    if (getMfaContactNumber() != null ? !getMfaContactNumber().equals(that.getMfaContactNumber()) : that.getMfaContactNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash depends only on the number, with null mapped to 0, matching how equals treats a
    // null number.
    result = 31 * result + (getMfaContactNumber() != null ? getMfaContactNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MfaContactVerificationChallengeFragmentArgs{"
        + "mfaContactNumber=" + getMfaContactNumber()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MfaContactVerificationChallengeFragmentArgs original) {
      // Copies the original's entries so the Builder can change them without touching the original
      // object.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MfaContactVerificationChallengeFragmentArgs build() {
      MfaContactVerificationChallengeFragmentArgs result = new MfaContactVerificationChallengeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMfaContactNumber(@NonNull String mfaContactNumber) {
      // An explicit check, because @NonNull alone is not enforced at runtime. A null argument
      // fails here instead of reaching the map.
      if (mfaContactNumber == null) {
        throw new IllegalArgumentException("Argument \"mfaContactNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mfaContactNumber", mfaContactNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMfaContactNumber() {
      return (String) arguments.get("mfaContactNumber");
    }
  }
}
