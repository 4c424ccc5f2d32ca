/*
 * Adapts the foundation-level UserProvider into the store's StoreUserProvider through
 * StoreApplicationModule.providesStoreUserProvider. get() resolves the UserProvider and passes it
 * to the static helper. That helper calls the module and rejects a null return, so a missing
 * StoreUserProvider fails at injection time rather than later.
 */
package com.fenrotor.store.shared.application;

import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApplicationModule_ProvidesStoreUserProviderFactory implements Factory<StoreUserProvider> {
  private final StoreApplicationModule module;

  /**
   * Yields the UserProvider that is wrapped or converted. It is read lazily inside get(), not at
   * construction.
   */
  private final Provider<UserProvider> providerProvider;

  public StoreApplicationModule_ProvidesStoreUserProviderFactory(StoreApplicationModule module,
      Provider<UserProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StoreUserProvider get() {
    return providesStoreUserProvider(module, providerProvider.get());
  }

  public static StoreApplicationModule_ProvidesStoreUserProviderFactory create(
      StoreApplicationModule module, Provider<UserProvider> providerProvider) {
    return new StoreApplicationModule_ProvidesStoreUserProviderFactory(module, providerProvider);
  }

  public static StoreUserProvider providesStoreUserProvider(StoreApplicationModule instance,
      UserProvider provider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesStoreUserProvider(provider));
  }
}
