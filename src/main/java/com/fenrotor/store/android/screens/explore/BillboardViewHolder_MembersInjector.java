/*
 * Fills the injected imageLoader and adobeAnalytics fields of a BillboardViewHolder from two
 * providers. injectMembers pulls one value from each provider and writes it in turn. The static
 * helpers take a plain Object and cast it, so passing anything other than a BillboardViewHolder
 * fails with a ClassCastException.
 */
package com.fenrotor.store.android.screens.explore;

import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.store.shared.glide.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillboardViewHolder_MembersInjector
    implements MembersInjector<BillboardViewHolder> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  public BillboardViewHolder_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AdobeAnalytics> adobeAnalyticsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<BillboardViewHolder> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AdobeAnalytics> adobeAnalyticsProvider) {
    return new BillboardViewHolder_MembersInjector(imageLoaderProvider, adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(BillboardViewHolder instance) {
    // Each provider is queried once per injected instance, image loader first.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectImageLoader(Object instance, ImageLoader imageLoader) {
    ((BillboardViewHolder) instance).imageLoader = imageLoader;
  }

  public static void injectAdobeAnalytics(Object instance, AdobeAnalytics adobeAnalytics) {
    ((BillboardViewHolder) instance).adobeAnalytics = adobeAnalytics;
  }
}
