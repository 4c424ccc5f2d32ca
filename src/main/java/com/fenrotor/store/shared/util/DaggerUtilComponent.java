/*
 * Wires the util object graph for Dagger and injects fields into nine view and container types.
 * The Builder collects a required FoundationModule and an optional ApplicationModule, and build()
 * passes them to the private constructor. initialize() then chains providers from the application
 * through Secure, ErrorState and ErrorLogger to ImageLoader, and from Resources and
 * ActivityManager to DeviceInfo. Each public inject method delegates to a private helper that sets
 * one member on the given instance, using a cached provider or a fresh object.
 */
package com.fenrotor.store.shared.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.res.Resources;

import com.fenrotor.digital.foundation.api.ApiModule;
import com.fenrotor.digital.foundation.application.ApplicationModule;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvidesActivityManagerFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ResourcesFactory;
import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideApplicationFactory;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo_Factory;
import com.fenrotor.digital.foundation.util.AnimationHelper_Factory;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorLogger_Factory;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.ErrorState_Factory;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.digital.foundation.util.Secure_Factory;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.glide.ImageLoader_Factory;
import com.fenrotor.store.shared.screens.genres.GenreResultsAdapter_Factory;
import com.fenrotor.store.shared.screens.genres.GenreResultsContainer;
import com.fenrotor.store.shared.screens.genres.GenreResultsContainer_MembersInjector;
import com.fenrotor.store.shared.screens.search.SearchResultsAdapter_Factory;
import com.fenrotor.store.shared.screens.search.SearchResultsContainer;
import com.fenrotor.store.shared.screens.search.SearchResultsContainer_MembersInjector;
import com.fenrotor.store.shared.views.BillboardButtonView;
import com.fenrotor.store.shared.views.BillboardButtonView_MembersInjector;
import com.fenrotor.store.shared.views.BillboardItemView;
import com.fenrotor.store.shared.views.BillboardItemView_MembersInjector;
import com.fenrotor.store.shared.views.BoxArtView;
import com.fenrotor.store.shared.views.BoxArtView_MembersInjector;
import com.fenrotor.store.shared.views.FtePage;
import com.fenrotor.store.shared.views.FtePage_MembersInjector;
import com.fenrotor.store.shared.views.GenreTopMenuView;
import com.fenrotor.store.shared.views.GenreTopMenuView_MembersInjector;
import com.fenrotor.store.shared.views.GetMovieView;
import com.fenrotor.store.shared.views.GetMovieView_MembersInjector;
import com.fenrotor.store.shared.views.LoggedOutView;
import com.fenrotor.store.shared.views.LoggedOutView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUtilComponent implements UtilComponent {
  /**
   * Unscoped: every get() asks FoundationModule for the application again rather than caching it.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Secure> secureProvider;

  private Provider<ErrorState> errorStateProvider;

  private Provider<ErrorLogger> errorLoggerProvider;

  /**
   * Unscoped like the application provider, so each get() looks up resources through
   * ApplicationModule again.
   */
  private Provider<Resources> resourcesProvider;

  /**
   * Wrapped in DoubleCheck, so the first ImageLoader built is reused by every view this component
   * injects.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<ActivityManager> providesActivityManagerProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private final DaggerUtilComponent utilComponent = this;

  /**
   * Private so instances come only from Builder.build(), which has already validated and defaulted
   * the modules.
   */
  private DaggerUtilComponent(FoundationModule foundationModuleParam,
      ApplicationModule applicationModuleParam) {

    initialize(foundationModuleParam, applicationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() captures the provider fields as they are at that moment, so a
   * dependency must be assigned before anything that uses it; moving a line earlier would pass
   * null and fail on the first get().
   */
  private void initialize(final FoundationModule foundationModuleParam,
      final ApplicationModule applicationModuleParam) {
    this.provideApplicationProvider = FoundationModule_ProvideApplicationFactory.create(foundationModuleParam);
    // DoubleCheck.provider memoizes the first value with thread-safe double-checked locking, so
    // Secure and ErrorState, and in turn ErrorLogger, are single instances within this component.
    this.secureProvider = DoubleCheck.provider(Secure_Factory.create());
    this.errorStateProvider = DoubleCheck.provider(ErrorState_Factory.create());
    this.errorLoggerProvider = DoubleCheck.provider(ErrorLogger_Factory.create(provideApplicationProvider, secureProvider, errorStateProvider));
    this.resourcesProvider = ApplicationModule_ResourcesFactory.create(applicationModuleParam, provideApplicationProvider);
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(errorLoggerProvider, resourcesProvider));
    // The ActivityManager is cached too, while the Resources handed to DeviceInfo come from the
    // unscoped provider; DeviceInfo itself is built only once.
    this.providesActivityManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesActivityManagerFactory.create(applicationModuleParam, provideApplicationProvider));
    this.deviceInfoProvider = DoubleCheck.provider(DeviceInfo_Factory.create(resourcesProvider, providesActivityManagerProvider));
  }

  /**
   * Each inject overload is chosen by parameter type and forwards to a private helper that returns
   * the instance; the return value is discarded here.
   */
  @Override
  public void inject(BoxArtView boxArtView) {
    injectBoxArtView(boxArtView);
  }

  @Override
  public void inject(GetMovieView getMovieView) {
    injectGetMovieView(getMovieView);
  }

  @Override
  public void inject(BillboardItemView billboardItemView) {
    injectBillboardItemView(billboardItemView);
  }

  @Override
  public void inject(BillboardButtonView billboardButtonView) {
    injectBillboardButtonView(billboardButtonView);
  }

  @Override
  public void inject(SearchResultsContainer searchResultsContainer) {
    injectSearchResultsContainer(searchResultsContainer);
  }

  @Override
  public void inject(GenreResultsContainer genreResultsContainer) {
    injectGenreResultsContainer(genreResultsContainer);
  }

  @Override
  public void inject(GenreTopMenuView genreTopMenuView) {
    injectGenreTopMenuView(genreTopMenuView);
  }

  @Override
  public void inject(FtePage ftePage) {
    injectFtePage(ftePage);
  }

  @Override
  public void inject(LoggedOutView loggedOutView) {
    injectLoggedOutView(loggedOutView);
  }

  /**
   * BoxArtView, BillboardItemView, BillboardButtonView and FtePage all receive the same cached
   * ImageLoader.
   */
  private BoxArtView injectBoxArtView(BoxArtView instance) {
    BoxArtView_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  private GetMovieView injectGetMovieView(GetMovieView instance) {
    // AnimationHelper is created anew on each injection, so GetMovieView and GenreTopMenuView
    // never share one.
    GetMovieView_MembersInjector.injectAnimationHelper(instance, AnimationHelper_Factory.newInstance());
    return instance;
  }

  private BillboardItemView injectBillboardItemView(BillboardItemView instance) {
    BillboardItemView_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  private BillboardButtonView injectBillboardButtonView(BillboardButtonView instance) {
    BillboardButtonView_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  private SearchResultsContainer injectSearchResultsContainer(
      SearchResultsContainer instance) {
    // Each container gets its own new adapter; the search and genre adapters are not cached.
    SearchResultsContainer_MembersInjector.injectAdapter(instance, SearchResultsAdapter_Factory.newInstance());
    return instance;
  }

  private GenreResultsContainer injectGenreResultsContainer(
      GenreResultsContainer instance) {
    GenreResultsContainer_MembersInjector.injectAdapter(instance, GenreResultsAdapter_Factory.newInstance());
    return instance;
  }

  private GenreTopMenuView injectGenreTopMenuView(GenreTopMenuView instance) {
    GenreTopMenuView_MembersInjector.injectAnimationHelper(instance, AnimationHelper_Factory.newInstance());
    return instance;
  }

  private FtePage injectFtePage(FtePage instance) {
    FtePage_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  private LoggedOutView injectLoggedOutView(LoggedOutView instance) {
    // The first call to get() here builds Resources, the ActivityManager and DeviceInfo; later
    // injections reuse that DeviceInfo.
    LoggedOutView_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    return instance;
  }

  /**
   * Fluent builder; module setters reject null with a NullPointerException, and the last value set
   * wins.
   */
  public static final class Builder {
    private FoundationModule foundationModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder foundationModule(FoundationModule foundationModule) {
      this.foundationModule = Preconditions.checkNotNull(foundationModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      // Null is still rejected here, even though the module is otherwise discarded.
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    public UtilComponent build() {
      // Throws IllegalStateException when foundationModule was never set, since the application
      // provider depends on it.
      Preconditions.checkBuilderRequirement(foundationModule, FoundationModule.class);
      // ApplicationModule is optional: without one, a default-constructed module is used, so
      // callers set it only to supply their own instance.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new DaggerUtilComponent(foundationModule, applicationModule);
    }
  }
}
