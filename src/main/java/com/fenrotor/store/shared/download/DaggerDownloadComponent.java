/*
 * Assembles the object graph behind DownloadComponent. A builder collects six modules, the
 * constructor wires providers for the networking, file storage, movie and download-tracking
 * objects in dependency order, and the public methods hand out ExoPlayer playback and download
 * objects. Providers wrapped in DoubleCheck create their value once per component and return that
 * same instance afterwards. The remaining providers, and every accessor except downloadManager,
 * build a new value on each call. The download manager sits at the end of the longest chain: its
 * tracker needs the movie provider, which needs the API caller, which needs the HTTP client,
 * sessions and endpoint services wired before it.
 */
package com.fenrotor.store.shared.download;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.api.ApiModule;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideApiServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideAppSessionServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideConnectSessionInfoProviderFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideUserTokenFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesConnectServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesFilesystemGsonFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesGsonFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesHttpClientFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesRetrofitConnectFactory;
import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.application.ApplicationModule;
import com.fenrotor.digital.foundation.application.ApplicationModule_ModelsDirFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvidesCompositeDisposableFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvidesSharedPreferencesFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_SessionInfoFileFactory;
import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideApplicationFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideApplicationKeyFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideIsDebugFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideIsProdFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideUserAgentFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvidesContextFactory;
import com.fenrotor.digital.foundation.application.LanguageProvider_Factory;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider;
import com.fenrotor.digital.foundation.services.networking.ApiService;
import com.fenrotor.digital.foundation.services.networking.AppSessionService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorLogger_Factory;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.ErrorState_Factory;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.digital.foundation.util.FileController_Factory;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.digital.foundation.util.Secure_Factory;
import com.fenrotor.digital.foundation.util.UserToken;
import com.fenrotor.store.shared.api.ConnectSessionInfoAccessor;
import com.fenrotor.store.shared.api.SearchEndpoints;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.api.StoreApiModule;
import com.fenrotor.store.shared.api.StoreApiModule_ProvideConnectSessionInfoAccessorFactory;
import com.fenrotor.store.shared.api.StoreApiModule_ProvideStoreApiCallerFactory;
import com.fenrotor.store.shared.api.StoreApiModule_ProvidesRetrofitSearchFactory;
import com.fenrotor.store.shared.api.StoreApiModule_ProvidesRetrofitStoreFactory;
import com.fenrotor.store.shared.api.StoreApiModule_ProvidesSearchServiceFactory;
import com.fenrotor.store.shared.api.StoreApiModule_ProvidesStoreConnectServiceFactory;
import com.fenrotor.store.shared.api.StoreApiModule_ProvidesStoreGsonFactory;
import com.fenrotor.store.shared.api.StoreApiModule_ProvidesStoreServiceFactory;
import com.fenrotor.store.shared.api.StoreConnectEndpoints;
import com.fenrotor.store.shared.api.StoreEndpoints;
import com.fenrotor.store.shared.application.StoreApplicationModule;
import com.fenrotor.store.shared.application.StoreApplicationModule_ActionFileObjectFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ExternalDownloadsDirFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_InternalDownloadsDirFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_MovieInfoDirFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ProvidesDownloadActionFileFactory;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider_Factory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Cached values belong to one instance, so two components built from the same builder hold two
 * download managers, two trackers and two HTTP clients.
 */
public final class DaggerDownloadComponent implements DownloadComponent {
  private Provider<StoreApiCaller> provideStoreApiCallerProvider;

  /**
   * The only module kept as a field, because the ExoPlayer accessors call into it directly on
   * every request instead of going through stored providers.
   */
  private final ExoPlayerModule exoPlayerModule;

  private Provider<File> sessionInfoFileProvider;

  private Provider<ConnectSessionInfoAccessor> provideConnectSessionInfoAccessorProvider;

  private Provider<Retrofit> providesRetrofitConnectProvider;

  private Provider<OkHttpClient> providesHttpClientProvider;

  private Provider<String> provideUserAgentProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ErrorState> errorStateProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Boolean> provideIsDebugProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<ErrorLogger> errorLoggerProvider;

  private Provider<ConnectSessionInfoProvider> provideConnectSessionInfoProvider;

  private Provider<FileController> fileControllerProvider;

  private Provider<File> modelsDirProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Boolean> provideIsProdProvider;

  private Provider<ConnectEndpoints> providesConnectServiceProvider;

  private Provider<String> provideApplicationKeyProvider;

  private Provider<AppSessionService> provideAppSessionServiceProvider;

  private Provider<UserToken> provideUserTokenProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<Gson> providesFilesystemGsonProvider;

  private Provider<Secure> secureProvider;

  private Provider<DownloadTracker> downloadTrackerProvider;

  private Provider<CompositeDisposable> providesCompositeDisposableProvider;

  private Provider<SearchEndpoints> providesSearchServiceProvider;

  private Provider<Retrofit> providesRetrofitSearchProvider;

  private Provider<DatabaseProvider> providesDownloadActionFileProvider;

  private Provider<DownloadManager> providesDownloadManagerProvider;

  /**
   * Cached, so the download tracker and the download manager receive the same index object.
   */
  private Provider<WritableDownloadIndex> actionFileObjectProvider;

  private Provider<StoreConnectEndpoints> providesStoreConnectServiceProvider;

  private Provider<MovieProvider> movieProvider;

  private Provider<StoreEndpoints> providesStoreServiceProvider;

  private Provider<Retrofit> providesRetrofitStoreProvider;

  private Provider<Gson> providesStoreGsonProvider;

  private Provider<File> internalDownloadsDirProvider;

  private Provider<File> externalDownloadsDirProvider;

  /**
   * Not cached, so each get makes a new checker; in practice it is read only when the cached
   * MovieProvider is first created.
   */
  private Provider<DownloadChecker> downloadCheckerProvider;

  private Provider<File> movieInfoDirProvider;

  private Provider<DefaultBandwidthMeter> providesDefaultBandwidthMeterProvider;

  private Provider<HttpDataSource.Factory> providesHttpDataSourceFactoryProvider;

  private Provider<CacheDataSource.Factory> providesDownloaderConstructorHelperProvider;

  /**
   * Private, so instances come only from the Builder, which ensures both required modules are
   * present and fills the optional ones with defaults.
   */
  private DaggerDownloadComponent(ExoPlayerModule exoPlayerModuleParam,
      FoundationModule foundationModuleParam, ApplicationModule applicationModuleParam,
      ApiModule apiModuleParam, StoreApplicationModule storeApplicationModuleParam,
      StoreApiModule storeApiModuleParam) {
    this.exoPlayerModule = exoPlayerModuleParam;
    // The other five modules are used only inside initialize and are not kept after it returns.
    initialize(exoPlayerModuleParam, foundationModuleParam, applicationModuleParam, apiModuleParam,
        storeApplicationModuleParam, storeApiModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together; no get is called here, so nothing is built until an accessor
   * asks for it. The order matters because each argument reads a field's current value, so a
   * provider passed before its field is assigned would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ExoPlayerModule exoPlayerModuleParam,
      final FoundationModule foundationModuleParam, final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam, final StoreApplicationModule storeApplicationModuleParam,
      final StoreApiModule storeApiModuleParam) {
    // Unscoped: every get asks the foundation module again.
    this.provideApplicationProvider = FoundationModule_ProvideApplicationFactory.create(foundationModuleParam);
    // ErrorState and Secure have no inputs and are cached, so they can be wired first and feed the
    // error logger on the next line.
    this.errorStateProvider = DoubleCheck.provider(ErrorState_Factory.create());
    this.secureProvider = DoubleCheck.provider(Secure_Factory.create());
    this.errorLoggerProvider = DoubleCheck.provider(ErrorLogger_Factory.create(provideApplicationProvider, secureProvider, errorStateProvider));
    // Not cached: the session info file and the movie info directory each trigger their own lookup
    // of this directory.
    this.modelsDirProvider = ApplicationModule_ModelsDirFactory.create(applicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    this.providesCompositeDisposableProvider = ApplicationModule_ProvidesCompositeDisposableFactory.create(applicationModuleParam);
    this.providesFilesystemGsonProvider = ApiModule_ProvidesFilesystemGsonFactory.create(apiModuleParam);
    // The composite disposable provider is not cached, so FileController and DownloadTracker each
    // receive the value of a separate module call.
    this.fileControllerProvider = DoubleCheck.provider(FileController_Factory.create(providesCompositeDisposableProvider, providesFilesystemGsonProvider, modelsDirProvider, errorLoggerProvider));
    this.sessionInfoFileProvider = ApplicationModule_SessionInfoFileFactory.create(applicationModuleParam, modelsDirProvider);
    // Cached, so every consumer shares the one session info object built from the session file and
    // the file controller.
    this.provideConnectSessionInfoProvider = DoubleCheck.provider(ApiModule_ProvideConnectSessionInfoProviderFactory.create(apiModuleParam, sessionInfoFileProvider, fileControllerProvider));
    this.providesContextProvider = FoundationModule_ProvidesContextFactory.create(foundationModuleParam, provideApplicationProvider);
    this.provideConnectSessionInfoAccessorProvider = DoubleCheck.provider(StoreApiModule_ProvideConnectSessionInfoAccessorFactory.create(storeApiModuleParam, providesContextProvider, provideConnectSessionInfoProvider));
    this.provideIsProdProvider = FoundationModule_ProvideIsProdFactory.create(foundationModuleParam);
    this.provideUserAgentProvider = FoundationModule_ProvideUserAgentFactory.create(foundationModuleParam);
    this.providesSharedPreferencesProvider = ApplicationModule_ProvidesSharedPreferencesFactory.create(applicationModuleParam, provideApplicationProvider);
    // One cached HTTP client, built from the user agent, error state and shared preferences, backs
    // the connect, store and search Retrofit instances.
    this.providesHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHttpClientFactory.create(apiModuleParam, provideUserAgentProvider, errorStateProvider, providesSharedPreferencesProvider));
    this.providesGsonProvider = DoubleCheck.provider(ApiModule_ProvidesGsonFactory.create(apiModuleParam, errorLoggerProvider));
    // Connect Retrofit uses the general Gson, while the store and search Retrofit instances below
    // share the store Gson.
    this.providesRetrofitConnectProvider = DoubleCheck.provider(ApiModule_ProvidesRetrofitConnectFactory.create(apiModuleParam, provideIsProdProvider, providesHttpClientProvider, providesGsonProvider));
    this.providesConnectServiceProvider = DoubleCheck.provider(ApiModule_ProvidesConnectServiceFactory.create(apiModuleParam, providesRetrofitConnectProvider));
    // Both connect-side endpoint services come from the same cached Retrofit instance.
    this.providesStoreConnectServiceProvider = DoubleCheck.provider(StoreApiModule_ProvidesStoreConnectServiceFactory.create(storeApiModuleParam, providesRetrofitConnectProvider));
    this.providesStoreGsonProvider = DoubleCheck.provider(StoreApiModule_ProvidesStoreGsonFactory.create(storeApiModuleParam, errorLoggerProvider));
    this.providesRetrofitStoreProvider = DoubleCheck.provider(StoreApiModule_ProvidesRetrofitStoreFactory.create(storeApiModuleParam, providesHttpClientProvider, provideIsProdProvider, providesStoreGsonProvider));
    this.providesStoreServiceProvider = DoubleCheck.provider(StoreApiModule_ProvidesStoreServiceFactory.create(storeApiModuleParam, providesRetrofitStoreProvider));
    this.providesRetrofitSearchProvider = DoubleCheck.provider(StoreApiModule_ProvidesRetrofitSearchFactory.create(storeApiModuleParam, providesHttpClientProvider, provideIsProdProvider, providesStoreGsonProvider));
    this.providesSearchServiceProvider = DoubleCheck.provider(StoreApiModule_ProvidesSearchServiceFactory.create(storeApiModuleParam, providesRetrofitSearchProvider));
    this.provideApplicationKeyProvider = FoundationModule_ProvideApplicationKeyFactory.create(foundationModuleParam);
    // Session service pulls together preferences, the connect service, the application key, user
    // agent, logger and Secure; it is cached, so all these are read once per component.
    this.provideAppSessionServiceProvider = DoubleCheck.provider(ApiModule_ProvideAppSessionServiceFactory.create(apiModuleParam, providesContextProvider, providesSharedPreferencesProvider, providesConnectServiceProvider, provideApplicationKeyProvider, provideUserAgentProvider, errorLoggerProvider, secureProvider, provideApplicationProvider));
    this.provideUserTokenProvider = DoubleCheck.provider(ApiModule_ProvideUserTokenFactory.create(apiModuleParam, providesSharedPreferencesProvider));
    this.provideIsDebugProvider = FoundationModule_ProvideIsDebugFactory.create(foundationModuleParam);
    // LanguageProvider is created inline and not stored, since nothing else in this component uses
    // it.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideAppSessionServiceProvider, provideUserTokenProvider, LanguageProvider_Factory.create(), provideIsDebugProvider));
    // The API caller combines the API service, the session accessor and the three endpoint
    // services; it must be wired after all of them.
    this.provideStoreApiCallerProvider = DoubleCheck.provider(StoreApiModule_ProvideStoreApiCallerFactory.create(storeApiModuleParam, provideApiServiceProvider, provideConnectSessionInfoAccessorProvider, providesStoreConnectServiceProvider, providesStoreServiceProvider, providesSearchServiceProvider));
    this.internalDownloadsDirProvider = StoreApplicationModule_InternalDownloadsDirFactory.create(storeApplicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    this.externalDownloadsDirProvider = StoreApplicationModule_ExternalDownloadsDirFactory.create(storeApplicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    // Checker is given both download directories, internal and external.
    this.downloadCheckerProvider = DownloadChecker_Factory.create(internalDownloadsDirProvider, externalDownloadsDirProvider);
    this.movieInfoDirProvider = StoreApplicationModule_MovieInfoDirFactory.create(storeApplicationModuleParam, modelsDirProvider, errorLoggerProvider);
    // MovieProvider is cached, and its inputs include the API caller, so its first get also builds
    // the network stack behind that caller.
    this.movieProvider = DoubleCheck.provider(MovieProvider_Factory.create(fileControllerProvider, errorLoggerProvider, provideStoreApiCallerProvider, downloadCheckerProvider, movieInfoDirProvider));
    this.providesDownloadActionFileProvider = StoreApplicationModule_ProvidesDownloadActionFileFactory.create(storeApplicationModuleParam, provideApplicationProvider);
    this.actionFileObjectProvider = DoubleCheck.provider(StoreApplicationModule_ActionFileObjectFactory.create(storeApplicationModuleParam, providesDownloadActionFileProvider));
    this.downloadTrackerProvider = DoubleCheck.provider(DownloadTracker_Factory.create(providesCompositeDisposableProvider, movieProvider, actionFileObjectProvider, errorLoggerProvider));
    // Bandwidth meter, HTTP data source factory and cache data source factory are unscoped; they
    // are read only when the cached download manager is first built.
    this.providesDefaultBandwidthMeterProvider = ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory.create(exoPlayerModuleParam);
    this.providesHttpDataSourceFactoryProvider = ExoPlayerModule_ProvidesHttpDataSourceFactoryFactory.create(exoPlayerModuleParam, providesDefaultBandwidthMeterProvider);
    this.providesDownloaderConstructorHelperProvider = ExoPlayerModule_ProvidesDownloaderConstructorHelperFactory.create(exoPlayerModuleParam, providesHttpDataSourceFactoryProvider);
    // Wired last because it needs the cache data source factory, the shared index and the tracker.
    this.providesDownloadManagerProvider = DoubleCheck.provider(ExoPlayerModule_ProvidesDownloadManagerFactory.create(exoPlayerModuleParam, providesDownloaderConstructorHelperProvider, actionFileObjectProvider, downloadTrackerProvider));
  }

  /**
   * Builds a fresh track selection factory each call, with its own call to the module's bandwidth
   * meter method.
   */
  private ExoTrackSelection.Factory trackSelectionFactory() {
    return ExoPlayerModule_ProvidesTrackSelectionFactoryFactory.providesTrackSelectionFactory(exoPlayerModule, ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory.providesDefaultBandwidthMeter(exoPlayerModule));
  }

  /**
   * Used only by simpleExoPlayer, so each player gets its own track selector.
   */
  private DefaultTrackSelector defaultTrackSelector() {
    return ExoPlayerModule_ProvidesTrackSelectorFactory.providesTrackSelector(exoPlayerModule, trackSelectionFactory());
  }

  /**
   * Backs both drmSessionManager and offlineLicenseHelper; each call builds its own HTTP data
   * source factory.
   */
  private HttpMediaDrmCallback httpMediaDrmCallback() {
    return ExoPlayerModule_ProvidesHttpMediaDrmCallbackFactory.providesHttpMediaDrmCallback(exoPlayerModule, httpDataSourceFactory());
  }

  /**
   * Rebuilt on each dashMediaSourceFactory call together with the DRM callback beneath it.
   */
  private DrmSessionManager drmSessionManager() {
    return ExoPlayerModule_ProvidesDrmSessionManagerFactory.providesDrmSessionManager(exoPlayerModule, httpMediaDrmCallback());
  }

  /**
   * Wraps a fresh data source factory from dataSourceFactory.
   */
  private DashChunkSource.Factory dashChunkSourceFactory() {
    return ExoPlayerModule_ProvidesDashChunkSourceFactoryFactory.providesDashChunkSourceFactory(exoPlayerModule, dataSourceFactory());
  }

  @Override
  public HttpDataSource.Factory httpDataSourceFactory() {
    return ExoPlayerModule_ProvidesHttpDataSourceFactoryFactory.providesHttpDataSourceFactory(exoPlayerModule, ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory.providesDefaultBandwidthMeter(exoPlayerModule));
  }

  @Override
  public DataSource.Factory dataSourceFactory() {
    return ExoPlayerModule_ProvidesDataSourceFactoryFactory.providesDataSourceFactory(exoPlayerModule, ExoPlayerModule_ProvidesDefaultBandwidthMeterFactory.providesDefaultBandwidthMeter(exoPlayerModule), httpDataSourceFactory());
  }

  @Override
  public DownloadManager downloadManager() {
    return providesDownloadManagerProvider.get();
  }

  @Override
  public SimpleExoPlayer simpleExoPlayer() {
    return ExoPlayerModule_ProvidesSimpleExoPlayerFactory.providesSimpleExoPlayer(exoPlayerModule, ExoPlayerModule_ProvidesDefaultRenderersFactoryFactory.providesDefaultRenderersFactory(exoPlayerModule), defaultTrackSelector());
  }

  @Override
  public DashMediaSource.Factory dashMediaSourceFactory() {
    return ExoPlayerModule_ProvidesDashMediaSourceFactoryFactory.providesDashMediaSourceFactory(exoPlayerModule, dashChunkSourceFactory(), dataSourceFactory(), drmSessionManager());
  }

  @Override
  public DownloadHelper dashDownloadHelper() {
    return ExoPlayerModule_ProvidesDashDownloadHelperFactory.providesDashDownloadHelper(exoPlayerModule, httpDataSourceFactory());
  }

  @Override
  public OfflineLicenseHelper offlineLicenseHelper() {
    return exoPlayerModule.providesOfflineLicenseHelper(httpMediaDrmCallback());
  }

  /**
   * Fields stay set after build, so one builder can make several components that share the same
   * module objects.
   */
  public static final class Builder {
    private ExoPlayerModule exoPlayerModule;

    private FoundationModule foundationModule;

    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private StoreApplicationModule storeApplicationModule;

    private StoreApiModule storeApiModule;

    private Builder() {
    }

    /**
     * Each setter rejects null through checkNotNull, which throws NullPointerException, so a
     * module can be left unset but never set to null.
     */
    public Builder exoPlayerModule(ExoPlayerModule exoPlayerModule) {
      this.exoPlayerModule = Preconditions.checkNotNull(exoPlayerModule);
      return this;
    }

    public Builder foundationModule(FoundationModule foundationModule) {
      this.foundationModule = Preconditions.checkNotNull(foundationModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder storeApplicationModule(StoreApplicationModule storeApplicationModule) {
      this.storeApplicationModule = Preconditions.checkNotNull(storeApplicationModule);
      return this;
    }

    public Builder storeApiModule(StoreApiModule storeApiModule) {
      this.storeApiModule = Preconditions.checkNotNull(storeApiModule);
      return this;
    }

    /**
     * Exo and foundation modules have no default and checkBuilderRequirement throws
     * IllegalStateException if either is missing. The four others get a no-argument instance,
     * which is stored in the builder and so reused by any later build.
     */
    public DownloadComponent build() {
      Preconditions.checkBuilderRequirement(exoPlayerModule, ExoPlayerModule.class);
      Preconditions.checkBuilderRequirement(foundationModule, FoundationModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (storeApplicationModule == null) {
        this.storeApplicationModule = new StoreApplicationModule();
      }
      if (storeApiModule == null) {
        this.storeApiModule = new StoreApiModule();
      }
      return new DaggerDownloadComponent(exoPlayerModule, foundationModule, applicationModule, apiModule, storeApplicationModule, storeApiModule);
    }
  }
}
