/*
 * Supplies a SessionController to the dependency graph by taking a UserToken from its provider and
 * handing it to ApiModule.provideSessionController. The static provideSessionController wraps the
 * module call in a null check, so a null result fails at once with a NullPointerException instead
 * of reaching the caller.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.util.SessionController;
import com.fenrotor.digital.foundation.util.UserToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSessionControllerFactory implements Factory<SessionController> {
  private final ApiModule module;

  private final Provider<UserToken> userTokenProvider;

  public ApiModule_ProvideSessionControllerFactory(
      ApiModule module, Provider<UserToken> userTokenProvider) {
    this.module = module;
    this.userTokenProvider = userTokenProvider;
  }

  @Override
  public SessionController get() {
    // Nothing is cached here: each call fetches the token again and calls the module again, so any
    // reuse has to come from a wrapper such as DoubleCheck.
    return provideSessionController(module, userTokenProvider.get());
  }

  public static ApiModule_ProvideSessionControllerFactory create(
      ApiModule module, Provider<UserToken> userTokenProvider) {
    return new ApiModule_ProvideSessionControllerFactory(module, userTokenProvider);
  }

  public static SessionController provideSessionController(ApiModule instance, UserToken userToken) {
    return Preconditions.checkNotNull(
        instance.provideSessionController(userToken),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
