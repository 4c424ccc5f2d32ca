package com.fenrotor.store.android.screens.video;

import dagger.internal.Factory;

public final class PlayerListener_Factory implements Factory<PlayerListener> {
  @Override
  public PlayerListener get() {
    return newInstance();
  }

  public static PlayerListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerListener newInstance() {
    return new PlayerListener();
  }

  private static final class InstanceHolder {
    private static final PlayerListener_Factory INSTANCE = new PlayerListener_Factory();
  }
}
