package com.fenrotor.store.shared.application;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApplicationModule_ActionFileObjectFactory implements Factory<WritableDownloadIndex> {
  private final StoreApplicationModule module;

  private final Provider<DatabaseProvider> actionFileProvider;

  public StoreApplicationModule_ActionFileObjectFactory(StoreApplicationModule module,
      Provider<DatabaseProvider> actionFileProvider) {
    this.module = module;
    this.actionFileProvider = actionFileProvider;
  }

  @Override
  public WritableDownloadIndex get() {
    return actionFileObject(module, actionFileProvider.get());
  }

  public static StoreApplicationModule_ActionFileObjectFactory create(
      StoreApplicationModule module, Provider<DatabaseProvider> actionFileProvider) {
    return new StoreApplicationModule_ActionFileObjectFactory(module, actionFileProvider);
  }

  public static WritableDownloadIndex actionFileObject(StoreApplicationModule instance,
      DatabaseProvider actionFile) {
    return Preconditions.checkNotNullFromProvides(
        instance.actionFileObject(actionFile));
  }
}
