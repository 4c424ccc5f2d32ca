/*
 * Supplies an RxJava CompositeDisposable from the module's providesCompositeDisposable method,
 * which needs no inputs, and rejects a null result.
 */
package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ApplicationModule_ProvidesCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesCompositeDisposableFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Whether callers share one CompositeDisposable depends on the module method, since each get
    // call invokes it again with nothing stored here.
    return providesCompositeDisposable(module);
  }

  public static ApplicationModule_ProvidesCompositeDisposableFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesCompositeDisposableFactory(module);
  }

  public static CompositeDisposable providesCompositeDisposable(ApplicationModule instance) {
    // Null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
