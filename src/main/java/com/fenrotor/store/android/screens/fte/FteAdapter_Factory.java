/*
 * Builds FteAdapter instances for dependency injection, taking the activity from a provider on
 * each get(), so every call yields a new adapter.
 */
package com.fenrotor.store.android.screens.fte;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FteAdapter_Factory implements Factory<FteAdapter> {
  private final Provider<Activity> activityProvider;

  public FteAdapter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FteAdapter get() {
    return newInstance(activityProvider.get());
  }

  public static FteAdapter_Factory create(Provider<Activity> activityProvider) {
    return new FteAdapter_Factory(activityProvider);
  }

  /**
   * Static path for callers that already hold the activity.
   */
  public static FteAdapter newInstance(Activity activity) {
    return new FteAdapter(activity);
  }
}
