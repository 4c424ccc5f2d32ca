package com.fenrotor.store.shared.api;

import android.content.Context;

import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApiModule_ProvideConnectSessionInfoAccessorFactory implements Factory<ConnectSessionInfoAccessor> {
  private final StoreApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectSessionInfoProvider> providerProvider;

  public StoreApiModule_ProvideConnectSessionInfoAccessorFactory(StoreApiModule module,
      Provider<Context> contextProvider, Provider<ConnectSessionInfoProvider> providerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ConnectSessionInfoAccessor get() {
    return provideConnectSessionInfoAccessor(module, contextProvider.get(), providerProvider.get());
  }

  public static StoreApiModule_ProvideConnectSessionInfoAccessorFactory create(
      StoreApiModule module, Provider<Context> contextProvider, Provider<ConnectSessionInfoProvider> providerProvider) {
    return new StoreApiModule_ProvideConnectSessionInfoAccessorFactory(
        module, contextProvider, providerProvider);
  }

  public static ConnectSessionInfoAccessor provideConnectSessionInfoAccessor(StoreApiModule instance,
      Context context, ConnectSessionInfoProvider provider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideConnectSessionInfoAccessor(context, provider));
  }
}
