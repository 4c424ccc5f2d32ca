/*
 * Supplies the NotificationService to the Dagger graph by calling
 * MobileActivityModule.provideNotificationService and refusing a null result.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.android.utils.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileActivityModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final MobileActivityModule module;

  public MobileActivityModule_ProvideNotificationServiceFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public NotificationService get() {
    // The module method runs on each request, so whether one service is shared depends on the
    // module, not on this factory.
    return provideNotificationService(module);
  }

  public static MobileActivityModule_ProvideNotificationServiceFactory create(
      MobileActivityModule module) {
    return new MobileActivityModule_ProvideNotificationServiceFactory(module);
  }

  public static NotificationService provideNotificationService(MobileActivityModule instance) {
    // If the module returns null this throws, so injected fields of this type are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService());
  }
}
