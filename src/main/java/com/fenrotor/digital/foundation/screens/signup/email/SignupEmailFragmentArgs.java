package com.fenrotor.digital.foundation.screens.signup.email;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignupEmailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SignupEmailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignupEmailFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SignupEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignupEmailFragmentArgs __result = new SignupEmailFragmentArgs();
    bundle.setClassLoader(SignupEmailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("firstName")) {
      String firstName;
      firstName = bundle.getString("firstName");
      if (firstName == null) {
        throw new IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("firstName", firstName);
    } else {
      throw new IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("lastName")) {
      String lastName;
      lastName = bundle.getString("lastName");
      if (lastName == null) {
        throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lastName", lastName);
    } else {
      throw new IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("subscribeNewsletter")) {
      boolean subscribeNewsletter;
      subscribeNewsletter = bundle.getBoolean("subscribeNewsletter");
      __result.arguments.put("subscribeNewsletter", subscribeNewsletter);
    } else {
      throw new IllegalArgumentException("Required argument \"subscribeNewsletter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SignupEmailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SignupEmailFragmentArgs __result = new SignupEmailFragmentArgs();
    if (savedStateHandle.contains("firstName")) {
      String firstName;
      firstName = savedStateHandle.get("firstName");
      if (firstName == null) {
        throw new IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("firstName", firstName);
    } else {
      throw new IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("lastName")) {
      String lastName;
      lastName = savedStateHandle.get("lastName");
      if (lastName == null) {
        throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lastName", lastName);
    } else {
      throw new IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("email")) {
      String email;
      email = savedStateHandle.get("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("subscribeNewsletter")) {
      boolean subscribeNewsletter;
      subscribeNewsletter = savedStateHandle.get("subscribeNewsletter");
      __result.arguments.put("subscribeNewsletter", subscribeNewsletter);
    } else {
      throw new IllegalArgumentException("Required argument \"subscribeNewsletter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFirstName() {
    return (String) arguments.get("firstName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLastName() {
    return (String) arguments.get("lastName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  public boolean getSubscribeNewsletter() {
    return (boolean) arguments.get("subscribeNewsletter");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("firstName")) {
      String firstName = (String) arguments.get("firstName");
      __outBundle.putString("firstName", firstName);
    }
    if (arguments.containsKey("lastName")) {
      String lastName = (String) arguments.get("lastName");
      __outBundle.putString("lastName", lastName);
    }
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __outBundle.putString("email", email);
    }
    if (arguments.containsKey("subscribeNewsletter")) {
      boolean subscribeNewsletter = (boolean) arguments.get("subscribeNewsletter");
      __outBundle.putBoolean("subscribeNewsletter", subscribeNewsletter);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("firstName")) {
      String firstName = (String) arguments.get("firstName");
      __outSavedStateHandle.set("firstName", firstName);
    }
    if (arguments.containsKey("lastName")) {
      String lastName = (String) arguments.get("lastName");
      __outSavedStateHandle.set("lastName", lastName);
    }
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __outSavedStateHandle.set("email", email);
    }
    if (arguments.containsKey("subscribeNewsletter")) {
      boolean subscribeNewsletter = (boolean) arguments.get("subscribeNewsletter");
      __outSavedStateHandle.set("subscribeNewsletter", subscribeNewsletter);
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
    SignupEmailFragmentArgs that = (SignupEmailFragmentArgs) object;
    if (arguments.containsKey("firstName") != that.arguments.containsKey("firstName")) {
      return false;
    }
    if (getFirstName() != null ? !getFirstName().equals(that.getFirstName()) : that.getFirstName() != null) {
      return false;
    }
    if (arguments.containsKey("lastName") != that.arguments.containsKey("lastName")) {
      return false;
    }
    if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (arguments.containsKey("subscribeNewsletter") != that.arguments.containsKey("subscribeNewsletter")) {
      return false;
    }
    if (getSubscribeNewsletter() != that.getSubscribeNewsletter()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getFirstName() != null ? getFirstName().hashCode() : 0);
    result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getSubscribeNewsletter() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignupEmailFragmentArgs{" +
        "firstName=" + getFirstName() +
        ", lastName=" + getLastName() +
        ", email=" + getEmail() +
        ", subscribeNewsletter=" + getSubscribeNewsletter() +
        "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SignupEmailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String firstName, @NonNull String lastName, @NonNull String email, boolean subscribeNewsletter) {
      if (firstName == null) {
        throw new IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("firstName", firstName);
      if (lastName == null) {
        throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lastName", lastName);
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      this.arguments.put("subscribeNewsletter", subscribeNewsletter);
    }

    @NonNull
    public SignupEmailFragmentArgs build() {
      SignupEmailFragmentArgs result = new SignupEmailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFirstName(@NonNull String firstName) {
      if (firstName == null) {
        throw new IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("firstName", firstName);
      return this;
    }

    @NonNull
    public Builder setLastName(@NonNull String lastName) {
      if (lastName == null) {
        throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lastName", lastName);
      return this;
    }

    @NonNull
    public Builder setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public Builder setSubscribeNewsletter(boolean subscribeNewsletter) {
      this.arguments.put("subscribeNewsletter", subscribeNewsletter);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFirstName() {
      return (String) arguments.get("firstName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLastName() {
      return (String) arguments.get("lastName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public boolean getSubscribeNewsletter() {
      return (boolean) arguments.get("subscribeNewsletter");
    }
  }
}
