/*
 * Dagger factory for ErrorState: the shared INSTANCE factory's get and newInstance each construct
 * a new ErrorState with no arguments.
 */
package com.fenrotor.digital.foundation.util;

import dagger.internal.Factory;

public final class ErrorState_Factory implements Factory<ErrorState> {
  private static final ErrorState_Factory INSTANCE = new ErrorState_Factory();

  @Override
  public ErrorState get() {
    return new ErrorState();
  }

  public static ErrorState_Factory create() {
    return INSTANCE;
  }

  public static ErrorState newInstance() {
    return new ErrorState();
  }
}
