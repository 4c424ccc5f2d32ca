package com.fenrotor.store.android.screens.video;

import dagger.internal.Factory;

public final class DoubleTapGestureListener_Factory implements Factory<DoubleTapGestureListener> {
  @Override
  public DoubleTapGestureListener get() {
    return newInstance();
  }

  public static DoubleTapGestureListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DoubleTapGestureListener newInstance() {
    return new DoubleTapGestureListener();
  }

  private static final class InstanceHolder {
    private static final DoubleTapGestureListener_Factory INSTANCE = new DoubleTapGestureListener_Factory();
  }
}
