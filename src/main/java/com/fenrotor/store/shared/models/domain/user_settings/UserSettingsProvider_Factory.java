/*
 * Dagger Factory for UserSettingsProvider. Its get method resolves the user provider, preferences,
 * storage and context and passes them to newInstance, while create only stores the four providers.
 * Being in the same package lets it reach the package-private constructor.
 */
package com.fenrotor.store.shared.models.domain.user_settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.storage.DeviceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsProvider_Factory implements Factory<UserSettingsProvider> {
  /**
   * Providers are stored and not resolved until get is called.
   */
  private final Provider<StoreUserProvider> userProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceStorage> storageProvider;

  private final Provider<Context> contextProvider;

  public UserSettingsProvider_Factory(
      Provider<StoreUserProvider> userProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceStorage> storageProvider,
      Provider<Context> contextProvider) {
    this.userProvider = userProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSettingsProvider get() {
    // Each call builds a new UserSettingsProvider, whose constructor loads settings and subscribes
    // to the user provider, so every call adds another subscription. Whether one instance is
    // reused depends on the graph's scoping, not on this factory.
    return newInstance(
        userProvider.get(),
        sharedPreferencesProvider.get(),
        storageProvider.get(),
        contextProvider.get());
  }

  public static UserSettingsProvider_Factory create(
      Provider<StoreUserProvider> userProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceStorage> storageProvider,
      Provider<Context> contextProvider) {
    return new UserSettingsProvider_Factory(
        userProvider, sharedPreferencesProvider, storageProvider, contextProvider);
  }

  /**
   * Builds the provider directly from ready instances; the argument order must match the
   * constructor.
   */
  public static UserSettingsProvider newInstance(
      StoreUserProvider userProvider,
      SharedPreferences preferences,
      DeviceStorage storage,
      Context context) {
    return new UserSettingsProvider(userProvider, preferences, storage, context);
  }
}
