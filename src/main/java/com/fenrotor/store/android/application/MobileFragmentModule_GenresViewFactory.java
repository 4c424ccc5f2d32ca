package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.genres.GenresView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_GenresViewFactory implements Factory<GenresView> {
  private final MobileFragmentModule module;

  public MobileFragmentModule_GenresViewFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public GenresView get() {
    return genresView(module);
  }

  public static MobileFragmentModule_GenresViewFactory create(MobileFragmentModule module) {
    return new MobileFragmentModule_GenresViewFactory(module);
  }

  public static GenresView genresView(MobileFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.genresView());
  }
}
