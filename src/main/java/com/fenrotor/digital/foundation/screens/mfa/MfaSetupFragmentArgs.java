package com.fenrotor.digital.foundation.screens.mfa;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MfaSetupFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MfaSetupFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MfaSetupFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfaSetupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MfaSetupFragmentArgs __result = new MfaSetupFragmentArgs();
    bundle.setClassLoader(MfaSetupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("skipsRemaining")) {
      int skipsRemaining;
      skipsRemaining = bundle.getInt("skipsRemaining");
      __result.arguments.put("skipsRemaining", skipsRemaining);
    } else {
      __result.arguments.put("skipsRemaining", 0);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfaSetupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MfaSetupFragmentArgs __result = new MfaSetupFragmentArgs();
    if (savedStateHandle.contains("skipsRemaining")) {
      int skipsRemaining;
      skipsRemaining = savedStateHandle.get("skipsRemaining");
      __result.arguments.put("skipsRemaining", skipsRemaining);
    } else {
      __result.arguments.put("skipsRemaining", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSkipsRemaining() {
    return (int) arguments.get("skipsRemaining");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("skipsRemaining")) {
      int skipsRemaining = (int) arguments.get("skipsRemaining");
      __outBundle.putInt("skipsRemaining", skipsRemaining);
    } else {
      __outBundle.putInt("skipsRemaining", 0);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("skipsRemaining")) {
      int skipsRemaining = (int) arguments.get("skipsRemaining");
      __outSavedStateHandle.set("skipsRemaining", skipsRemaining);
    } else {
      __outSavedStateHandle.set("skipsRemaining", 0);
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
    MfaSetupFragmentArgs that = (MfaSetupFragmentArgs) object;
    if (arguments.containsKey("skipsRemaining") != that.arguments.containsKey("skipsRemaining")) {
      return false;
    }
    if (getSkipsRemaining() != that.getSkipsRemaining()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getSkipsRemaining();
    return result;
  }

  @Override
  public String toString() {
    return "MfaSetupFragmentArgs{" +
        "skipsRemaining=" + getSkipsRemaining() +
        "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MfaSetupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public MfaSetupFragmentArgs build() {
      MfaSetupFragmentArgs result = new MfaSetupFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSkipsRemaining(int skipsRemaining) {
      this.arguments.put("skipsRemaining", skipsRemaining);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSkipsRemaining() {
      return (int) arguments.get("skipsRemaining");
    }
  }
}
