/*
 * Creates NavigationPagerAdapter instances for Dagger. Each get() pulls a FragmentManager from the
 * stored provider and builds a new adapter, so every call yields a fresh adapter bound to
 * whichever manager the provider returns.
 */
package com.fenrotor.store.android.navigation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPagerAdapter_Factory implements Factory<NavigationPagerAdapter> {
  private final Provider<FragmentManager> fmProvider;

  public NavigationPagerAdapter_Factory(Provider<FragmentManager> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public NavigationPagerAdapter get() {
    return newInstance(fmProvider.get());
  }

  public static NavigationPagerAdapter_Factory create(Provider<FragmentManager> fmProvider) {
    return new NavigationPagerAdapter_Factory(fmProvider);
  }

  public static NavigationPagerAdapter newInstance(FragmentManager fm) {
    return new NavigationPagerAdapter(fm);
  }
}
