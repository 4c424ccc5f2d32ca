/*
 * Builds and holds the application's object graph. The Builder collects five modules, and the
 * constructor keeps three of them and calls initialize, which creates one provider per binding and
 * hands each provider the providers it depends on. Providers wrapped in DoubleCheck create their
 * object on the first get() and return that same object afterwards; bare factory providers run
 * their factory again on each get(). The public accessors return the shared error, network,
 * settings, genres and IP tracking objects. The two subcomponent methods return injectors that
 * fill the MFA and signup fragments with new presenters, spinners and dialog helpers built on top
 * of the shared objects.
 */
package com.fenrotor.store.shared.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.fenrotor.digital.foundation.api.ApiEndpoints;
import com.fenrotor.digital.foundation.api.ApiModule;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideApiCallerFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideApiServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideAppSessionServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideConnectSessionInfoProviderFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideUserTokenFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesApiEndpointsFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesConnectServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesFilesystemGsonFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesGsonFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesHttpClientFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesRetrofitApisFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesRetrofitConnectFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesRetrofitSubscriptionFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesSubscriptionServiceFactory;
import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.api.SubscriptionEndpoints;
import com.fenrotor.digital.foundation.application.ApplicationModule;
import com.fenrotor.digital.foundation.application.ApplicationModule_ModelsDirFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvideDrawableHelperFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvideKeyboardManagerFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvideStringUtilsFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvidesActivityManagerFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvidesCompositeDisposableFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvidesSharedPreferencesFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_ResourcesFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_SessionInfoFileFactory;
import com.fenrotor.digital.foundation.application.ApplicationModule_UserFileFactory;
import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideApplicationFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideApplicationKeyFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideIsDebugFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideIsProdFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideUserAgentFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvidesContextFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_MfaChallengeViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_MfaCodeVerificationViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_MfaContactNumberEnrollViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_MfaSetupViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_SignupEmailViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_SignupNameViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_SignupPasswordViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_SignupTermsAndConditionViewFactory;
import com.fenrotor.digital.foundation.application.FragmentSubcomponent;
import com.fenrotor.digital.foundation.application.LanguageProvider_Factory;
import com.fenrotor.digital.foundation.application.ViewModule;
import com.fenrotor.digital.foundation.application.ViewModule_MfaChallengeViewFactory;
import com.fenrotor.digital.foundation.application.ViewModule_MfaCodeVerificationViewFactory;
import com.fenrotor.digital.foundation.application.ViewModule_MfaContactNumberEnrollViewFactory;
import com.fenrotor.digital.foundation.application.ViewModule_MfaSetupViewFactory;
import com.fenrotor.digital.foundation.application.ViewModule_SignupEmailViewFactory;
import com.fenrotor.digital.foundation.application.ViewModule_SignupNameViewFactory;
import com.fenrotor.digital.foundation.application.ViewModule_SignupPasswordViewFactory;
import com.fenrotor.digital.foundation.application.ViewModule_SignupTermsAndConditionViewFactory;
import com.fenrotor.digital.foundation.application.ViewSubcomponent;
import com.fenrotor.digital.foundation.application.network.IPTracker;
import com.fenrotor.digital.foundation.application.network.IPTracker_Factory;
import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.application.network.NetworkStateTracker_AirplaneModeTracker_Factory;
import com.fenrotor.digital.foundation.application.network.NetworkStateTracker_Factory;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider;
import com.fenrotor.digital.foundation.models.api.utility.UtilityProvider;
import com.fenrotor.digital.foundation.models.api.utility.UtilityProvider_Factory;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo_Factory;
import com.fenrotor.digital.foundation.screens.mfa.MfaChallengeFragment;
import com.fenrotor.digital.foundation.screens.mfa.MfaChallengeFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.mfa.MfaChallengePresenter;
import com.fenrotor.digital.foundation.screens.mfa.MfaCodeVerificationFragment;
import com.fenrotor.digital.foundation.screens.mfa.MfaCodeVerificationFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.mfa.MfaCodeVerificationPresenter;
import com.fenrotor.digital.foundation.screens.mfa.MfaContactNumberEnrollPresenter;
import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationChallengeFragment;
import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationChallengeFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationFragment;
import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.mfa.MfaSetupFragment;
import com.fenrotor.digital.foundation.screens.mfa.MfaSetupFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.mfa.MfaSetupPresenter;
import com.fenrotor.digital.foundation.screens.signup.SignupFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.signup.email.SignupEmailFragment;
import com.fenrotor.digital.foundation.screens.signup.email.SignupEmailFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.signup.email.SignupEmailPresenter;
import com.fenrotor.digital.foundation.screens.signup.name.SignupNameFragment;
import com.fenrotor.digital.foundation.screens.signup.name.SignupNameFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.signup.name.SignupNamePresenter;
import com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordFragment;
import com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordPresenter;
import com.fenrotor.digital.foundation.screens.signup.terms.SignupTermsAndConditionPresenter;
import com.fenrotor.digital.foundation.screens.signup.terms.SingupTermsAndConditionFragment;
import com.fenrotor.digital.foundation.screens.signup.terms.SingupTermsAndConditionFragment_MembersInjector;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.screens.spinner.Spinner_Factory;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.services.networking.ApiService;
import com.fenrotor.digital.foundation.services.networking.AppSessionService;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorLogger_Factory;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.ErrorState_Factory;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.digital.foundation.util.FileController_Factory;
import com.fenrotor.digital.foundation.util.KeyboardManager;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.digital.foundation.util.Secure_Factory;
import com.fenrotor.digital.foundation.util.StringUtils;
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
import com.fenrotor.store.shared.download.CaptionsDownloader_Factory;
import com.fenrotor.store.shared.download.DownloadChecker;
import com.fenrotor.store.shared.download.DownloadChecker_Factory;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.download.DownloadController_Factory;
import com.fenrotor.store.shared.download.DownloadHelperCallback;
import com.fenrotor.store.shared.download.DownloadHelperCallback_Factory;
import com.fenrotor.store.shared.download.DownloadServiceStarter;
import com.fenrotor.store.shared.download.DownloadTracker;
import com.fenrotor.store.shared.download.DownloadTracker_Factory;
import com.fenrotor.store.shared.download.LicenseDownloader;
import com.fenrotor.store.shared.download.LicenseDownloader_Factory;
import com.fenrotor.store.shared.models.domain.genres.GenresListProvider;
import com.fenrotor.store.shared.models.domain.genres.GenresListProvider_Factory;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider_Factory;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider_Factory;
import com.fenrotor.store.shared.models.domain.user.AccountController;
import com.fenrotor.store.shared.models.domain.user.AccountController_Factory;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider_Factory;
import com.fenrotor.store.shared.storage.DeviceStorage;
import com.fenrotor.store.shared.storage.DeviceStorage_Factory;
import com.fenrotor.store.shared.util.StoreFileController;
import com.fenrotor.store.shared.util.StoreFileController_Factory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent by keeping one provider field per binding. The constructor is
 * private, so an instance can only come from Builder.build().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not memoized, so each get() asks FoundationModule for the Application again. Many
   * Android-facing factories below take this provider as their first input.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Secure has no inputs and is memoized. ErrorLogger and the app session service both receive
   * this one instance.
   */
  private Provider<Secure> secureProvider;

  /**
   * The single ErrorState of the component. ErrorLogger, the HTTP client, NetworkStateTracker,
   * IPTracker and the user provider share it, and each MFA presenter built in the subcomponents
   * receives it too.
   */
  private Provider<ErrorState> errorStateProvider;

  /**
   * The shared ErrorLogger, built from the Application, Secure and ErrorState. Most network, file,
   * download and presenter objects here take it, so it must be wired before any of them.
   */
  private Provider<ErrorLogger> errorLoggerProvider;

  /**
   * Memoized tracker, also exposed through networkStateTracker() and handed to IPTracker, so both
   * see the same network state object.
   */
  private Provider<NetworkStateTracker> networkStateTrackerProvider;

  /**
   * Unscoped: each get() asks ApplicationModule for SharedPreferences again. The HTTP client, app
   * session service, user token, subscription Retrofit, user provider and settings provider all
   * take this provider.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Boolean> provideIsProdProvider;

  private Provider<String> provideUserAgentProvider;

  /**
   * One OkHttpClient, built from the user agent, ErrorState and SharedPreferences. It backs all
   * five Retrofit instances in this class: connect, APIs, subscription, store and search.
   */
  private Provider<OkHttpClient> providesHttpClientProvider;

  /**
   * There are three Gson bindings. This one serves the connect, APIs and subscription Retrofit
   * instances. providesFilesystemGsonProvider serves FileController. providesStoreGsonProvider
   * serves the store and search Retrofit instances and StoreFileController.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Connect Retrofit is shared by ConnectEndpoints and StoreConnectEndpoints, so both service
   * interfaces send requests through the same Retrofit instance and client.
   */
  private Provider<Retrofit> providesRetrofitConnectProvider;

  private Provider<ConnectEndpoints> providesConnectServiceProvider;

  private Provider<String> provideApplicationKeyProvider;

  /**
   * Memoized session service that takes Context, SharedPreferences, ConnectEndpoints, the
   * application key, user agent, ErrorLogger, Secure and the Application. ApiService is then
   * layered on top of it.
   */
  private Provider<AppSessionService> provideAppSessionServiceProvider;

  private Provider<UserToken> provideUserTokenProvider;

  private Provider<Boolean> provideIsDebugProvider;

  /**
   * Shared ApiService. ApiCaller, StoreApiCaller and SignupPasswordPresenter all receive this same
   * instance.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<Retrofit> providesRetrofitApisProvider;

  private Provider<ApiEndpoints> providesApiEndpointsProvider;

  private Provider<Retrofit> providesRetrofitSubscriptionProvider;

  private Provider<SubscriptionEndpoints> providesSubscriptionServiceProvider;

  /**
   * Unscoped, unlike the four memoized services it takes. Each get() builds a new ApiCaller, so
   * IPTracker and the abstract user provider each keep their own caller over the shared services.
   */
  private Provider<ApiCaller> provideApiCallerProvider;

  /**
   * Base directory for persisted models. The user, session info, library, movie info and genres
   * list files are derived from it, and FileController and StoreFileController take it directly.
   * It is not memoized, so its factory runs on each get().
   */
  private Provider<File> modelsDirProvider;

  private Provider<File> userFileProvider;

  private Provider<CompositeDisposable> providesCompositeDisposableProvider;

  private Provider<Gson> providesFilesystemGsonProvider;

  /**
   * The shared FileController. MovieProvider, LibraryContentsProvider, GenresListProvider, the
   * session info provider and the user provider all read and write through this one instance.
   */
  private Provider<FileController> fileControllerProvider;

  private Provider<File> sessionInfoFileProvider;

  /**
   * Memoized, so the store-side accessor and AccountController both use one
   * ConnectSessionInfoProvider. That provider reads sessionInfoFile through the shared
   * FileController.
   */
  private Provider<ConnectSessionInfoProvider> provideConnectSessionInfoProvider;

  private Provider<ConnectSessionInfoAccessor> provideConnectSessionInfoAccessorProvider;

  private Provider<StoreConnectEndpoints> providesStoreConnectServiceProvider;

  private Provider<Gson> providesStoreGsonProvider;

  private Provider<Retrofit> providesRetrofitStoreProvider;

  private Provider<StoreEndpoints> providesStoreServiceProvider;

  private Provider<Retrofit> providesRetrofitSearchProvider;

  private Provider<SearchEndpoints> providesSearchServiceProvider;

  /**
   * Store-side caller that combines ApiService, the session info accessor and the store connect,
   * store and search endpoints. MovieProvider, LibraryContentsProvider and GenresListProvider
   * share it.
   */
  private Provider<StoreApiCaller> provideStoreApiCallerProvider;

  private Provider<File> libraryFileProvider;

  private Provider<File> internalDownloadsDirProvider;

  private Provider<File> externalDownloadsDirProvider;

  /**
   * Unscoped; in this class only MovieProvider takes it, together with both download directories.
   */
  private Provider<DownloadChecker> downloadCheckerProvider;

  private Provider<File> movieInfoDirProvider;

  /**
   * Memoized movie source shared by the license downloader, download tracker, captions downloader,
   * library contents and AccountController. It combines the shared FileController, StoreApiCaller,
   * DownloadChecker and movie info directory.
   */
  private Provider<MovieProvider> movieProvider;

  private Provider<ComponentProvider> providesComponentProvider;

  private Provider<LicenseDownloader> licenseDownloaderProvider;

  private Provider<DatabaseProvider> providesDownloadActionFileProvider;

  /**
   * Memoized so DownloadHelperCallback and DownloadTracker work on the same WritableDownloadIndex.
   * That index is built from the unscoped DatabaseProvider binding above.
   */
  private Provider<WritableDownloadIndex> actionFileObjectProvider;

  private Provider<DownloadHelperCallback> downloadHelperCallbackProvider;

  private Provider<DownloadTracker> downloadTrackerProvider;

  private Provider captionsDownloaderProvider;

  private Provider<DownloadServiceStarter> providesServiceStarterProvider;

  /**
   * Memoized controller that ties together license download, the helper callback, the tracker,
   * captions and the service starter. LibraryContentsProvider and AccountController both receive
   * this same instance.
   */
  private Provider<DownloadController> downloadControllerProvider;

  private Provider<LibraryContentsProvider> libraryContentsProvider;

  private Provider<StoreFileController> storeFileControllerProvider;

  /**
   * Unscoped; here it is consumed only by the memoized abstract user provider.
   */
  private Provider<AccountController> accountControllerProvider;

  private Provider<UserProvider> providesAbstractUserProvider;

  /**
   * Produced by the store module from the memoized UserProvider above, and memoized itself.
   * UserSettingsProvider is built on this binding.
   */
  private Provider<StoreUserProvider> providesStoreUserProvider;

  private Provider<DeviceStorage> deviceStorageProvider;

  private Provider<UserSettingsProvider> userSettingsProvider;

  private Provider<File> genresListFileProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ActivityManager> providesActivityManagerProvider;

  /**
   * Memoized device details built from Resources and ActivityManager. In this class only
   * GenresListProvider consumes it.
   */
  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<GenresListProvider> genresListProvider;

  private Provider<IPTracker> iPTrackerProvider;

  /**
   * Memoized StringUtils. Each signup presenter from either subcomponent receives this same
   * instance.
   */
  private Provider<StringUtils> provideStringUtilsProvider;

  /**
   * Self reference handed to each subcomponent, so the subcomponent can reach the provider fields
   * and helper methods of this component.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Only the foundation, application and API modules are kept after construction.
   * sharedPreferences(), context(), keyboardManager(), apiCaller() and the drawable helper
   * injection call their methods directly. The two store modules are used only inside initialize.
   */
  private final FoundationModule foundationModule;

  private final ApplicationModule applicationModule;

  private final ApiModule apiModule;

  /**
   * Reached only from Builder.build(), which passes a non-null value for each of the five modules.
   */
  private DaggerApplicationComponent(
      FoundationModule foundationModuleParam,
      ApplicationModule applicationModuleParam,
      ApiModule apiModuleParam,
      StoreApplicationModule storeApplicationModuleParam,
      StoreApiModule storeApiModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.foundationModule = foundationModuleParam;
    this.apiModule = apiModuleParam;

    // Wires every provider before the constructor returns, so no accessor or subcomponent can see
    // a null provider field.
    initialize(
        foundationModuleParam,
        applicationModuleParam,
        apiModuleParam,
        storeApplicationModuleParam,
        storeApiModuleParam);
  }

  /**
   * Entry point for creating the component. At least foundationModule must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Bypasses providesSharedPreferencesProvider and calls the module methods directly. The
   * Application comes from FoundationModule and ApplicationModule is asked again on each call, so
   * each MFA presenter built below triggers its own lookup.
   */
  private SharedPreferences sharedPreferences() {
    return ApplicationModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(
        applicationModule,
        FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Builds a new ApiCaller on each call from the four memoized services. Two presenters built one
   * after the other therefore hold different callers, but they share the same ApiService,
   * ConnectEndpoints, ApiEndpoints and SubscriptionEndpoints.
   */
  private ApiCaller apiCaller() {
    return ApiModule_ProvideApiCallerFactory.provideApiCaller(
        apiModule,
        provideApiServiceProvider.get(),
        providesConnectServiceProvider.get(),
        providesApiEndpointsProvider.get(),
        providesSubscriptionServiceProvider.get());
  }

  /**
   * Same direct pattern as sharedPreferences(). Each spinner() call in either subcomponent calls
   * this once and wraps the resulting Context in a new Spinner.
   */
  private Context context() {
    return FoundationModule_ProvidesContextFactory.providesContext(
        foundationModule,
        FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Not cached. Each signup name, email or password injection asks ApplicationModule for a
   * keyboard manager again.
   */
  private KeyboardManager keyboardManager() {
    return ApplicationModule_ProvideKeyboardManagerFactory.provideKeyboardManager(
        applicationModule,
        FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Creates each provider in dependency order. A factory's create() receives provider objects, not
   * values, so an input field must already be assigned when it is passed in; otherwise the later
   * factory would keep a null reference and fail on its first get(). DoubleCheck.provider turns a
   * binding into one instance per component, while bare create() calls produce a new value on each
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final FoundationModule foundationModuleParam,
      final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam,
      final StoreApplicationModule storeApplicationModuleParam,
      final StoreApiModule storeApiModuleParam) {
    // Assigned first because many factories below take the Application provider.
    this.provideApplicationProvider =
        FoundationModule_ProvideApplicationFactory.create(foundationModuleParam);
    // Secure and ErrorState have no inputs and must exist before ErrorLogger, which takes both.
    this.secureProvider = DoubleCheck.provider(Secure_Factory.create());
    this.errorStateProvider = DoubleCheck.provider(ErrorState_Factory.create());
    this.errorLoggerProvider =
        DoubleCheck.provider(
            ErrorLogger_Factory.create(
                provideApplicationProvider, secureProvider, errorStateProvider));
    // NetworkStateTracker receives an AirplaneModeTracker factory created inline, so no other
    // object here shares that binding.
    this.networkStateTrackerProvider =
        DoubleCheck.provider(
            NetworkStateTracker_Factory.create(
                provideApplicationProvider,
                errorLoggerProvider,
                errorStateProvider,
                NetworkStateTracker_AirplaneModeTracker_Factory.create()));
    // SharedPreferences, Context, the isProd flag and the user agent are unscoped: each get()
    // calls FoundationModule or ApplicationModule again.
    this.providesSharedPreferencesProvider =
        ApplicationModule_ProvidesSharedPreferencesFactory.create(
            applicationModuleParam, provideApplicationProvider);
    this.providesContextProvider =
        FoundationModule_ProvidesContextFactory.create(
            foundationModuleParam, provideApplicationProvider);
    this.provideIsProdProvider =
        FoundationModule_ProvideIsProdFactory.create(foundationModuleParam);
    this.provideUserAgentProvider =
        FoundationModule_ProvideUserAgentFactory.create(foundationModuleParam);
    // The client needs the user agent, ErrorState and SharedPreferences, so those three must be
    // assigned above it.
    this.providesHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesHttpClientFactory.create(
                apiModuleParam,
                provideUserAgentProvider,
                errorStateProvider,
                providesSharedPreferencesProvider));
    this.providesGsonProvider =
        DoubleCheck.provider(ApiModule_ProvidesGsonFactory.create(apiModuleParam, errorLoggerProvider));
    // Connect Retrofit takes the isProd flag, the client and the foundation Gson. The APIs
    // Retrofit further down takes no flag, and the subscription Retrofit also takes
    // SharedPreferences.
    this.providesRetrofitConnectProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitConnectFactory.create(
                apiModuleParam, provideIsProdProvider, providesHttpClientProvider, providesGsonProvider));
    // Both the app session service and StoreApiCaller depend on this, so it must come before them.
    this.providesConnectServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesConnectServiceFactory.create(apiModuleParam, providesRetrofitConnectProvider));
    this.provideApplicationKeyProvider =
        FoundationModule_ProvideApplicationKeyFactory.create(foundationModuleParam);
    // The session service needs the connect service, Context, SharedPreferences and the
    // application key, which is why it follows them. ApiService below in turn needs this session
    // service.
    this.provideAppSessionServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAppSessionServiceFactory.create(
                apiModuleParam,
                providesContextProvider,
                providesSharedPreferencesProvider,
                providesConnectServiceProvider,
                provideApplicationKeyProvider,
                provideUserAgentProvider,
                errorLoggerProvider,
                secureProvider,
                provideApplicationProvider));
    // Memoized user token read through SharedPreferences. ApiService and the abstract user
    // provider share it.
    this.provideUserTokenProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserTokenFactory.create(apiModuleParam, providesSharedPreferencesProvider));
    this.provideIsDebugProvider =
        FoundationModule_ProvideIsDebugFactory.create(foundationModuleParam);
    // Combines the session service, the user token, a LanguageProvider factory created inline and
    // the debug flag into the single ApiService.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(
                apiModuleParam,
                provideAppSessionServiceProvider,
                provideUserTokenProvider,
                LanguageProvider_Factory.create(),
                provideIsDebugProvider));
    // The APIs Retrofit shares the client and Gson with connect but takes no environment flag.
    this.providesRetrofitApisProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitApisFactory.create(
                apiModuleParam, providesHttpClientProvider, providesGsonProvider));
    this.providesApiEndpointsProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesApiEndpointsFactory.create(apiModuleParam, providesRetrofitApisProvider));
    // The subscription Retrofit also takes SharedPreferences, unlike the connect and APIs Retrofit
    // instances.
    this.providesRetrofitSubscriptionProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitSubscriptionFactory.create(
                apiModuleParam,
                provideIsProdProvider,
                providesHttpClientProvider,
                providesGsonProvider,
                providesSharedPreferencesProvider));
    this.providesSubscriptionServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesSubscriptionServiceFactory.create(
                apiModuleParam, providesRetrofitSubscriptionProvider));
    // Left unscoped, so each get() yields a new ApiCaller over the memoized services listed here.
    this.provideApiCallerProvider =
        ApiModule_ProvideApiCallerFactory.create(
            apiModuleParam,
            provideApiServiceProvider,
            providesConnectServiceProvider,
            providesApiEndpointsProvider,
            providesSubscriptionServiceProvider);
    // The models directory takes ErrorLogger as well as the Application, which is one reason
    // ErrorLogger is set up near the top.
    this.modelsDirProvider =
        ApplicationModule_ModelsDirFactory.create(
            applicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    // The user file is derived from the models directory, so it must follow modelsDirProvider.
    this.userFileProvider =
        ApplicationModule_UserFileFactory.create(applicationModuleParam, modelsDirProvider);
    this.providesCompositeDisposableProvider =
        ApplicationModule_ProvidesCompositeDisposableFactory.create(applicationModuleParam);
    this.providesFilesystemGsonProvider =
        ApiModule_ProvidesFilesystemGsonFactory.create(apiModuleParam);
    // FileController uses the filesystem Gson, a CompositeDisposable from an unscoped provider,
    // the models directory and ErrorLogger.
    this.fileControllerProvider =
        DoubleCheck.provider(
            FileController_Factory.create(
                providesCompositeDisposableProvider,
                providesFilesystemGsonProvider,
                modelsDirProvider,
                errorLoggerProvider));
    // The session info file also lives under the models directory and feeds both the session info
    // provider and StoreFileController.
    this.sessionInfoFileProvider =
        ApplicationModule_SessionInfoFileFactory.create(applicationModuleParam, modelsDirProvider);
    this.provideConnectSessionInfoProvider =
        DoubleCheck.provider(
            ApiModule_ProvideConnectSessionInfoProviderFactory.create(
                apiModuleParam, sessionInfoFileProvider, fileControllerProvider));
    // Store-side accessor that wraps Context and the foundation ConnectSessionInfoProvider.
    // StoreApiCaller uses it.
    this.provideConnectSessionInfoAccessorProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvideConnectSessionInfoAccessorFactory.create(
                storeApiModuleParam, providesContextProvider, provideConnectSessionInfoProvider));
    // Store connect endpoints reuse the connect Retrofit rather than building another one.
    this.providesStoreConnectServiceProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvidesStoreConnectServiceFactory.create(
                storeApiModuleParam, providesRetrofitConnectProvider));
    // Separate Gson for store traffic, built by the store module with ErrorLogger.
    this.providesStoreGsonProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvidesStoreGsonFactory.create(storeApiModuleParam, errorLoggerProvider));
    // The store Retrofit takes the shared client, the isProd flag and the store Gson. The search
    // Retrofit below takes the same three inputs.
    this.providesRetrofitStoreProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvidesRetrofitStoreFactory.create(
                storeApiModuleParam,
                providesHttpClientProvider,
                provideIsProdProvider,
                providesStoreGsonProvider));
    this.providesStoreServiceProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvidesStoreServiceFactory.create(
                storeApiModuleParam, providesRetrofitStoreProvider));
    this.providesRetrofitSearchProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvidesRetrofitSearchFactory.create(
                storeApiModuleParam,
                providesHttpClientProvider,
                provideIsProdProvider,
                providesStoreGsonProvider));
    this.providesSearchServiceProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvidesSearchServiceFactory.create(
                storeApiModuleParam, providesRetrofitSearchProvider));
    // StoreApiCaller must follow ApiService, the session accessor and all three store-side
    // endpoint sets it takes.
    this.provideStoreApiCallerProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvideStoreApiCallerFactory.create(
                storeApiModuleParam,
                provideApiServiceProvider,
                provideConnectSessionInfoAccessorProvider,
                providesStoreConnectServiceProvider,
                providesStoreServiceProvider,
                providesSearchServiceProvider));
    // Library file under the models directory, used by LibraryContentsProvider and
    // StoreFileController.
    this.libraryFileProvider =
        StoreApplicationModule_LibraryFileFactory.create(
            storeApplicationModuleParam, modelsDirProvider);
    // The internal and external download directories are derived from the Application and
    // ErrorLogger. DownloadChecker uses them here, and StoreFileController uses them later.
    this.internalDownloadsDirProvider =
        StoreApplicationModule_InternalDownloadsDirFactory.create(
            storeApplicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    this.externalDownloadsDirProvider =
        StoreApplicationModule_ExternalDownloadsDirFactory.create(
            storeApplicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    this.downloadCheckerProvider =
        DownloadChecker_Factory.create(internalDownloadsDirProvider, externalDownloadsDirProvider);
    // The movie info directory sits under the models directory and is shared by MovieProvider and
    // the captions downloader.
    this.movieInfoDirProvider =
        StoreApplicationModule_MovieInfoDirFactory.create(
            storeApplicationModuleParam, modelsDirProvider, errorLoggerProvider);
    // MovieProvider needs StoreApiCaller, DownloadChecker and the movie info directory, so it can
    // only be wired after all three.
    this.movieProvider =
        DoubleCheck.provider(
            MovieProvider_Factory.create(
                fileControllerProvider,
                errorLoggerProvider,
                provideStoreApiCallerProvider,
                downloadCheckerProvider,
                movieInfoDirProvider));
    // Unscoped ComponentProvider from the store module, taken by LicenseDownloader and
    // DownloadController.
    this.providesComponentProvider =
        StoreApplicationModule_ProvidesComponentProviderFactory.create(
            storeApplicationModuleParam, provideApplicationProvider);
    // Unscoped license downloader that reaches movies through the memoized MovieProvider.
    this.licenseDownloaderProvider =
        LicenseDownloader_Factory.create(providesComponentProvider, movieProvider, errorLoggerProvider);
    // Unscoped database provider. Here only the memoized download index below reads it.
    this.providesDownloadActionFileProvider =
        StoreApplicationModule_ProvidesDownloadActionFileFactory.create(
            storeApplicationModuleParam, provideApplicationProvider);
    this.actionFileObjectProvider =
        DoubleCheck.provider(
            StoreApplicationModule_ActionFileObjectFactory.create(
                storeApplicationModuleParam, providesDownloadActionFileProvider));
    // The helper callback gets ErrorLogger and the shared download index.
    this.downloadHelperCallbackProvider =
        DownloadHelperCallback_Factory.create(errorLoggerProvider, actionFileObjectProvider);
    // Memoized tracker over the shared download index, MovieProvider and ErrorLogger.
    this.downloadTrackerProvider =
        DoubleCheck.provider(
            DownloadTracker_Factory.create(
                providesCompositeDisposableProvider,
                movieProvider,
                actionFileObjectProvider,
                errorLoggerProvider));
    // The captions downloader uses the store endpoints and the movie info directory, so it must
    // follow both.
    this.captionsDownloaderProvider =
        CaptionsDownloader_Factory.create(
            providesCompositeDisposableProvider,
            movieProvider,
            providesStoreServiceProvider,
            errorLoggerProvider,
            movieInfoDirProvider);
    // The service starter is built from the Application and handed only to DownloadController
    // here.
    this.providesServiceStarterProvider =
        StoreApplicationModule_ProvidesServiceStarterFactory.create(
            storeApplicationModuleParam, provideApplicationProvider);
    // DownloadController takes seven inputs, and every one of them must be assigned above this
    // block.
    this.downloadControllerProvider =
        DoubleCheck.provider(
            DownloadController_Factory.create(
                licenseDownloaderProvider,
                providesComponentProvider,
                downloadHelperCallbackProvider,
                downloadTrackerProvider,
                captionsDownloaderProvider,
                errorLoggerProvider,
                providesServiceStarterProvider));
    // Library contents depend on DownloadController and MovieProvider, so they come after the
    // whole download chain.
    this.libraryContentsProvider =
        DoubleCheck.provider(
            LibraryContentsProvider_Factory.create(
                provideStoreApiCallerProvider,
                errorLoggerProvider,
                libraryFileProvider,
                fileControllerProvider,
                movieProvider,
                downloadControllerProvider));
    // Unscoped. It gathers the models directory, session, user and library files and both download
    // directories, using the store Gson. In this class only AccountController takes it.
    this.storeFileControllerProvider =
        StoreFileController_Factory.create(
            providesCompositeDisposableProvider,
            providesStoreGsonProvider,
            modelsDirProvider,
            sessionInfoFileProvider,
            userFileProvider,
            libraryFileProvider,
            internalDownloadsDirProvider,
            externalDownloadsDirProvider,
            errorLoggerProvider);
    // AccountController combines library contents, movies, store files, session info and
    // downloads. The user provider below needs it, so it must come first.
    this.accountControllerProvider =
        AccountController_Factory.create(
            libraryContentsProvider,
            movieProvider,
            storeFileControllerProvider,
            provideConnectSessionInfoProvider,
            downloadControllerProvider);
    // The user provider takes nine inputs, including AccountController, so it is one of the last
    // singletons wired.
    this.providesAbstractUserProvider =
        DoubleCheck.provider(
            StoreApplicationModule_ProvidesAbstractUserProviderFactory.create(
                storeApplicationModuleParam,
                providesSharedPreferencesProvider,
                errorLoggerProvider,
                provideApiCallerProvider,
                userFileProvider,
                fileControllerProvider,
                provideUserTokenProvider,
                errorStateProvider,
                accountControllerProvider));
    // Memoized StoreUserProvider built from the memoized UserProvider. UserSettingsProvider needs
    // it next.
    this.providesStoreUserProvider =
        DoubleCheck.provider(
            StoreApplicationModule_ProvidesStoreUserProviderFactory.create(
                storeApplicationModuleParam, providesAbstractUserProvider));
    // Unscoped device storage built from Context; here only UserSettingsProvider takes it.
    this.deviceStorageProvider = DeviceStorage_Factory.create(providesContextProvider);
    // Memoized settings built from the store user provider, SharedPreferences, device storage and
    // Context. It is also exposed through userSettingsProvider().
    this.userSettingsProvider =
        DoubleCheck.provider(
            UserSettingsProvider_Factory.create(
                providesStoreUserProvider,
                providesSharedPreferencesProvider,
                deviceStorageProvider,
                providesContextProvider));
    // The genres list file also lives under the models directory.
    this.genresListFileProvider =
        StoreApplicationModule_GenresListFileFactory.create(
            storeApplicationModuleParam, modelsDirProvider);
    // Resources are unscoped, while ActivityManager is memoized. DeviceInfo takes both.
    this.resourcesProvider =
        ApplicationModule_ResourcesFactory.create(applicationModuleParam, provideApplicationProvider);
    this.providesActivityManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesActivityManagerFactory.create(
                applicationModuleParam, provideApplicationProvider));
    this.deviceInfoProvider =
        DoubleCheck.provider(DeviceInfo_Factory.create(resourcesProvider, providesActivityManagerProvider));
    // GenresListProvider needs DeviceInfo, the store caller and the genres file, so it follows all
    // three.
    this.genresListProvider =
        DoubleCheck.provider(
            GenresListProvider_Factory.create(
                provideStoreApiCallerProvider,
                fileControllerProvider,
                genresListFileProvider,
                errorLoggerProvider,
                deviceInfoProvider));
    // IPTracker takes its own ApiCaller from the unscoped provider, plus the shared ApiEndpoints,
    // ErrorLogger, ErrorState and NetworkStateTracker.
    this.iPTrackerProvider =
        DoubleCheck.provider(
            IPTracker_Factory.create(
                provideApiCallerProvider,
                providesApiEndpointsProvider,
                errorLoggerProvider,
                errorStateProvider,
                networkStateTrackerProvider));
    this.provideStringUtilsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideStringUtilsFactory.create(
                applicationModuleParam, provideApplicationProvider));
  }

  /**
   * Returns the memoized tracker. The first call creates it, and later calls return that same
   * object.
   */
  @Override
  public NetworkStateTracker networkStateTracker() {
    return this.networkStateTrackerProvider.get();
  }

  /**
   * Returns the memoized settings provider. The first call also builds the user provider chain
   * behind it, if that chain has not been built yet.
   */
  @Override
  public UserSettingsProvider userSettingsProvider() {
    return this.userSettingsProvider.get();
  }

  /**
   * Returns the memoized genres provider, whose first creation also builds DeviceInfo and the
   * store caller chain if they do not exist yet.
   */
  @Override
  public GenresListProvider genresListProvider() {
    return this.genresListProvider.get();
  }

  /**
   * The same ErrorLogger that the presenters and providers in this component receive.
   */
  @Override
  public ErrorLogger errorLogger() {
    return this.errorLoggerProvider.get();
  }

  @Override
  public ErrorState errorState() {
    return this.errorStateProvider.get();
  }

  /**
   * Returns the memoized IPTracker, which shares the network state tracker returned by
   * networkStateTracker().
   */
  @Override
  public IPTracker ipTracker() {
    return this.iPTrackerProvider.get();
  }

  /**
   * Each call returns a new ViewSubcomponentImpl bound to the given ViewModule. Passing null makes
   * checkNotNull throw NullPointerException before anything is created.
   */
  @Override
  public ViewSubcomponent viewSubcomponent(ViewModule viewModule) {
    Preconditions.checkNotNull(viewModule);
    return new ViewSubcomponentImpl(applicationComponent, viewModule);
  }

  /**
   * Same as viewSubcomponent, but binds a FragmentModule and returns a new
   * FragmentSubcomponentImpl on each call.
   */
  @Override
  public FragmentSubcomponent fragmentSubcomponent(
      com.fenrotor.digital.foundation.application.FragmentModule fragmentModule) {
    Preconditions.checkNotNull(fragmentModule);
    return new FragmentSubcomponentImpl(applicationComponent, fragmentModule);
  }

  /**
   * Collects the five modules. Only FoundationModule has no default, so it must be set before
   * build().
   */
  public static final class Builder {
    private FoundationModule foundationModule;

    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private StoreApplicationModule storeApplicationModule;

    private StoreApiModule storeApiModule;

    private Builder() {}

    /**
     * Each setter rejects null at once through checkNotNull, so a module cannot be reset to null
     * after being set.
     */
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
     * For example, builder().foundationModule(fm).build() leaves four modules null here, so each
     * is replaced by a new default instance. Skipping foundationModule makes
     * checkBuilderRequirement throw IllegalStateException before any module is defaulted.
     */
    public ApplicationComponent build() {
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
      return new DaggerApplicationComponent(
          foundationModule, applicationModule, apiModule, storeApplicationModule, storeApiModule);
    }
  }

  /**
   * Injects the MFA and signup fragments whose views come from ViewModule. It keeps no providers
   * of its own, so each injection gets new presenters, spinners and dialog helpers, while shared
   * objects come from the parent component.
   */
  private static final class ViewSubcomponentImpl implements ViewSubcomponent {
    private final ViewModule viewModule;

    private final DaggerApplicationComponent applicationComponent;

    private final ViewSubcomponentImpl viewSubcomponentImpl = this;

    private ViewSubcomponentImpl(
        DaggerApplicationComponent applicationComponent, ViewModule viewModuleParam) {
      this.applicationComponent = applicationComponent;
      this.viewModule = viewModuleParam;
    }

    /**
     * Each call builds a new presenter from the ViewModule view, fresh SharedPreferences and
     * ApiCaller lookups, and the parent's shared ErrorLogger and ErrorState.
     */
    private MfaSetupPresenter mfaSetupPresenter() {
      return new MfaSetupPresenter(
          ViewModule_MfaSetupViewFactory.mfaSetupView(viewModule),
          applicationComponent.sharedPreferences(),
          applicationComponent.errorLoggerProvider.get(),
          applicationComponent.apiCaller(),
          applicationComponent.errorStateProvider.get());
    }

    /**
     * A new Spinner on each call, wrapping the application Context from the parent.
     */
    private Spinner spinner() {
      return Spinner_Factory.newInstance(applicationComponent.context());
    }

    /**
     * Two fragment types take this presenter, MfaContactVerificationFragment and
     * MfaContactVerificationChallengeFragment, and each injection gets its own instance.
     */
    private MfaContactNumberEnrollPresenter mfaContactNumberEnrollPresenter() {
      return new MfaContactNumberEnrollPresenter(
          ViewModule_MfaContactNumberEnrollViewFactory.mfaContactNumberEnrollView(viewModule),
          applicationComponent.sharedPreferences(),
          applicationComponent.errorLoggerProvider.get(),
          applicationComponent.apiCaller(),
          applicationComponent.errorStateProvider.get());
    }

    /**
     * Same recipe as the setup presenter, with the code verification view from ViewModule.
     */
    private MfaCodeVerificationPresenter mfaCodeVerificationPresenter() {
      return new MfaCodeVerificationPresenter(
          ViewModule_MfaCodeVerificationViewFactory.mfaCodeVerificationView(viewModule),
          applicationComponent.sharedPreferences(),
          applicationComponent.errorLoggerProvider.get(),
          applicationComponent.apiCaller(),
          applicationComponent.errorStateProvider.get());
    }

    /**
     * Same recipe again, with the challenge view from ViewModule.
     */
    private MfaChallengePresenter mfaChallengePresenter() {
      return new MfaChallengePresenter(
          ViewModule_MfaChallengeViewFactory.mfaChallengeView(viewModule),
          applicationComponent.sharedPreferences(),
          applicationComponent.errorLoggerProvider.get(),
          applicationComponent.apiCaller(),
          applicationComponent.errorStateProvider.get());
    }

    /**
     * The name and email presenters take only the shared StringUtils and their view.
     */
    private SignupNamePresenter signupNamePresenter() {
      return new SignupNamePresenter(
          applicationComponent.provideStringUtilsProvider.get(),
          ViewModule_SignupNameViewFactory.signupNameView(viewModule));
    }

    private SignupEmailPresenter signupEmailPresenter() {
      return new SignupEmailPresenter(
          applicationComponent.provideStringUtilsProvider.get(),
          ViewModule_SignupEmailViewFactory.signupEmailView(viewModule));
    }

    /**
     * Unlike the other signup presenters, this one takes ConnectEndpoints, ApiService and
     * ErrorLogger directly from the parent providers rather than through ApiCaller.
     */
    private SignupPasswordPresenter signupPasswordPresenter() {
      return new SignupPasswordPresenter(
          applicationComponent.provideStringUtilsProvider.get(),
          ViewModule_SignupPasswordViewFactory.signupPasswordView(viewModule),
          applicationComponent.providesConnectServiceProvider.get(),
          applicationComponent.provideApiServiceProvider.get(),
          applicationComponent.errorLoggerProvider.get());
    }

    /**
     * A new UtilityProvider per call, holding its own new ApiCaller.
     */
    private UtilityProvider utilityProvider() {
      return UtilityProvider_Factory.newInstance(applicationComponent.apiCaller());
    }

    /**
     * The terms presenter takes StringUtils, its view and a new UtilityProvider.
     */
    private SignupTermsAndConditionPresenter signupTermsAndConditionPresenter() {
      return new SignupTermsAndConditionPresenter(
          applicationComponent.provideStringUtilsProvider.get(),
          ViewModule_SignupTermsAndConditionViewFactory.signupTermsAndConditionView(viewModule),
          utilityProvider());
    }

    /**
     * Each inject overload delegates to the matching private method below and ignores the returned
     * instance.
     */
    @Override
    public void inject(MfaSetupFragment fragment) {
      injectMfaSetupFragment(fragment);
    }

    @Override
    public void inject(MfaContactVerificationFragment fragment) {
      injectMfaContactVerificationFragment(fragment);
    }

    @Override
    public void inject(MfaCodeVerificationFragment fragment) {
      injectMfaCodeVerificationFragment(fragment);
    }

    @Override
    public void inject(MfaChallengeFragment fragment) {
      injectMfaChallengeFragment(fragment);
    }

    @Override
    public void inject(MfaContactVerificationChallengeFragment fragment) {
      injectMfaContactVerificationChallengeFragment(fragment);
    }

    @Override
    public void inject(SignupNameFragment fragment) {
      injectSignupNameFragment(fragment);
    }

    @Override
    public void inject(SignupEmailFragment fragment) {
      injectSignupEmailFragment(fragment);
    }

    @Override
    public void inject(SignupPasswordFragment fragment) {
      injectSignupPasswordFragment(fragment);
    }

    @Override
    public void inject(SingupTermsAndConditionFragment fragment) {
      injectSingupTermsAndConditionFragment(fragment);
    }

    /**
     * Sets a new presenter, a new spinner and a new DialogHelper on the fragment. Injecting the
     * same fragment twice hands it a second set of new objects.
     */
    private MfaSetupFragment injectMfaSetupFragment(MfaSetupFragment instance) {
      MfaSetupFragment_MembersInjector.injectPresenter(instance, mfaSetupPresenter());
      MfaSetupFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaSetupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * Only the presenter is set here; this fragment gets no spinner or dialog helper from this
     * component.
     */
    private MfaContactVerificationFragment injectMfaContactVerificationFragment(
        MfaContactVerificationFragment instance) {
      MfaContactVerificationFragment_MembersInjector.injectPresenter(
          instance, mfaContactNumberEnrollPresenter());
      return instance;
    }

    /**
     * Only the presenter is set, as in the contact verification injection.
     */
    private MfaCodeVerificationFragment injectMfaCodeVerificationFragment(
        MfaCodeVerificationFragment instance) {
      MfaCodeVerificationFragment_MembersInjector.injectPresenter(
          instance, mfaCodeVerificationPresenter());
      return instance;
    }

    /**
     * Same three members as the setup fragment: presenter, spinner and dialog helper.
     */
    private MfaChallengeFragment injectMfaChallengeFragment(MfaChallengeFragment instance) {
      MfaChallengeFragment_MembersInjector.injectPresenter(instance, mfaChallengePresenter());
      MfaChallengeFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * Reuses the contact number enroll presenter type and also sets a spinner and a dialog helper.
     */
    private MfaContactVerificationChallengeFragment injectMfaContactVerificationChallengeFragment(
        MfaContactVerificationChallengeFragment instance) {
      MfaContactVerificationChallengeFragment_MembersInjector.injectPresenter(
          instance, mfaContactNumberEnrollPresenter());
      MfaContactVerificationChallengeFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaContactVerificationChallengeFragment_MembersInjector.injectDialogHelper(
          instance, new DialogHelper());
      return instance;
    }

    /**
     * The dialog helper goes in first through SignupFragment_MembersInjector, then the fragment's
     * own injector sets the presenter and keyboard manager.
     */
    private SignupNameFragment injectSignupNameFragment(SignupNameFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(
          instance, new com.fenrotor.digital.foundation.util.DialogHelper());
      SignupNameFragment_MembersInjector.injectPresenter(instance, signupNamePresenter());
      SignupNameFragment_MembersInjector.injectKeyboardManager(
          instance, applicationComponent.keyboardManager());
      return instance;
    }

    /**
     * Same steps as the name fragment, with the email presenter.
     */
    private SignupEmailFragment injectSignupEmailFragment(SignupEmailFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(
          instance, new com.fenrotor.digital.foundation.util.DialogHelper());
      SignupEmailFragment_MembersInjector.injectPresenter(instance, signupEmailPresenter());
      SignupEmailFragment_MembersInjector.injectKeyboardManager(
          instance, applicationComponent.keyboardManager());
      return instance;
    }

    /**
     * Besides the shared signup steps, the password fragment gets a new Spinner and a
     * DrawableHelper that ApplicationModule supplies on each injection.
     */
    private SignupPasswordFragment injectSignupPasswordFragment(SignupPasswordFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(
          instance, new com.fenrotor.digital.foundation.util.DialogHelper());
      SignupPasswordFragment_MembersInjector.injectPresenter(instance, signupPasswordPresenter());
      SignupPasswordFragment_MembersInjector.injectKeyboardManager(
          instance, applicationComponent.keyboardManager());
      SignupPasswordFragment_MembersInjector.injectSpinner(instance, spinner());
      SignupPasswordFragment_MembersInjector.injectDrawableHelper(
          instance,
          ApplicationModule_ProvideDrawableHelperFactory.provideDrawableHelper(
              applicationComponent.applicationModule));
      return instance;
    }

    /**
     * The terms fragment is filled only through its own injector: presenter, spinner and a new
     * DialogHelper.
     */
    private SingupTermsAndConditionFragment injectSingupTermsAndConditionFragment(
        SingupTermsAndConditionFragment instance) {
      SingupTermsAndConditionFragment_MembersInjector.injectPresenter(
          instance, signupTermsAndConditionPresenter());
      SingupTermsAndConditionFragment_MembersInjector.injectSpinner(instance, spinner());
      SingupTermsAndConditionFragment_MembersInjector.injectDialogHelper(
          instance, new com.fenrotor.digital.foundation.util.DialogHelper());
      return instance;
    }
  }

  /**
   * Mirrors ViewSubcomponentImpl step for step. The only difference is that each view comes from
   * FragmentModule instead of ViewModule, so a wiring change in one injector needs the same change
   * in the other to keep them in step.
   */
  private static final class FragmentSubcomponentImpl implements FragmentSubcomponent {
    private final com.fenrotor.digital.foundation.application.FragmentModule fragmentModule;

    private final DaggerApplicationComponent applicationComponent;

    private final FragmentSubcomponentImpl fragmentSubcomponentImpl = this;

    private FragmentSubcomponentImpl(
        DaggerApplicationComponent applicationComponent,
        com.fenrotor.digital.foundation.application.FragmentModule fragmentModuleParam) {
      this.applicationComponent = applicationComponent;
      this.fragmentModule = fragmentModuleParam;
    }

    /**
     * Built like the ViewSubcomponentImpl version, but with the setup view taken from
     * FragmentModule.
     */
    private MfaSetupPresenter mfaSetupPresenter() {
      return new MfaSetupPresenter(
          FragmentModule_MfaSetupViewFactory.mfaSetupView(fragmentModule),
          applicationComponent.sharedPreferences(),
          applicationComponent.errorLoggerProvider.get(),
          applicationComponent.apiCaller(),
          applicationComponent.errorStateProvider.get());
    }

    /**
     * A new Spinner per call over the parent's application Context.
     */
    private Spinner spinner() {
      return Spinner_Factory.newInstance(applicationComponent.context());
    }

    /**
     * Each injection of either contact verification fragment gets its own instance, with the view
     * from FragmentModule.
     */
    private MfaContactNumberEnrollPresenter mfaContactNumberEnrollPresenter() {
      return new MfaContactNumberEnrollPresenter(
          FragmentModule_MfaContactNumberEnrollViewFactory.mfaContactNumberEnrollView(fragmentModule),
          applicationComponent.sharedPreferences(),
          applicationComponent.errorLoggerProvider.get(),
          applicationComponent.apiCaller(),
          applicationComponent.errorStateProvider.get());
    }

    private MfaCodeVerificationPresenter mfaCodeVerificationPresenter() {
      return new MfaCodeVerificationPresenter(
          FragmentModule_MfaCodeVerificationViewFactory.mfaCodeVerificationView(fragmentModule),
          applicationComponent.sharedPreferences(),
          applicationComponent.errorLoggerProvider.get(),
          applicationComponent.apiCaller(),
          applicationComponent.errorStateProvider.get());
    }

    private MfaChallengePresenter mfaChallengePresenter() {
      return new MfaChallengePresenter(
          FragmentModule_MfaChallengeViewFactory.mfaChallengeView(fragmentModule),
          applicationComponent.sharedPreferences(),
          applicationComponent.errorLoggerProvider.get(),
          applicationComponent.apiCaller(),
          applicationComponent.errorStateProvider.get());
    }

    /**
     * Takes the shared StringUtils and the name view from FragmentModule.
     */
    private SignupNamePresenter signupNamePresenter() {
      return new SignupNamePresenter(
          applicationComponent.provideStringUtilsProvider.get(),
          FragmentModule_SignupNameViewFactory.signupNameView(fragmentModule));
    }

    private SignupEmailPresenter signupEmailPresenter() {
      return new SignupEmailPresenter(
          applicationComponent.provideStringUtilsProvider.get(),
          FragmentModule_SignupEmailViewFactory.signupEmailView(fragmentModule));
    }

    /**
     * Also takes ConnectEndpoints, ApiService and ErrorLogger straight from the parent providers.
     */
    private SignupPasswordPresenter signupPasswordPresenter() {
      return new SignupPasswordPresenter(
          applicationComponent.provideStringUtilsProvider.get(),
          FragmentModule_SignupPasswordViewFactory.signupPasswordView(fragmentModule),
          applicationComponent.providesConnectServiceProvider.get(),
          applicationComponent.provideApiServiceProvider.get(),
          applicationComponent.errorLoggerProvider.get());
    }

    /**
     * A new UtilityProvider with its own ApiCaller on each call.
     */
    private UtilityProvider utilityProvider() {
      return UtilityProvider_Factory.newInstance(applicationComponent.apiCaller());
    }

    private SignupTermsAndConditionPresenter signupTermsAndConditionPresenter() {
      return new SignupTermsAndConditionPresenter(
          applicationComponent.provideStringUtilsProvider.get(),
          FragmentModule_SignupTermsAndConditionViewFactory.signupTermsAndConditionView(fragmentModule),
          utilityProvider());
    }

    /**
     * Each overload delegates to the matching private injection method below.
     */
    @Override
    public void inject(MfaSetupFragment fragment) {
      injectMfaSetupFragment(fragment);
    }

    @Override
    public void inject(MfaContactVerificationFragment fragment) {
      injectMfaContactVerificationFragment(fragment);
    }

    @Override
    public void inject(MfaCodeVerificationFragment fragment) {
      injectMfaCodeVerificationFragment(fragment);
    }

    @Override
    public void inject(MfaChallengeFragment fragment) {
      injectMfaChallengeFragment(fragment);
    }

    @Override
    public void inject(MfaContactVerificationChallengeFragment fragment) {
      injectMfaContactVerificationChallengeFragment(fragment);
    }

    @Override
    public void inject(SignupNameFragment fragment) {
      injectSignupNameFragment(fragment);
    }

    @Override
    public void inject(SignupEmailFragment fragment) {
      injectSignupEmailFragment(fragment);
    }

    @Override
    public void inject(SignupPasswordFragment fragment) {
      injectSignupPasswordFragment(fragment);
    }

    @Override
    public void inject(SingupTermsAndConditionFragment fragment) {
      injectSingupTermsAndConditionFragment(fragment);
    }

    /**
     * Presenter, spinner and a new DialogHelper, in the same order as the view-based injector.
     */
    private MfaSetupFragment injectMfaSetupFragment(MfaSetupFragment instance) {
      MfaSetupFragment_MembersInjector.injectPresenter(instance, mfaSetupPresenter());
      MfaSetupFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaSetupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * Only the presenter is set for this fragment.
     */
    private MfaContactVerificationFragment injectMfaContactVerificationFragment(
        MfaContactVerificationFragment instance) {
      MfaContactVerificationFragment_MembersInjector.injectPresenter(
          instance, mfaContactNumberEnrollPresenter());
      return instance;
    }

    private MfaCodeVerificationFragment injectMfaCodeVerificationFragment(
        MfaCodeVerificationFragment instance) {
      MfaCodeVerificationFragment_MembersInjector.injectPresenter(
          instance, mfaCodeVerificationPresenter());
      return instance;
    }

    private MfaChallengeFragment injectMfaChallengeFragment(MfaChallengeFragment instance) {
      MfaChallengeFragment_MembersInjector.injectPresenter(instance, mfaChallengePresenter());
      MfaChallengeFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * Sets the enroll presenter, a spinner and a new DialogHelper.
     */
    private MfaContactVerificationChallengeFragment injectMfaContactVerificationChallengeFragment(
        MfaContactVerificationChallengeFragment instance) {
      MfaContactVerificationChallengeFragment_MembersInjector.injectPresenter(
          instance, mfaContactNumberEnrollPresenter());
      MfaContactVerificationChallengeFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaContactVerificationChallengeFragment_MembersInjector.injectDialogHelper(
          instance, new DialogHelper());
      return instance;
    }

    /**
     * The base-class dialog helper goes in first, then the name presenter and a new keyboard
     * manager lookup.
     */
    private SignupNameFragment injectSignupNameFragment(SignupNameFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(
          instance, new com.fenrotor.digital.foundation.util.DialogHelper());
      SignupNameFragment_MembersInjector.injectPresenter(instance, signupNamePresenter());
      SignupNameFragment_MembersInjector.injectKeyboardManager(
          instance, applicationComponent.keyboardManager());
      return instance;
    }

    private SignupEmailFragment injectSignupEmailFragment(SignupEmailFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(
          instance, new com.fenrotor.digital.foundation.util.DialogHelper());
      SignupEmailFragment_MembersInjector.injectPresenter(instance, signupEmailPresenter());
      SignupEmailFragment_MembersInjector.injectKeyboardManager(
          instance, applicationComponent.keyboardManager());
      return instance;
    }

    /**
     * Password injection also adds a new Spinner and a DrawableHelper from ApplicationModule.
     */
    private SignupPasswordFragment injectSignupPasswordFragment(SignupPasswordFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(
          instance, new com.fenrotor.digital.foundation.util.DialogHelper());
      SignupPasswordFragment_MembersInjector.injectPresenter(instance, signupPasswordPresenter());
      SignupPasswordFragment_MembersInjector.injectKeyboardManager(
          instance, applicationComponent.keyboardManager());
      SignupPasswordFragment_MembersInjector.injectSpinner(instance, spinner());
      SignupPasswordFragment_MembersInjector.injectDrawableHelper(
          instance,
          ApplicationModule_ProvideDrawableHelperFactory.provideDrawableHelper(
              applicationComponent.applicationModule));
      return instance;
    }

    /**
     * The terms fragment gets its presenter, which carries a new UtilityProvider, plus a spinner
     * and a DialogHelper.
     */
    private SingupTermsAndConditionFragment injectSingupTermsAndConditionFragment(
        SingupTermsAndConditionFragment instance) {
      SingupTermsAndConditionFragment_MembersInjector.injectPresenter(
          instance, signupTermsAndConditionPresenter());
      SingupTermsAndConditionFragment_MembersInjector.injectSpinner(instance, spinner());
      SingupTermsAndConditionFragment_MembersInjector.injectDialogHelper(
          instance, new com.fenrotor.digital.foundation.util.DialogHelper());
      return instance;
    }
  }
}
