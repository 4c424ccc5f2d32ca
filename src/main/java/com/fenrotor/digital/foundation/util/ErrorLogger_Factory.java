/*
 * Dagger factory that builds ErrorLogger from providers of Application, Secure and ErrorState. get
 * asks every provider for a value on each call, in that order, and passes them to the constructor,
 * so any reuse of instances depends on the providers. create wraps the providers in a new factory,
 * while newInstance takes ready values and skips providers entirely.
 */
package com.fenrotor.digital.foundation.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorLogger_Factory implements Factory<ErrorLogger> {
  private final Provider<Application> applicationProvider;

  private final Provider<Secure> secureProvider;

  private final Provider<ErrorState> errorStateProvider;

  public ErrorLogger_Factory(Provider<Application> applicationProvider,
      Provider<Secure> secureProvider, Provider<ErrorState> errorStateProvider) {
    this.applicationProvider = applicationProvider;
    this.secureProvider = secureProvider;
    this.errorStateProvider = errorStateProvider;
  }

  @Override
  public ErrorLogger get() {
    return new ErrorLogger(applicationProvider.get(), secureProvider.get(), errorStateProvider.get());
  }

  public static ErrorLogger_Factory create(Provider<Application> applicationProvider,
      Provider<Secure> secureProvider, Provider<ErrorState> errorStateProvider) {
    return new ErrorLogger_Factory(applicationProvider, secureProvider, errorStateProvider);
  }

  public static ErrorLogger newInstance(Application application, Secure secure,
      ErrorState errorState) {
    return new ErrorLogger(application, secure, errorState);
  }
}
