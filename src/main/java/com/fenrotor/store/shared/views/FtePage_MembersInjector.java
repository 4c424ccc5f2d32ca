package com.fenrotor.store.shared.views;

import com.fenrotor.store.shared.glide.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FtePage_MembersInjector implements MembersInjector<FtePage> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public FtePage_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<FtePage> create(Provider<ImageLoader> imageLoaderProvider) {
    return new FtePage_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(FtePage instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(FtePage instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
