/*
 * Dagger factory for MaskedCardNumberProvider, which needs no dependencies. create() returns one
 * lazily built shared factory through the holder class, yet each get() still constructs a new
 * MaskedCardNumberProvider.
 */
package com.fenrotor.store.shared.util;

import dagger.internal.Factory;

public final class MaskedCardNumberProvider_Factory implements Factory<MaskedCardNumberProvider> {
  @Override
  public MaskedCardNumberProvider get() {
    return newInstance();
  }

  public static MaskedCardNumberProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaskedCardNumberProvider newInstance() {
    return new MaskedCardNumberProvider();
  }

  private static final class InstanceHolder {
    private static final MaskedCardNumberProvider_Factory INSTANCE = new MaskedCardNumberProvider_Factory();
  }
}
