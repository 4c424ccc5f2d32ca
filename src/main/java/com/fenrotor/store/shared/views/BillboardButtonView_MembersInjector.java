package com.fenrotor.store.shared.views;

import com.fenrotor.store.shared.glide.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillboardButtonView_MembersInjector implements MembersInjector<BillboardButtonView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BillboardButtonView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BillboardButtonView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new BillboardButtonView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BillboardButtonView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BillboardButtonView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
