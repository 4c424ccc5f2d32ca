package com.fenrotor.store.android.application;

import com.fenrotor.store.android.screens.explore.ExploreComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_ExploreComponentFactory implements Factory<ExploreComponent> {
  private final MobileFragmentModule module;

  public MobileFragmentModule_ExploreComponentFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public ExploreComponent get() {
    return exploreComponent(module);
  }

  public static MobileFragmentModule_ExploreComponentFactory create(MobileFragmentModule module) {
    return new MobileFragmentModule_ExploreComponentFactory(module);
  }

  public static ExploreComponent exploreComponent(MobileFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.exploreComponent());
  }
}
