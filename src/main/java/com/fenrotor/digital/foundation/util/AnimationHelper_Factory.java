/*
 * Dagger factory for AnimationHelper: the shared INSTANCE factory's get and newInstance each build
 * a new helper with the no-argument constructor.
 */
package com.fenrotor.digital.foundation.util;

import dagger.internal.Factory;

public final class AnimationHelper_Factory implements Factory<AnimationHelper> {
  private static final AnimationHelper_Factory INSTANCE = new AnimationHelper_Factory();

  @Override
  public AnimationHelper get() {
    return new AnimationHelper();
  }

  public static AnimationHelper_Factory create() {
    return INSTANCE;
  }

  public static AnimationHelper newInstance() {
    return new AnimationHelper();
  }
}
