/*
 * Supplies a UserToken built by ApiModule.provideUserToken from the SharedPreferences that its
 * provider yields. get() resolves the preferences first and then delegates to the static
 * provideUserToken, which rejects a null token with a NullPointerException carrying the message
 * shown.
 */
package com.fenrotor.digital.foundation.api;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.util.UserToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUserTokenFactory implements Factory<UserToken> {
  private final ApiModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiModule_ProvideUserTokenFactory(
      ApiModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserToken get() {
    return provideUserToken(module, sharedPreferencesProvider.get());
  }

  public static ApiModule_ProvideUserTokenFactory create(
      ApiModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiModule_ProvideUserTokenFactory(module, sharedPreferencesProvider);
  }

  /**
   * Being static, it can be called directly with arguments that are already resolved, without
   * going through the Provider fields.
   */
  public static UserToken provideUserToken(ApiModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideUserToken(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
