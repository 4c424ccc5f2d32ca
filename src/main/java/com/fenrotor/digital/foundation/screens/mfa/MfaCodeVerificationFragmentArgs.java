/*
 * Carries the three arguments of the code-verification screen: a contact number, a contact method
 * type and an mfaChallenge flag. All values live in one untyped map keyed by argument name.
 * fromBundle and fromSavedStateHandle fill that map from incoming state and reject any missing key
 * or null string, while toBundle and toSavedStateHandle write back the keys that are present. The
 * Builder seeds or copies the same kind of map and hands it to the private map constructor, and
 * equals, hashCode and toString read through the typed getters.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MfaCodeVerificationFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; the typed getters cast on read, so a key holding the wrong
   * type fails only at that point, with a ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * An empty starting point for the from methods, which add each key once it passes validation.
   */
  @SuppressWarnings("unchecked")
  private MfaCodeVerificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MfaCodeVerificationFragmentArgs(@NonNull HashMap argumentsMap) {
    // The entries are copied into this instance's own map, so later changes to a Builder do not
    // reach an args object that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfaCodeVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MfaCodeVerificationFragmentArgs __result = new MfaCodeVerificationFragmentArgs();
    // Sets the loader the Bundle uses to unparcel its contents before any key is read.
    bundle.setClassLoader(MfaCodeVerificationFragmentArgs.class.getClassLoader());
    // Keys are checked in declaration order, so a Bundle that is missing several keys reports
    // contactNumber first.
    if (bundle.containsKey("contactNumber")) {
      String contactNumber;
      contactNumber = bundle.getString("contactNumber");
      // A key that is present but holds a null string is rejected just like a missing key, only
      // with a different message.
      if (contactNumber == null) {
        throw new IllegalArgumentException("Argument \"contactNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contactNumber", contactNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"contactNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("contactMethodType")) {
      String contactMethodType;
      contactMethodType = bundle.getString("contactMethodType");
      if (contactMethodType == null) {
        throw new IllegalArgumentException("Argument \"contactMethodType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contactMethodType", contactMethodType);
    } else {
      throw new IllegalArgumentException("Required argument \"contactMethodType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mfaChallenge")) {
      boolean mfaChallenge;
      // A primitive needs no null check; getBoolean returns false if the stored value is not a
      // boolean.
      mfaChallenge = bundle.getBoolean("mfaChallenge");
      __result.arguments.put("mfaChallenge", mfaChallenge);
    } else {
      throw new IllegalArgumentException("Required argument \"mfaChallenge\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfaCodeVerificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MfaCodeVerificationFragmentArgs __result = new MfaCodeVerificationFragmentArgs();
    // Applies the same rules as fromBundle but reads from a SavedStateHandle, taking each value as
    // it was stored.
    if (savedStateHandle.contains("contactNumber")) {
      String contactNumber;
      contactNumber = savedStateHandle.get("contactNumber");
      if (contactNumber == null) {
        throw new IllegalArgumentException("Argument \"contactNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contactNumber", contactNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"contactNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("contactMethodType")) {
      String contactMethodType;
      contactMethodType = savedStateHandle.get("contactMethodType");
      if (contactMethodType == null) {
        throw new IllegalArgumentException("Argument \"contactMethodType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contactMethodType", contactMethodType);
    } else {
      throw new IllegalArgumentException("Required argument \"contactMethodType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mfaChallenge")) {
      boolean mfaChallenge;
      mfaChallenge = savedStateHandle.get("mfaChallenge");
      __result.arguments.put("mfaChallenge", mfaChallenge);
    } else {
      throw new IllegalArgumentException("Required argument \"mfaChallenge\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getContactNumber() {
    // Casts the value taken from the map; it returns null only when the key is absent, and the
    // shown ways of building this class always set the key.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Every way of building this class sets all three keys, so in practice each one is written and
    // the presence checks only mirror the map contents.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("contactNumber")) {
      String contactNumber = (String) arguments.get("contactNumber");
      __outBundle.putString("contactNumber", contactNumber);
    }
    if (arguments.containsKey("contactMethodType")) {
      String contactMethodType = (String) arguments.get("contactMethodType");
      __outBundle.putString("contactMethodType", contactMethodType);
    }
    if (arguments.containsKey("mfaChallenge")) {
      boolean mfaChallenge = (boolean) arguments.get("mfaChallenge");
      __outBundle.putBoolean("mfaChallenge", mfaChallenge);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, so the result can be fed back through fromSavedStateHandle and yields the
    // same values.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("contactNumber")) {
      String contactNumber = (String) arguments.get("contactNumber");
      __outSavedStateHandle.set("contactNumber", contactNumber);
    }
    if (arguments.containsKey("contactMethodType")) {
      String contactMethodType = (String) arguments.get("contactMethodType");
      __outSavedStateHandle.set("contactMethodType", contactMethodType);
    }
    if (arguments.containsKey("mfaChallenge")) {
      boolean mfaChallenge = (boolean) arguments.get("mfaChallenge");
      __outSavedStateHandle.set("mfaChallenge", mfaChallenge);
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MfaCodeVerificationFragmentArgs that = (MfaCodeVerificationFragmentArgs) object;
    // Presence is compared before value, so an args object with an absent key never equals one
    // where the key is present.
    if (arguments.containsKey("contactNumber") != that.arguments.containsKey("contactNumber")) {
      return false;
    }
    // A null-safe string comparison: the values match when both are null or when equals returns
    // true.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null string adds 0 and mfaChallenge adds 1 when true, which keeps the hash consistent with
    // equals over the same three getters.
    result = 31 * result + (getContactNumber() != null ? getContactNumber().hashCode() : 0);
    result = 31 * result + (getContactMethodType() != null ? getContactMethodType().hashCode() : 0);
    result = 31 * result + (getMfaChallenge() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MfaCodeVerificationFragmentArgs{" +
        "contactNumber=" + getContactNumber() +
        ", contactMethodType=" + getContactMethodType() +
        ", mfaChallenge=" + getMfaChallenge() +
        "}";
  }

  /**
   * A mutable counterpart used to create or edit args before build is called; its map is separate
   * from the map of any args object.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MfaCodeVerificationFragmentArgs original) {
      // Starts from a copy of an existing args object's values, so setters can change some of them
      // without touching the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String contactNumber, @NonNull String contactMethodType,
        boolean mfaChallenge) {
      // Null is rejected at run time even though the parameters are annotated, because the
      // annotations do not check anything when the code runs.
      if (contactNumber == null) {
        throw new IllegalArgumentException("Argument \"contactNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactNumber", contactNumber);
      if (contactMethodType == null) {
        throw new IllegalArgumentException("Argument \"contactMethodType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactMethodType", contactMethodType);
      // The boolean is stored boxed, and as a primitive it cannot be null.
      this.arguments.put("mfaChallenge", mfaChallenge);
    }

    @NonNull
    public MfaCodeVerificationFragmentArgs build() {
      // The args constructor copies this map, so one Builder can build several independent args
      // objects.
      MfaCodeVerificationFragmentArgs result = new MfaCodeVerificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContactNumber(@NonNull String contactNumber) {
      // This follows the same null rule as the constructor, and a failed call leaves the previous
      // value in place.
      if (contactNumber == null) {
        throw new IllegalArgumentException("Argument \"contactNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactNumber", contactNumber);
      return this;
    }

    @NonNull
    public Builder setContactMethodType(@NonNull String contactMethodType) {
      if (contactMethodType == null) {
        throw new IllegalArgumentException("Argument \"contactMethodType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactMethodType", contactMethodType);
      return this;
    }

    @NonNull
    public Builder setMfaChallenge(boolean mfaChallenge) {
      // Overwrites any earlier value, so the order in which setters are called does not change the
      // final result.
      this.arguments.put("mfaChallenge", mfaChallenge);
      return this;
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
  }
}
