/*
 * Builds GiftCardProvider instances for Dagger injection. It keeps one javax.inject Provider for
 * each constructor dependency. On every get call it asks each Provider for a value and constructs
 * a new GiftCardProvider from the three values, so whether those dependencies are shared depends
 * on how the Providers behave. The static create and newInstance helpers build a factory, or a
 * provider directly.
 */
package com.fenrotor.digital.foundation.models.domain.account.card.gift;

import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardProvider_Factory implements Factory<GiftCardProvider> {
  private final Provider<ApiCaller> callerProvider;

  private final Provider<ConnectEndpoints> connectEndpointsProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public GiftCardProvider_Factory(Provider<ApiCaller> callerProvider,
      Provider<ConnectEndpoints> connectEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.callerProvider = callerProvider;
    this.connectEndpointsProvider = connectEndpointsProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public GiftCardProvider get() {
    // Each call builds a fresh provider; nothing here caches the instance.
    return new GiftCardProvider(callerProvider.get(), connectEndpointsProvider.get(), errorLoggerProvider.get());
  }

  public static GiftCardProvider_Factory create(Provider<ApiCaller> callerProvider,
      Provider<ConnectEndpoints> connectEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new GiftCardProvider_Factory(callerProvider, connectEndpointsProvider, errorLoggerProvider);
  }

  /**
   * Takes the dependencies themselves instead of Providers, for callers that already hold them.
   */
  public static GiftCardProvider newInstance(ApiCaller caller, ConnectEndpoints connectEndpoints,
      ErrorLogger errorLogger) {
    return new GiftCardProvider(caller, connectEndpoints, errorLogger);
  }
}
