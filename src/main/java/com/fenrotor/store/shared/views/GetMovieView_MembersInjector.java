/*
 * Dagger members injector for GetMovieView. It keeps a provider of AnimationHelper, and each
 * injectMembers call assigns a value from it directly to the view's animationHelper field. create
 * is a static factory that wraps the provider.
 */
package com.fenrotor.store.shared.views;

import com.fenrotor.digital.foundation.util.AnimationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMovieView_MembersInjector implements MembersInjector<GetMovieView> {
  private final Provider<AnimationHelper> animationHelperProvider;

  public GetMovieView_MembersInjector(Provider<AnimationHelper> animationHelperProvider) {
    this.animationHelperProvider = animationHelperProvider;
  }

  public static MembersInjector<GetMovieView> create(
      Provider<AnimationHelper> animationHelperProvider) {
    return new GetMovieView_MembersInjector(animationHelperProvider);
  }

  @Override
  public void injectMembers(GetMovieView instance) {
    // A fresh provider lookup happens on every injection rather than once at construction.
    injectAnimationHelper(instance, animationHelperProvider.get());
  }

  public static void injectAnimationHelper(GetMovieView instance,
      AnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }
}
