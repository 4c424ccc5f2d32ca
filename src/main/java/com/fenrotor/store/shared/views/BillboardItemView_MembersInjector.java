package com.fenrotor.store.shared.views;

import com.fenrotor.store.shared.glide.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillboardItemView_MembersInjector implements MembersInjector<BillboardItemView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BillboardItemView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BillboardItemView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new BillboardItemView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BillboardItemView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BillboardItemView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
