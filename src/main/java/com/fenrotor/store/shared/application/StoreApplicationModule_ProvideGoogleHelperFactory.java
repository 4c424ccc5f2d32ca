/*
 * Supplies the GoogleHelper by resolving the application and string utilities and calling
 * StoreApplicationModule.provideGoogleHelper, which builds the helper from the application
 * context. The result is checked to be non-null before it is returned.
 */
package com.fenrotor.store.shared.application;

import android.app.Application;

import com.fenrotor.digital.foundation.util.StringUtils;
import com.fenrotor.store.shared.social.GoogleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreApplicationModule_ProvideGoogleHelperFactory implements Factory<GoogleHelper> {
  private final StoreApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<StringUtils> stringUtilsProvider;

  public StoreApplicationModule_ProvideGoogleHelperFactory(
      StoreApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<StringUtils> stringUtilsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  @Override
  public GoogleHelper get() {
    // Each call resolves both providers anew and builds a distinct helper, since nothing is cached
    // in this class.
    return provideGoogleHelper(module, applicationProvider.get(), stringUtilsProvider.get());
  }

  public static StoreApplicationModule_ProvideGoogleHelperFactory create(
      StoreApplicationModule module,
      Provider<Application> applicationProvider,
      Provider<StringUtils> stringUtilsProvider) {
    return new StoreApplicationModule_ProvideGoogleHelperFactory(module, applicationProvider, stringUtilsProvider);
  }

  public static GoogleHelper provideGoogleHelper(
      StoreApplicationModule instance, Application application, StringUtils stringUtils) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleHelper(application, stringUtils));
  }
}
