/*
 * Supplies SingleTextOptionAdapter instances for dependency injection, each built with an
 * ErrorLogger taken from the provider.
 */
package com.fenrotor.store.android.screens.checkout;

import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleTextOptionAdapter_Factory implements Factory<SingleTextOptionAdapter> {
  private final Provider<ErrorLogger> errorLoggerProvider;

  public SingleTextOptionAdapter_Factory(Provider<ErrorLogger> errorLoggerProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public SingleTextOptionAdapter get() {
    // Calls the provider on every get(), so each adapter receives whatever logger the provider
    // yields at that moment.
    return newInstance(errorLoggerProvider.get());
  }

  public static SingleTextOptionAdapter_Factory create(
      Provider<ErrorLogger> errorLoggerProvider) {
    return new SingleTextOptionAdapter_Factory(errorLoggerProvider);
  }

  /**
   * Builds an adapter directly from a logger, without a provider.
   */
  public static SingleTextOptionAdapter newInstance(ErrorLogger errorLogger) {
    return new SingleTextOptionAdapter(errorLogger);
  }
}
