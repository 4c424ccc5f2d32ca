package com.fenrotor.store.shared.views;

import com.fenrotor.store.shared.glide.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoxArtView_MembersInjector implements MembersInjector<BoxArtView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BoxArtView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BoxArtView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new BoxArtView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BoxArtView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BoxArtView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
