/*
 * Supplies a KeyboardManager by handing the Application from its provider to the module's
 * provideKeyboardManager method. The get method, the instance made by create and direct callers of
 * the static method all end in that one null-checked call.
 */
package com.fenrotor.digital.foundation.application;

import android.app.Application;

import com.fenrotor.digital.foundation.util.KeyboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideKeyboardManagerFactory implements Factory<KeyboardManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideKeyboardManagerFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KeyboardManager get() {
    // The Application is read from its provider on each call rather than stored at construction.
    return provideKeyboardManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideKeyboardManagerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideKeyboardManagerFactory(module, applicationProvider);
  }

  public static KeyboardManager provideKeyboardManager(
      ApplicationModule instance, Application application) {
    // Throws NullPointerException with the message below when the module hands back null.
    return Preconditions.checkNotNull(
        instance.provideKeyboardManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
