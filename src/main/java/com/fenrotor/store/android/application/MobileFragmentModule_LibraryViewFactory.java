package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.library.LibraryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_LibraryViewFactory implements Factory<LibraryView> {
  private final MobileFragmentModule module;

  public MobileFragmentModule_LibraryViewFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public LibraryView get() {
    return libraryView(module);
  }

  public static MobileFragmentModule_LibraryViewFactory create(MobileFragmentModule module) {
    return new MobileFragmentModule_LibraryViewFactory(module);
  }

  public static LibraryView libraryView(MobileFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.libraryView());
  }
}
