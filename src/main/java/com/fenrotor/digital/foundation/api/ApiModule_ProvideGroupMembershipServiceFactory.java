package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.services.user.GroupMembershipService;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGroupMembershipServiceFactory implements Factory<GroupMembershipService> {
  private final ApiModule module;

  private final Provider<SubscriptionEndpoints> subscriptionEndpointsProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<Boolean> isProdProvider;

  public ApiModule_ProvideGroupMembershipServiceFactory(
      ApiModule module,
      Provider<SubscriptionEndpoints> subscriptionEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<Boolean> isProdProvider) {
    this.module = module;
    this.subscriptionEndpointsProvider = subscriptionEndpointsProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.isProdProvider = isProdProvider;
  }

  @Override
  public GroupMembershipService get() {
    return provideGroupMembershipService(
        module,
        subscriptionEndpointsProvider.get(),
        errorLoggerProvider.get(),
        isProdProvider.get());
  }

  public static ApiModule_ProvideGroupMembershipServiceFactory create(
      ApiModule module,
      Provider<SubscriptionEndpoints> subscriptionEndpointsProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<Boolean> isProdProvider) {
    return new ApiModule_ProvideGroupMembershipServiceFactory(
        module, subscriptionEndpointsProvider, errorLoggerProvider, isProdProvider);
  }

  public static GroupMembershipService provideGroupMembershipService(
      ApiModule instance,
      SubscriptionEndpoints subscriptionEndpoints,
      ErrorLogger errorLogger,
      boolean isProd) {
    return Preconditions.checkNotNull(
        instance.provideGroupMembershipService(subscriptionEndpoints, errorLogger, isProd),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
