/*
 * Builds PaymentOptionsAdapter instances from an ErrorLogger provider. Each get() fetches a logger
 * and constructs a new adapter, while newInstance() skips the provider entirely.
 */
package com.fenrotor.store.android.screens.checkout;

import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOptionsAdapter_Factory implements Factory<PaymentOptionsAdapter> {
  private final Provider<ErrorLogger> errorLoggerProvider;

  public PaymentOptionsAdapter_Factory(Provider<ErrorLogger> errorLoggerProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
  }

  /**
   * Returns a new adapter on every call, never a cached one.
   */
  @Override
  public PaymentOptionsAdapter get() {
    return newInstance(errorLoggerProvider.get());
  }

  public static PaymentOptionsAdapter_Factory create(Provider<ErrorLogger> errorLoggerProvider) {
    return new PaymentOptionsAdapter_Factory(errorLoggerProvider);
  }

  public static PaymentOptionsAdapter newInstance(ErrorLogger errorLogger) {
    return new PaymentOptionsAdapter(errorLogger);
  }
}
