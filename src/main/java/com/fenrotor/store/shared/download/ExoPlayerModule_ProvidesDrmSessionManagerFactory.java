package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidesDrmSessionManagerFactory
    implements Factory<DrmSessionManager> {
  private final ExoPlayerModule module;

  private final Provider<HttpMediaDrmCallback> httpMediaDrmCallbackProvider;

  public ExoPlayerModule_ProvidesDrmSessionManagerFactory(
      ExoPlayerModule module,
      Provider<HttpMediaDrmCallback> httpMediaDrmCallbackProvider) {
    this.module = module;
    this.httpMediaDrmCallbackProvider = httpMediaDrmCallbackProvider;
  }

  @Override
  public DrmSessionManager get() {
    return providesDrmSessionManager(module, httpMediaDrmCallbackProvider.get());
  }

  public static ExoPlayerModule_ProvidesDrmSessionManagerFactory create(
      ExoPlayerModule module,
      Provider<HttpMediaDrmCallback> httpMediaDrmCallbackProvider) {
    return new ExoPlayerModule_ProvidesDrmSessionManagerFactory(
        module, httpMediaDrmCallbackProvider);
  }

  public static DrmSessionManager providesDrmSessionManager(
      ExoPlayerModule instance,
      HttpMediaDrmCallback httpMediaDrmCallback) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDrmSessionManager(httpMediaDrmCallback));
  }
}
