/*
 * Builds SceneCardProvider instances for Dagger by taking an ApiCaller, ConnectEndpoints and
 * ErrorLogger from their providers. create wraps the three providers, newInstance constructs from
 * values that are already resolved, and get resolves each provider and then delegates to
 * newInstance.
 */
package com.fenrotor.digital.foundation.models.domain.account.card.scene;

import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneCardProvider_Factory implements Factory<SceneCardProvider> {
  private final Provider<ApiCaller> callerProvider;

  private final Provider<ConnectEndpoints> connectEndpointsProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public SceneCardProvider_Factory(Provider<ApiCaller> callerProvider,
      Provider<ConnectEndpoints> connectEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.callerProvider = callerProvider;
    this.connectEndpointsProvider = connectEndpointsProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public SceneCardProvider get() {
    // Each call queries every provider again and constructs a new SceneCardProvider; whether
    // instances are shared depends on how the caller scopes this factory.
    return newInstance(callerProvider.get(), connectEndpointsProvider.get(), errorLoggerProvider.get());
  }

  public static SceneCardProvider_Factory create(Provider<ApiCaller> callerProvider,
      Provider<ConnectEndpoints> connectEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new SceneCardProvider_Factory(callerProvider, connectEndpointsProvider, errorLoggerProvider);
  }

  public static SceneCardProvider newInstance(ApiCaller caller, ConnectEndpoints endpoints,
      ErrorLogger errorLogger) {
    return new SceneCardProvider(caller, endpoints, errorLogger);
  }
}
