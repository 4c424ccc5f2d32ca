/*
 * Dagger factory for DialogHelper: the shared INSTANCE factory's get and newInstance each build a
 * new helper with the no-argument constructor.
 */
package com.fenrotor.digital.foundation.util;

import dagger.internal.Factory;

public final class DialogHelper_Factory implements Factory<DialogHelper> {
  private static final DialogHelper_Factory INSTANCE = new DialogHelper_Factory();

  @Override
  public DialogHelper get() {
    return new DialogHelper();
  }

  public static DialogHelper_Factory create() {
    return INSTANCE;
  }

  public static DialogHelper newInstance() {
    return new DialogHelper();
  }
}
