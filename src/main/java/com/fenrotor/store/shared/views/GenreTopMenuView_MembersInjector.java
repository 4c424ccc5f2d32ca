/*
 * Dagger members injector for GenreTopMenuView. It holds a provider of AnimationHelper, and on
 * injectMembers it takes one value and writes it straight into the view's animationHelper field,
 * which is reachable because both classes share a package. create is a static factory for the same
 * object.
 */
package com.fenrotor.store.shared.views;

import com.fenrotor.digital.foundation.util.AnimationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenreTopMenuView_MembersInjector implements MembersInjector<GenreTopMenuView> {
  private final Provider<AnimationHelper> animationHelperProvider;

  public GenreTopMenuView_MembersInjector(Provider<AnimationHelper> animationHelperProvider) {
    this.animationHelperProvider = animationHelperProvider;
  }

  public static MembersInjector<GenreTopMenuView> create(
      Provider<AnimationHelper> animationHelperProvider) {
    return new GenreTopMenuView_MembersInjector(animationHelperProvider);
  }

  @Override
  public void injectMembers(GenreTopMenuView instance) {
    // Each injection asks the provider again, so whether views share one helper depends on how the
    // provider is scoped.
    injectAnimationHelper(instance, animationHelperProvider.get());
  }

  public static void injectAnimationHelper(GenreTopMenuView instance,
      AnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }
}
