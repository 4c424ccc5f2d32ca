package com.fenrotor.store.android.application;

import android.app.Activity;

import androidx.core.view.GestureDetectorCompat;

import com.fenrotor.store.android.screens.video.DoubleTapGestureListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileActivityModule_ProvidesGestureDetectorFactory implements Factory<GestureDetectorCompat> {
  private final MobileActivityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<DoubleTapGestureListener> gestureListenerProvider;

  public MobileActivityModule_ProvidesGestureDetectorFactory(MobileActivityModule module,
      Provider<Activity> activityProvider,
      Provider<DoubleTapGestureListener> gestureListenerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.gestureListenerProvider = gestureListenerProvider;
  }

  @Override
  public GestureDetectorCompat get() {
    return providesGestureDetector(module, activityProvider.get(), gestureListenerProvider.get());
  }

  public static MobileActivityModule_ProvidesGestureDetectorFactory create(
      MobileActivityModule module, Provider<Activity> activityProvider,
      Provider<DoubleTapGestureListener> gestureListenerProvider) {
    return new MobileActivityModule_ProvidesGestureDetectorFactory(module, activityProvider, gestureListenerProvider);
  }

  public static GestureDetectorCompat providesGestureDetector(MobileActivityModule instance,
      Activity activity, DoubleTapGestureListener gestureListener) {
    return Preconditions.checkNotNullFromProvides(instance.providesGestureDetector(activity, gestureListener));
  }
}
