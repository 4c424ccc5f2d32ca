/*
 * Turns TestFoundationModule.provideNetworkStateTracker into a Dagger factory. get delegates to
 * the static method, so every request calls the module again and receives the tracker that call
 * returns.
 */
package com.fenrotor.digital.foundation.test;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class TestFoundationModule_ProvideNetworkStateTrackerFactory implements Factory<NetworkStateTracker> {
  private final TestFoundationModule module;

  public TestFoundationModule_ProvideNetworkStateTrackerFactory(TestFoundationModule module) {
    this.module = module;
  }

  @Override
  public NetworkStateTracker get() {
    return provideNetworkStateTracker(module);
  }

  public static TestFoundationModule_ProvideNetworkStateTrackerFactory create(
      TestFoundationModule module) {
    return new TestFoundationModule_ProvideNetworkStateTrackerFactory(module);
  }

  public static NetworkStateTracker provideNetworkStateTracker(TestFoundationModule instance) {
    // checkNotNull makes a null from the module method fail right here with this message instead
    // of reaching the object being injected.
    return Preconditions.checkNotNull(instance.provideNetworkStateTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
