/*
 * Dagger factory for Secure: the shared INSTANCE factory's get and newInstance each construct a
 * new Secure with no arguments.
 */
package com.fenrotor.digital.foundation.util;

import dagger.internal.Factory;

public final class Secure_Factory implements Factory<Secure> {
  private static final Secure_Factory INSTANCE = new Secure_Factory();

  @Override
  public Secure get() {
    return new Secure();
  }

  public static Secure_Factory create() {
    return INSTANCE;
  }

  public static Secure newInstance() {
    return new Secure();
  }
}
