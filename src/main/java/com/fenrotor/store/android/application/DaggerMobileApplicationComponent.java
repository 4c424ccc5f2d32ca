/*
 * Builds the store app's object graph with Dagger and hands out its objects. The builder collects
 * five modules and the constructor keeps four of them. initialize then turns the modules into a
 * chain of Provider fields, and the public accessors and inject methods read from those fields.
 * Providers wrapped in DoubleCheck keep their first value, so the error logger, HTTP client,
 * Retrofit instances, movie provider and download controller are each built once per component;
 * unwrapped providers and the private helper methods build anew on each call. Three nested
 * subcomponents keep a back reference to this component and build fresh presenters and helpers for
 * each screen they inject. initialize must create providers in dependency order, because each
 * factory captures the provider fields as they stand at that moment.
 */
package com.fenrotor.store.android.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.view.GestureDetectorCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.analytics.AdobeAnalytics_Factory;
import com.fenrotor.digital.foundation.api.ApiEndpoints;
import com.fenrotor.digital.foundation.api.ApiModule;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideApiCallerFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideApiServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideAppSessionServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideConnectSessionInfoProviderFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideGroupMembershipServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideUserServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideUserTokenFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideUserTokenProviderFactory;
import com.fenrotor.digital.foundation.services.networking.UserTokenProvider;
import com.fenrotor.digital.foundation.services.user.UserService;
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
import com.fenrotor.digital.foundation.application.FragmentModule;
import com.fenrotor.digital.foundation.application.FragmentModule_MfaChallengeViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_MfaCodeVerificationViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_MfaContactNumberEnrollViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_MfaSetupViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_SignupEmailViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_SignupNameViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_SignupPasswordViewFactory;
import com.fenrotor.digital.foundation.application.FragmentModule_SignupTermsAndConditionViewFactory;
import com.fenrotor.digital.foundation.application.FragmentSubcomponent;
import com.fenrotor.digital.foundation.application.LanguageProvider;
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
import com.fenrotor.digital.foundation.models.domain.account.card.credit.CreditCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.credit.CreditCardProvider_Factory;
import com.fenrotor.digital.foundation.models.domain.account.card.gift.GiftCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.gift.GiftCardProvider_Factory;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCardProvider_Factory;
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
import com.fenrotor.digital.foundation.services.user.GroupMembershipService;
import com.fenrotor.digital.foundation.util.AnimationHelper_Factory;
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
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.main.MainActivity_MembersInjector;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.android.main.ToolbarActivity_MembersInjector;
import com.fenrotor.store.android.navigation.ContentFragment_MembersInjector;
import com.fenrotor.store.android.navigation.NavigationController;
import com.fenrotor.store.android.navigation.NavigationController_Factory;
import com.fenrotor.store.android.navigation.NavigationPagerAdapter_Factory;
import com.fenrotor.store.android.screens.account.AccountFragment;
import com.fenrotor.store.android.screens.account.AccountFragment_MembersInjector;
import com.fenrotor.store.android.screens.account.AccountManagementActivity;
import com.fenrotor.store.android.screens.account.AccountManagementActivity_MembersInjector;
import com.fenrotor.store.android.screens.account.LoginActivity;
import com.fenrotor.store.android.screens.account.LoginActivity_MembersInjector;
import com.fenrotor.store.android.screens.account.SignInSignUpOptionsFragment;
import com.fenrotor.store.android.screens.account.SignInSignUpOptionsFragment_MembersInjector;
import com.fenrotor.store.android.screens.account.SignupVerifyEmailFragment;
import com.fenrotor.store.android.screens.checkout.CheckoutActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutActivity_MembersInjector;
import com.fenrotor.store.android.screens.checkout.PaymentOptionsAdapter;
import com.fenrotor.store.android.screens.checkout.PaymentOptionsAdapter_Factory;
import com.fenrotor.store.android.screens.checkout.PurchaseOptionsAdapter;
import com.fenrotor.store.android.screens.checkout.SingleTextOptionAdapter;
import com.fenrotor.store.android.screens.checkout.SingleTextOptionAdapter_Factory;
import com.fenrotor.store.android.screens.explore.ExploreFragment;
import com.fenrotor.store.android.screens.explore.ExploreFragment_MembersInjector;
import com.fenrotor.store.android.screens.explore.ExploreModulesAdapter_Factory;
import com.fenrotor.store.android.screens.fte.FteActivity;
import com.fenrotor.store.android.screens.fte.FteActivity_MembersInjector;
import com.fenrotor.store.android.screens.fte.FteAdapter;
import com.fenrotor.store.android.screens.fte.FteAdapter_Factory;
import com.fenrotor.store.android.screens.fte.FteTransformer_Factory;
import com.fenrotor.store.android.screens.genres.GenresFragment;
import com.fenrotor.store.android.screens.genres.GenresFragment_MembersInjector;
import com.fenrotor.store.android.screens.genres.GenresListAdapter_Factory;
import com.fenrotor.store.android.screens.library.LibraryAdapter_Factory;
import com.fenrotor.store.android.screens.library.LibraryFragment;
import com.fenrotor.store.android.screens.library.LibraryFragment_MembersInjector;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.android.screens.pdp.PDPActivity_MembersInjector;
import com.fenrotor.store.android.screens.pdp.RelatedTitlesAdapter_Factory;
import com.fenrotor.store.android.screens.settings.SettingsActivity;
import com.fenrotor.store.android.screens.settings.SettingsActivity_MembersInjector;
import com.fenrotor.store.android.screens.video.DoubleTapGestureListener_Factory;
import com.fenrotor.store.android.screens.video.PlayerListener_Factory;
import com.fenrotor.store.android.screens.video.StoreDownloadService;
import com.fenrotor.store.android.screens.video.StoreDownloadService_MembersInjector;
import com.fenrotor.store.android.screens.video.VideoPlayerActivity;
import com.fenrotor.store.android.screens.video.VideoPlayerActivity_MembersInjector;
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
import com.fenrotor.store.shared.application.ActivityModule_ActivityFactory;
import com.fenrotor.store.shared.application.ActivityModule_FragmentManagerFactory;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.application.StoreApplicationModule;
import com.fenrotor.store.shared.application.StoreApplicationModule_ActionFileObjectFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ExternalCachedFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ExternalDownloadsDirFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_GenresListFileFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_InternalCachedFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_InternalDownloadsDirFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_LibraryFileFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_MovieInfoDirFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ProvideGoogleHelperFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ProvidesAbstractUserProviderFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ProvidesComponentProviderFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ProvidesDownloadActionFileFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ProvidesServiceStarterFactory;
import com.fenrotor.store.shared.application.StoreApplicationModule_ProvidesStoreUserProviderFactory;
import com.fenrotor.store.shared.download.CaptionsDownloader_Factory;
import com.fenrotor.store.shared.download.DownloadChecker;
import com.fenrotor.store.shared.download.DownloadChecker_Factory;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.download.DownloadController_Factory;
import com.fenrotor.store.shared.download.DownloadHelperCallback;
import com.fenrotor.store.shared.download.DownloadHelperCallback_Factory;
import com.fenrotor.store.shared.download.DownloadPoller;
import com.fenrotor.store.shared.download.DownloadServiceStarter;
import com.fenrotor.store.shared.download.DownloadTracker;
import com.fenrotor.store.shared.download.DownloadTracker_Factory;
import com.fenrotor.store.shared.download.LicenseDownloader;
import com.fenrotor.store.shared.download.LicenseDownloader_Factory;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.glide.ImageLoader_Factory;
import com.fenrotor.store.shared.models.domain.genres.GenresListProvider;
import com.fenrotor.store.shared.models.domain.genres.GenresListProvider_Factory;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider_Factory;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider_Factory;
import com.fenrotor.store.shared.models.domain.search.SearchResults;
import com.fenrotor.store.shared.models.domain.user.AccountController;
import com.fenrotor.store.shared.models.domain.user.AccountController_Factory;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider_Factory;
import com.fenrotor.store.shared.screens.account.AccountPresenter;
import com.fenrotor.store.shared.screens.account.AccountPresenter_Factory;
import com.fenrotor.store.shared.screens.account.LoginPresenter;
import com.fenrotor.store.shared.screens.account.SignInSignUpOptionsPresenter;
import com.fenrotor.store.shared.screens.checkout.CheckoutPresenter;
import com.fenrotor.store.shared.screens.checkout.CheckoutPresenter_Factory;
import com.fenrotor.store.shared.screens.explore.ExplorePresenter;
import com.fenrotor.store.shared.screens.explore.ExplorePresenter_Factory;
import com.fenrotor.store.shared.screens.genres.GenreSearchPresenter;
import com.fenrotor.store.shared.screens.genres.GenreSearchPresenter_Factory;
import com.fenrotor.store.shared.screens.genres.GenresPresenter;
import com.fenrotor.store.shared.screens.library.LibraryPresenter;
import com.fenrotor.store.shared.screens.library.LibraryPresenter_Factory;
import com.fenrotor.store.shared.screens.pdp.PDPPresenter;
import com.fenrotor.store.shared.screens.pdp.PDPPresenter_Factory;
import com.fenrotor.store.shared.screens.search.TextSearchPresenter;
import com.fenrotor.store.shared.screens.search.TextSearchPresenter_Factory;
import com.fenrotor.store.shared.screens.settings.SettingsPresenter;
import com.fenrotor.store.shared.screens.video.CastContextProvider;
import com.fenrotor.store.shared.screens.video.CastController;
import com.fenrotor.store.shared.screens.video.VideoAnalyticsListener;
import com.fenrotor.store.shared.screens.video.VideoPlayerPresenter;
import com.fenrotor.store.shared.screens.video.VideoPlayerPresenter_Factory;
import com.fenrotor.store.shared.social.GoogleHelper;
import com.fenrotor.store.shared.storage.DeviceStorage;
import com.fenrotor.store.shared.storage.DeviceStorage_Factory;
import com.fenrotor.store.shared.util.MaskedCardNumberProvider;
import com.fenrotor.store.shared.util.OrderController;
import com.fenrotor.store.shared.util.OrderController_Factory;
import com.fenrotor.store.shared.util.RegisteredDeviceController;
import com.fenrotor.store.shared.util.StoreFileController;
import com.fenrotor.store.shared.util.StoreFileController_Factory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each instance owns its own set of cached objects, so two components built from the same modules
 * would hold two separate error loggers, HTTP clients and movie providers; the app should keep one
 * component for as long as those objects must be shared.
 */
public final class DaggerMobileApplicationComponent implements MobileApplicationComponent {
  /**
   * This provider is not wrapped in DoubleCheck, so each get() builds a new AccountController;
   * within initialize, only the abstract user provider's factory takes it as input.
   */
  private Provider<AccountController> accountControllerProvider;

  /**
   * Cached download index, built from the download action database. The download helper callback
   * and the download tracker both read this one provider, so they share the same index object.
   */
  private Provider<WritableDownloadIndex> actionFileObjectProvider;

  /**
   * Cached analytics object, injected into each toolbar activity, content fragment and store
   * signup fragment that this component fills.
   */
  private Provider<AdobeAnalytics> adobeAnalyticsProvider;

  /**
   * A raw Provider with no type argument, for captions downloaders; it is not cached, and only the
   * download controller factory takes it.
   */
  private Provider captionsDownloaderProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Not cached; a new DeviceStorage comes from each get(). The user settings singleton receives
   * this provider, while presenters use the separate deviceStorage() helper instead.
   */
  private Provider<DeviceStorage> deviceStorageProvider;

  /**
   * Not cached; each get() builds a DownloadChecker from the two download directory providers, and
   * neither of those is cached either.
   */
  private Provider<DownloadChecker> downloadCheckerProvider;

  /**
   * Cached download controller, shared by the library contents provider, the account controller,
   * the PDP and settings presenters and the video player activity.
   */
  private Provider<DownloadController> downloadControllerProvider;

  private Provider<DownloadHelperCallback> downloadHelperCallbackProvider;

  /**
   * Cached tracker of download state, built from the movie provider and the shared download index.
   */
  private Provider<DownloadTracker> downloadTrackerProvider;

  /**
   * Cached error logger that almost every other object in the graph receives. It is created early
   * in initialize because most later factories take it as an input.
   */
  private Provider<ErrorLogger> errorLoggerProvider;

  /**
   * Cached error state with no inputs. The error logger, network tracker, HTTP client, IP tracker,
   * user provider and MFA presenters all receive this one instance.
   */
  private Provider<ErrorState> errorStateProvider;

  /**
   * Cached ExoPlayer Cache for external storage. It is handed to the settings presenter together
   * with the internal cache.
   */
  private Provider<Cache> externalCachedProvider;

  /**
   * Not cached; each get() asks the store application module for the external downloads directory
   * again, and passes it the error logger.
   */
  private Provider<File> externalDownloadsDirProvider;

  /**
   * Cached file controller. It reads and writes model files under the models directory with the
   * filesystem Gson.
   */
  private Provider<FileController> fileControllerProvider;

  private Provider<File> genresListFileProvider;

  private Provider<GenresListProvider> genresListProvider;

  /**
   * Cached IP tracker, built from the base ApiCaller, the API endpoints, the error logger, the
   * error state and the network state tracker.
   */
  private Provider<IPTracker> iPTrackerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Cached ExoPlayer Cache for internal storage; it mirrors externalCachedProvider.
   */
  private Provider<Cache> internalCachedProvider;

  private Provider<File> internalDownloadsDirProvider;

  /**
   * Cached library contents provider. It needs the download controller, so initialize creates it
   * after that controller.
   */
  private Provider<LibraryContentsProvider> libraryContentsProvider;

  private Provider<File> libraryFileProvider;

  private Provider<LicenseDownloader> licenseDownloaderProvider;

  /**
   * Not cached; the root directory for model files. The user, session info, library, movie info
   * and genres list file providers all take it as input, so each of their get() calls asks the
   * module for this directory again.
   */
  private Provider<File> modelsDirProvider;

  private Provider<File> movieInfoDirProvider;

  /**
   * Cached movie provider. Downloads, the library, search results, the PDP and video presenters
   * and the download service all draw on this one instance.
   */
  private Provider<MovieProvider> movieProvider;

  /**
   * Cached network state tracker. Its factory is given a fresh AirplaneModeTracker provider that
   * is not stored in any field.
   */
  private Provider<NetworkStateTracker> networkStateTrackerProvider;

  /**
   * Not cached: each get() makes a new ApiCaller, though the four endpoint services it wraps are
   * all cached. The private apiCaller() helper builds the same object without going through this
   * provider.
   */
  private Provider<ApiCaller> provideApiCallerProvider;

  /**
   * Cached ApiService that combines the app session service, the user token, a language provider
   * and the debug flag.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<AppSessionService> provideAppSessionServiceProvider;

  /**
   * Application key string from FoundationModule; not cached, and read only by the app session
   * service factory.
   */
  private Provider<String> provideApplicationKeyProvider;

  /**
   * Supplies the Application held by FoundationModule. It is not cached, but the module is asked
   * for the same object it was built with, and nearly every other factory starts from it.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Cached accessor that joins the context with the file-backed connect session info provider;
   * StoreApiCaller reads it.
   */
  private Provider<ConnectSessionInfoAccessor> provideConnectSessionInfoAccessorProvider;

  /**
   * Cached session info provider, stored in the session info file through the shared file
   * controller.
   */
  private Provider<ConnectSessionInfoProvider> provideConnectSessionInfoProvider;

  private Provider<GoogleHelper> provideGoogleHelperProvider;

  private Provider<GroupMembershipService> provideGroupMembershipServiceProvider;

  /**
   * Holds a UserTokenProvider, which is a different type from provideUserTokenProvider below; the
   * similar names are easy to mix up.
   */
  private Provider<UserTokenProvider> provideUserTokenProviderProvider;

  private Provider<UserService> provideUserServiceProvider;

  /**
   * Debug flag from FoundationModule, read only by the ApiService factory.
   */
  private Provider<Boolean> provideIsDebugProvider;

  /**
   * Production flag from FoundationModule. It picks the setup of the connect, subscription, store
   * and search Retrofit instances and of the group membership service.
   */
  private Provider<Boolean> provideIsProdProvider;

  /**
   * Cached StoreApiCaller. Unlike the base ApiCaller, one instance is shared.
   */
  private Provider<StoreApiCaller> provideStoreApiCallerProvider;

  private Provider<StringUtils> provideStringUtilsProvider;

  /**
   * User agent string from FoundationModule, given to both the HTTP client and the app session
   * service.
   */
  private Provider<String> provideUserAgentProvider;

  /**
   * Cached UserToken read from shared preferences; it is a different type from
   * provideUserTokenProviderProvider above.
   */
  private Provider<UserToken> provideUserTokenProvider;

  /**
   * Cached user provider, typed as UserProvider. Toolbar activities and content fragments receive
   * this object, and providesStoreUserProvider is built from it.
   */
  private Provider<UserProvider> providesAbstractUserProvider;

  private Provider<ActivityManager> providesActivityManagerProvider;

  private Provider<ApiEndpoints> providesApiEndpointsProvider;

  private Provider<ComponentProvider> providesComponentProvider;

  /**
   * Not cached: each get() asks ApplicationModule for a CompositeDisposable. The cached objects
   * that take it receive one when they are first built.
   */
  private Provider<CompositeDisposable> providesCompositeDisposableProvider;

  /**
   * Cached ConnectEndpoints service from the connect Retrofit instance.
   */
  private Provider<ConnectEndpoints> providesConnectServiceProvider;

  /**
   * Application context from FoundationModule, not cached.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Despite its name, this provider yields an ExoPlayer DatabaseProvider. It is not cached, and
   * only the download index provider reads it.
   */
  private Provider<DatabaseProvider> providesDownloadActionFileProvider;

  /**
   * Gson for the file system, not cached, used only by the file controller.
   */
  private Provider<Gson> providesFilesystemGsonProvider;

  /**
   * Cached Gson for the base API Retrofit instances; it takes the error logger.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Cached OkHttpClient. All five Retrofit providers are built on this one client.
   */
  private Provider<OkHttpClient> providesHttpClientProvider;

  /**
   * Retrofit for the base API endpoints; unlike its siblings, its factory does not take the
   * production flag.
   */
  private Provider<Retrofit> providesRetrofitApisProvider;

  /**
   * Retrofit for connect calls. Both ConnectEndpoints and StoreConnectEndpoints are created from
   * this single instance.
   */
  private Provider<Retrofit> providesRetrofitConnectProvider;

  private Provider<Retrofit> providesRetrofitSearchProvider;

  /**
   * Retrofit for store calls. It uses the store Gson rather than the base API Gson.
   */
  private Provider<Retrofit> providesRetrofitStoreProvider;

  /**
   * Retrofit for subscription calls. Besides the shared client, Gson and production flag, its
   * factory also takes shared preferences.
   */
  private Provider<Retrofit> providesRetrofitSubscriptionProvider;

  private Provider<SearchEndpoints> providesSearchServiceProvider;

  /**
   * Not cached; each get() asks the store application module for a DownloadServiceStarter, which
   * the download controller uses.
   */
  private Provider<DownloadServiceStarter> providesServiceStarterProvider;

  /**
   * Not cached; each get() asks ApplicationModule for SharedPreferences backed by the application.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<StoreConnectEndpoints> providesStoreConnectServiceProvider;

  /**
   * Cached Gson for the store and search Retrofit instances and the store file controller; it is
   * separate from providesGsonProvider.
   */
  private Provider<Gson> providesStoreGsonProvider;

  private Provider<StoreEndpoints> providesStoreServiceProvider;

  /**
   * Cached store-specific user provider, built from the cached abstract user provider.
   */
  private Provider<StoreUserProvider> providesStoreUserProvider;

  private Provider<SubscriptionEndpoints> providesSubscriptionServiceProvider;

  private Provider<Resources> resourcesProvider;

  /**
   * Not cached. Only the analytics factory reads this provider; the public sceneCardProvider()
   * method builds its own instances without it.
   */
  private Provider<SceneCardProvider> sceneCardProvider;

  /**
   * Cached Secure object with no inputs. The error logger, the app session service, registered
   * device controllers and cast controllers all receive it.
   */
  private Provider<Secure> secureProvider;

  private Provider<File> sessionInfoFileProvider;

  /**
   * Not cached; a new StoreFileController per get(). It knows every model file path and both
   * download directories, and only the account controller takes it.
   */
  private Provider<StoreFileController> storeFileControllerProvider;

  private Provider<File> userFileProvider;

  /**
   * Cached user settings, built from the store user provider, shared preferences, device storage
   * and the context.
   */
  private Provider<UserSettingsProvider> userSettingsProvider;

  /**
   * Back reference handed to each subcomponent, which reaches the parent's cached providers and
   * helper methods through it.
   */
  private final DaggerMobileApplicationComponent mobileApplicationComponent = this;

  /**
   * Modules are kept as fields because the helper methods below call module functions directly
   * instead of going through a provider.
   */
  private final StoreApplicationModule storeApplicationModule;

  private final FoundationModule foundationModule;

  private final ApplicationModule applicationModule;

  private final ApiModule apiModule;

  /**
   * StoreApiModule is passed through to initialize but not kept, because no helper method needs it
   * after the providers are built.
   */
  private DaggerMobileApplicationComponent(
      FoundationModule foundationModuleParam,
      ApplicationModule applicationModuleParam,
      ApiModule apiModuleParam,
      StoreApplicationModule storeApplicationModuleParam,
      StoreApiModule storeApiModuleParam) {
    this.storeApplicationModule = storeApplicationModuleParam;
    this.foundationModule = foundationModuleParam;
    this.applicationModule = applicationModuleParam;
    this.apiModule = apiModuleParam;
    // Providers are created only after the module fields are set; initialize itself works from the
    // parameters, not the fields.
    initialize(
        foundationModuleParam,
        applicationModuleParam,
        apiModuleParam,
        storeApplicationModuleParam,
        storeApiModuleParam);
  }

  /**
   * Entry point for building a component; see Builder for which modules are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates each provider field in dependency order. A factory's create() captures the provider
   * objects it is given at that moment, so moving a line above the assignment of one of its inputs
   * would capture a null field. For example, errorLoggerProvider needs provideApplicationProvider,
   * secureProvider and errorStateProvider, so those three are assigned first. The unchecked
   * suppression covers the raw captions downloader provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final FoundationModule foundationModuleParam,
      final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam,
      final StoreApplicationModule storeApplicationModuleParam,
      final StoreApiModule storeApiModuleParam) {
    // The application provider is created first because most later factories take it directly or
    // through the context, preferences or directory providers.
    this.provideApplicationProvider =
        FoundationModule_ProvideApplicationFactory.create(foundationModuleParam);
    // Secure and ErrorState have no inputs, so they can be built before anything that uses them.
    this.secureProvider = DoubleCheck.provider(Secure_Factory.create());
    this.errorStateProvider = DoubleCheck.provider(ErrorState_Factory.create());
    this.errorLoggerProvider =
        DoubleCheck.provider(
            ErrorLogger_Factory.create(provideApplicationProvider, secureProvider, errorStateProvider));
    // The AirplaneModeTracker provider is created inline here rather than kept in a field, so
    // nothing else in this component shares it.
    this.networkStateTrackerProvider =
        DoubleCheck.provider(
            NetworkStateTracker_Factory.create(
                provideApplicationProvider,
                errorLoggerProvider,
                errorStateProvider,
                NetworkStateTracker_AirplaneModeTracker_Factory.create()));
    this.providesSharedPreferencesProvider =
        ApplicationModule_ProvidesSharedPreferencesFactory.create(
            applicationModuleParam, provideApplicationProvider);
    this.providesContextProvider =
        FoundationModule_ProvidesContextFactory.create(
            foundationModuleParam, provideApplicationProvider);
    this.provideIsProdProvider = FoundationModule_ProvideIsProdFactory.create(foundationModuleParam);
    this.provideUserAgentProvider =
        FoundationModule_ProvideUserAgentFactory.create(foundationModuleParam);
    // One HTTP client is built here from the user agent, the error state and shared preferences;
    // all five Retrofit providers below reuse it.
    this.providesHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesHttpClientFactory.create(
                apiModuleParam,
                provideUserAgentProvider,
                errorStateProvider,
                providesSharedPreferencesProvider));
    this.providesGsonProvider =
        DoubleCheck.provider(ApiModule_ProvidesGsonFactory.create(apiModuleParam, errorLoggerProvider));
    // The connect Retrofit must exist before both connect services: the base one just below and
    // the store one further down.
    this.providesRetrofitConnectProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitConnectFactory.create(
                apiModuleParam, provideIsProdProvider, providesHttpClientProvider, providesGsonProvider));
    this.providesConnectServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesConnectServiceFactory.create(
                apiModuleParam, providesRetrofitConnectProvider));
    this.provideApplicationKeyProvider =
        FoundationModule_ProvideApplicationKeyFactory.create(foundationModuleParam);
    // The app session service pulls together context, preferences, the connect service, the
    // application key, the user agent, the logger, Secure and the application, so all of those
    // must already be assigned.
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
    this.provideUserTokenProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserTokenFactory.create(apiModuleParam, providesSharedPreferencesProvider));
    this.provideIsDebugProvider = FoundationModule_ProvideIsDebugFactory.create(foundationModuleParam);
    // ApiService gets its own LanguageProvider provider from LanguageProvider_Factory.create();
    // the analytics factory further down gets another through a separate call.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(
                apiModuleParam,
                provideAppSessionServiceProvider,
                provideUserTokenProvider,
                LanguageProvider_Factory.create(),
                provideIsDebugProvider));
    this.providesRetrofitApisProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitApisFactory.create(
                apiModuleParam, providesHttpClientProvider, providesGsonProvider));
    this.providesApiEndpointsProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesApiEndpointsFactory.create(apiModuleParam, providesRetrofitApisProvider));
    // The subscription Retrofit is the only Retrofit factory here that also takes shared
    // preferences.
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
    // The ApiCaller provider is created only after all four endpoint services it wraps are
    // assigned.
    this.provideApiCallerProvider =
        ApiModule_ProvideApiCallerFactory.create(
            apiModuleParam,
            provideApiServiceProvider,
            providesConnectServiceProvider,
            providesApiEndpointsProvider,
            providesSubscriptionServiceProvider);
    // The models directory is resolved through ApplicationModule with the error logger. The user
    // file just below, the session info file, the library file, the movie info directory and the
    // genres list file are all derived from it.
    this.modelsDirProvider =
        ApplicationModule_ModelsDirFactory.create(
            applicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    this.userFileProvider = ApplicationModule_UserFileFactory.create(applicationModuleParam, modelsDirProvider);
    this.providesCompositeDisposableProvider =
        ApplicationModule_ProvidesCompositeDisposableFactory.create(applicationModuleParam);
    this.providesFilesystemGsonProvider = ApiModule_ProvidesFilesystemGsonFactory.create(apiModuleParam);
    // The file controller is cached, so it keeps the first CompositeDisposable and filesystem Gson
    // that it receives.
    this.fileControllerProvider =
        DoubleCheck.provider(
            FileController_Factory.create(
                providesCompositeDisposableProvider,
                providesFilesystemGsonProvider,
                modelsDirProvider,
                errorLoggerProvider));
    this.sessionInfoFileProvider =
        ApplicationModule_SessionInfoFileFactory.create(applicationModuleParam, modelsDirProvider);
    // The session info provider reads and writes through the session info file and the shared file
    // controller, so both must already exist.
    this.provideConnectSessionInfoProvider =
        DoubleCheck.provider(
            ApiModule_ProvideConnectSessionInfoProviderFactory.create(
                apiModuleParam, sessionInfoFileProvider, fileControllerProvider));
    this.provideConnectSessionInfoAccessorProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvideConnectSessionInfoAccessorFactory.create(
                storeApiModuleParam, providesContextProvider, provideConnectSessionInfoProvider));
    this.providesStoreConnectServiceProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvidesStoreConnectServiceFactory.create(
                storeApiModuleParam, providesRetrofitConnectProvider));
    // The store Gson is a second, separate Gson with its own error logger input. It backs the
    // store and search Retrofits and the store file controller.
    this.providesStoreGsonProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvidesStoreGsonFactory.create(storeApiModuleParam, errorLoggerProvider));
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
    // The store API caller combines the base ApiService with the session accessor and the store
    // connect, store and search services; it is created after all five.
    this.provideStoreApiCallerProvider =
        DoubleCheck.provider(
            StoreApiModule_ProvideStoreApiCallerFactory.create(
                storeApiModuleParam,
                provideApiServiceProvider,
                provideConnectSessionInfoAccessorProvider,
                providesStoreConnectServiceProvider,
                providesStoreServiceProvider,
                providesSearchServiceProvider));
    this.libraryFileProvider =
        StoreApplicationModule_LibraryFileFactory.create(storeApplicationModuleParam, modelsDirProvider);
    this.internalDownloadsDirProvider =
        StoreApplicationModule_InternalDownloadsDirFactory.create(
            storeApplicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    this.externalDownloadsDirProvider =
        StoreApplicationModule_ExternalDownloadsDirFactory.create(
            storeApplicationModuleParam, provideApplicationProvider, errorLoggerProvider);
    // Both download directory providers must exist before the checker, which takes them as its
    // only inputs.
    this.downloadCheckerProvider =
        DownloadChecker_Factory.create(internalDownloadsDirProvider, externalDownloadsDirProvider);
    this.movieInfoDirProvider =
        StoreApplicationModule_MovieInfoDirFactory.create(
            storeApplicationModuleParam, modelsDirProvider, errorLoggerProvider);
    // The movie provider needs the store API caller, the download checker and the movie info
    // directory, so it is created after them. It is then a common input for the download, library
    // and account objects that follow.
    this.movieProvider =
        DoubleCheck.provider(
            MovieProvider_Factory.create(
                fileControllerProvider,
                errorLoggerProvider,
                provideStoreApiCallerProvider,
                downloadCheckerProvider,
                movieInfoDirProvider));
    this.providesComponentProvider =
        StoreApplicationModule_ProvidesComponentProviderFactory.create(
            storeApplicationModuleParam, provideApplicationProvider);
    // The license downloader is not cached; the download controller receives this provider along
    // with the component provider.
    this.licenseDownloaderProvider =
        LicenseDownloader_Factory.create(providesComponentProvider, movieProvider, errorLoggerProvider);
    this.providesDownloadActionFileProvider =
        StoreApplicationModule_ProvidesDownloadActionFileFactory.create(
            storeApplicationModuleParam, provideApplicationProvider);
    // The download index is cached and built from the database provider, so one index backs both
    // the helper callback and the tracker.
    this.actionFileObjectProvider =
        DoubleCheck.provider(
            StoreApplicationModule_ActionFileObjectFactory.create(
                storeApplicationModuleParam, providesDownloadActionFileProvider));
    this.downloadHelperCallbackProvider =
        DownloadHelperCallback_Factory.create(errorLoggerProvider, actionFileObjectProvider);
    this.downloadTrackerProvider =
        DoubleCheck.provider(
            DownloadTracker_Factory.create(
                providesCompositeDisposableProvider,
                movieProvider,
                actionFileObjectProvider,
                errorLoggerProvider));
    this.captionsDownloaderProvider =
        CaptionsDownloader_Factory.create(
            providesCompositeDisposableProvider,
            movieProvider,
            providesStoreServiceProvider,
            errorLoggerProvider,
            movieInfoDirProvider);
    this.providesServiceStarterProvider =
        StoreApplicationModule_ProvidesServiceStarterFactory.create(
            storeApplicationModuleParam, provideApplicationProvider);
    // The download controller brings together the license downloader, component provider, helper
    // callback, tracker, captions downloader, logger and service starter. Several of these are not
    // cached, so the controller is only as shared as this DoubleCheck makes it.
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
    // The library contents provider must follow the download controller, because it takes that
    // controller as its last input.
    this.libraryContentsProvider =
        DoubleCheck.provider(
            LibraryContentsProvider_Factory.create(
                provideStoreApiCallerProvider,
                errorLoggerProvider,
                libraryFileProvider,
                fileControllerProvider,
                movieProvider,
                downloadControllerProvider));
    // The store file controller is given every model file, both download directories and the store
    // Gson. Only the account controller receives it.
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
    // The account controller depends on the library, movie, store file, session info and download
    // providers, so it is one of the last store objects created.
    this.accountControllerProvider =
        AccountController_Factory.create(
            libraryContentsProvider,
            movieProvider,
            storeFileControllerProvider,
            provideConnectSessionInfoProvider,
            downloadControllerProvider);
    // The abstract user provider takes nine inputs, including the base ApiCaller provider and the
    // account controller, so it must come after both.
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
    // The store user provider is created after the abstract user provider because that is its only
    // non-module input.
    this.providesStoreUserProvider =
        DoubleCheck.provider(
            StoreApplicationModule_ProvidesStoreUserProviderFactory.create(
                storeApplicationModuleParam, providesAbstractUserProvider));
    this.deviceStorageProvider = DeviceStorage_Factory.create(providesContextProvider);
    this.userSettingsProvider =
        DoubleCheck.provider(
            UserSettingsProvider_Factory.create(
                providesStoreUserProvider,
                providesSharedPreferencesProvider,
                deviceStorageProvider,
                providesContextProvider));
    this.genresListFileProvider =
        StoreApplicationModule_GenresListFileFactory.create(storeApplicationModuleParam, modelsDirProvider);
    this.resourcesProvider =
        ApplicationModule_ResourcesFactory.create(applicationModuleParam, provideApplicationProvider);
    this.providesActivityManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesActivityManagerFactory.create(
                applicationModuleParam, provideApplicationProvider));
    // Device info is cached and built from resources and the cached ActivityManager. The
    // navigation controller, toolbar activities and several fragments share it.
    this.deviceInfoProvider =
        DoubleCheck.provider(DeviceInfo_Factory.create(resourcesProvider, providesActivityManagerProvider));
    this.genresListProvider =
        DoubleCheck.provider(
            GenresListProvider_Factory.create(
                provideStoreApiCallerProvider,
                fileControllerProvider,
                genresListFileProvider,
                errorLoggerProvider,
                deviceInfoProvider));
    this.iPTrackerProvider =
        DoubleCheck.provider(
            IPTracker_Factory.create(
                provideApiCallerProvider,
                providesApiEndpointsProvider,
                errorLoggerProvider,
                errorStateProvider,
                networkStateTrackerProvider));
    this.internalCachedProvider =
        DoubleCheck.provider(
            StoreApplicationModule_InternalCachedFactory.create(
                storeApplicationModuleParam, provideApplicationProvider, errorLoggerProvider));
    this.externalCachedProvider =
        DoubleCheck.provider(
            StoreApplicationModule_ExternalCachedFactory.create(
                storeApplicationModuleParam, provideApplicationProvider, errorLoggerProvider));
    this.provideStringUtilsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideStringUtilsFactory.create(
                applicationModuleParam, provideApplicationProvider));
    // This scene card provider is used only as an input to the analytics singleton below; it is
    // not cached.
    this.sceneCardProvider =
        SceneCardProvider_Factory.create(
            provideApiCallerProvider, providesConnectServiceProvider, errorLoggerProvider);
    this.adobeAnalyticsProvider =
        DoubleCheck.provider(
            AdobeAnalytics_Factory.create(
                providesAbstractUserProvider, LanguageProvider_Factory.create(), sceneCardProvider));
    this.imageLoaderProvider =
        DoubleCheck.provider(ImageLoader_Factory.create(errorLoggerProvider, resourcesProvider));
    // The group membership service reads the subscription service and the production flag; it is
    // cached and shared by login and sign-in presenters.
    this.provideGroupMembershipServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGroupMembershipServiceFactory.create(
                apiModuleParam, providesSubscriptionServiceProvider, errorLoggerProvider, provideIsProdProvider));
    this.provideGoogleHelperProvider =
        DoubleCheck.provider(
            StoreApplicationModule_ProvideGoogleHelperFactory.create(
                storeApplicationModuleParam, provideApplicationProvider, provideStringUtilsProvider));
    this.provideUserTokenProviderProvider =
        DoubleCheck.provider(ApiModule_ProvideUserTokenProviderFactory.create(apiModuleParam));
    // The user service is cached and is built from the context, the connect service, the
    // ApiService, the user token provider and the error logger.
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserServiceFactory.create(
                apiModuleParam,
                providesContextProvider,
                providesConnectServiceProvider,
                provideApiServiceProvider,
                provideUserTokenProviderProvider,
                errorLoggerProvider));
  }

  /**
   * Gets SharedPreferences straight from ApplicationModule each call, skipping
   * providesSharedPreferencesProvider; the Application is taken from FoundationModule in the same
   * way.
   */
  private SharedPreferences sharedPreferences() {
    return ApplicationModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(
        applicationModule, FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Builds a new ApiCaller on each call, the same way provideApiCallerProvider does, from the four
   * cached endpoint services.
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
   * Gets the context straight from FoundationModule on each call; spinners, device storage and
   * registered device controllers use it.
   */
  private Context context() {
    return FoundationModule_ProvidesContextFactory.providesContext(foundationModule,
        FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * No provider field exists for KeyboardManager; signup fragment injectors call this, and each
   * call asks ApplicationModule again.
   */
  private KeyboardManager keyboardManager() {
    return ApplicationModule_ProvideKeyboardManagerFactory.provideKeyboardManager(applicationModule,
        FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Asks the store application module for a ComponentProvider on each call; download pollers and
   * license downloaders built outside initialize use it.
   */
  private ComponentProvider componentProvider() {
    return StoreApplicationModule_ProvidesComponentProviderFactory.providesComponentProvider(storeApplicationModule,
        FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Builds a new DeviceStorage each call from context(); the PDP and settings presenters each get
   * their own.
   */
  private DeviceStorage deviceStorage() {
    return new DeviceStorage(context());
  }

  /**
   * Builds a new license downloader each call, with the cached movie provider and error logger.
   */
  private LicenseDownloader licenseDownloader() {
    return LicenseDownloader_Factory.newInstance(componentProvider(), movieProvider.get(), errorLoggerProvider.get());
  }

  /**
   * Calls the public directory methods below, so both download directories are resolved again on
   * every call.
   */
  private DownloadChecker downloadChecker() {
    return DownloadChecker_Factory.newInstance(internalDownloadsDir(), externalDownloadsDir());
  }

  /**
   * Each call builds a new scene card provider with a new ApiCaller; the account presenter
   * receives one built this way, not the one inside analytics.
   */
  @Override
  public SceneCardProvider sceneCardProvider() {
    return SceneCardProvider_Factory.newInstance(apiCaller(), providesConnectServiceProvider.get(),
        errorLoggerProvider.get());
  }

  /**
   * Built the same way as sceneCardProvider(), with a fresh ApiCaller and the cached connect
   * service and logger.
   */
  @Override
  public CreditCardProvider creditCardProvider() {
    return CreditCardProvider_Factory.newInstance(apiCaller(), providesConnectServiceProvider.get(),
        errorLoggerProvider.get());
  }

  /**
   * Built the same way as creditCardProvider(), with a new instance on each call.
   */
  @Override
  public GiftCardProvider giftCardProvider() {
    return GiftCardProvider_Factory.newInstance(apiCaller(), providesConnectServiceProvider.get(),
        errorLoggerProvider.get());
  }

  /**
   * Returns the cached user service, so repeated calls give the same object.
   */
  @Override
  public UserService userService() {
    return provideUserServiceProvider.get();
  }

  /**
   * Returns the cached network tracker.
   */
  @Override
  public NetworkStateTracker networkStateTracker() {
    return networkStateTrackerProvider.get();
  }

  @Override
  public UserSettingsProvider userSettingsProvider() {
    return userSettingsProvider.get();
  }

  @Override
  public GenresListProvider genresListProvider() {
    return genresListProvider.get();
  }

  /**
   * Returns the same logger instance that every object built by this component holds.
   */
  @Override
  public ErrorLogger errorLogger() {
    return errorLoggerProvider.get();
  }

  @Override
  public ErrorState errorState() {
    return errorStateProvider.get();
  }

  @Override
  public IPTracker ipTracker() {
    return iPTrackerProvider.get();
  }

  /**
   * Only the download service is injected at this level; screens are injected through
   * subcomponents.
   */
  @Override
  public void inject(StoreDownloadService service) {
    injectStoreDownloadService(service);
  }

  /**
   * Resolved again on every call through the store application module, with the cached error
   * logger passed in; nothing stores the result.
   */
  @Override
  public File internalDownloadsDir() {
    return StoreApplicationModule_InternalDownloadsDirFactory.internalDownloadsDir(storeApplicationModule,
        FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule), errorLoggerProvider.get());
  }

  /**
   * Same path as internalDownloadsDir(), but for external storage.
   */
  @Override
  public File externalDownloadsDir() {
    return StoreApplicationModule_ExternalDownloadsDirFactory.externalDownloadsDir(storeApplicationModule,
        FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule), errorLoggerProvider.get());
  }

  /**
   * Returns the cached internal cache, the same object the settings presenter receives.
   */
  @Override
  public Cache internalCache() {
    return internalCachedProvider.get();
  }

  @Override
  public Cache externalCache() {
    return externalCachedProvider.get();
  }

  /**
   * A null module fails at checkNotNull before any subcomponent exists. Each call returns a new
   * ViewSubcomponentImpl, but all of them share this component's cached objects.
   */
  @Override
  public ViewSubcomponent viewSubcomponent(ViewModule module) {
    Preconditions.checkNotNull(module);
    return new ViewSubcomponentImpl(mobileApplicationComponent, module);
  }

  /**
   * Same contract as viewSubcomponent(), but the views come from FragmentModule.
   */
  @Override
  public FragmentSubcomponent fragmentSubcomponent(FragmentModule module) {
    Preconditions.checkNotNull(module);
    return new FragmentSubcomponentImpl(mobileApplicationComponent, module);
  }

  /**
   * Both modules are checked for null, because the subcomponent takes activity views from the
   * first and fragment views from the second.
   */
  @Override
  public MobileControllerSubcomponent mobileControllerSubcomponent(
      MobileActivityModule actModule, MobileFragmentModule fragModule) {
    Preconditions.checkNotNull(actModule);
    Preconditions.checkNotNull(fragModule);
    return new MobileControllerSubcomponentImpl(mobileApplicationComponent, actModule, fragModule);
  }

  /**
   * Sets both members from cached providers, so every download service shares the movie provider
   * and user settings with the screens.
   */
  private StoreDownloadService injectStoreDownloadService(StoreDownloadService instance) {
    StoreDownloadService_MembersInjector.injectMovieProvider(instance, movieProvider.get());
    StoreDownloadService_MembersInjector.injectUserSettingsProvider(instance, userSettingsProvider.get());
    return instance;
  }

  /**
   * Collects modules before build(). Each setter rejects null at once and returns the builder for
   * chaining; calling a setter twice keeps the last module.
   */
  public static final class Builder {
    private FoundationModule foundationModule;

    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private StoreApplicationModule storeApplicationModule;

    private StoreApiModule storeApiModule;

    private Builder() {
    }

    public Builder foundationModule(FoundationModule foundationModule) {
      // checkNotNull throws on null here, so a missing module shows up at the setter rather than
      // later in build().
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
     * FoundationModule is the only required module; a default instance of each of the other four
     * is created if it was not set.
     */
    public MobileApplicationComponent build() {
      // Fails with an exception naming FoundationModule if it was never set, because the
      // application, context and build flags come only from it.
      Preconditions.checkBuilderRequirement(foundationModule, FoundationModule.class);
      // Defaults are written back into the builder's fields, so a second build() on the same
      // builder reuses those same default module instances.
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
      // Module order here has to match the constructor's parameter order.
      return new DaggerMobileApplicationComponent(
          foundationModule,
          applicationModule,
          apiModule,
          storeApplicationModule,
          storeApiModule);
    }
  }

  /**
   * Injects the MFA and signup screens, taking each view from ViewModule and everything else from
   * the parent component. A new presenter, spinner and DialogHelper are created for each inject
   * call.
   */
  private static final class ViewSubcomponentImpl implements ViewSubcomponent {
    private final ViewSubcomponentImpl viewSubcomponentImpl = this;

    private final DaggerMobileApplicationComponent mobileApplicationComponent;

    private final ViewModule viewModule;

    private ViewSubcomponentImpl(DaggerMobileApplicationComponent mobileApplicationComponent,
        ViewModule moduleParam) {
      this.mobileApplicationComponent = mobileApplicationComponent;
      this.viewModule = moduleParam;
    }

    /**
     * Each MFA presenter gets its view from ViewModule, preferences straight from the module, a
     * new ApiCaller, and the cached logger and error state.
     */
    private MfaSetupPresenter mfaSetupPresenter() {
      return new MfaSetupPresenter(
          ViewModule_MfaSetupViewFactory.mfaSetupView(viewModule),
          mobileApplicationComponent.sharedPreferences(),
          mobileApplicationComponent.errorLoggerProvider.get(),
          mobileApplicationComponent.apiCaller(),
          mobileApplicationComponent.errorStateProvider.get());
    }

    /**
     * A new Spinner each call, built on the application context.
     */
    private Spinner spinner() {
      return Spinner_Factory.newInstance(mobileApplicationComponent.context());
    }

    /**
     * The same presenter type serves both the contact verification fragment and the contact
     * verification challenge fragment.
     */
    private MfaContactNumberEnrollPresenter mfaContactNumberEnrollPresenter() {
      return new MfaContactNumberEnrollPresenter(
          ViewModule_MfaContactNumberEnrollViewFactory.mfaContactNumberEnrollView(viewModule),
          mobileApplicationComponent.sharedPreferences(),
          mobileApplicationComponent.errorLoggerProvider.get(),
          mobileApplicationComponent.apiCaller(),
          mobileApplicationComponent.errorStateProvider.get());
    }

    private MfaCodeVerificationPresenter mfaCodeVerificationPresenter() {
      return new MfaCodeVerificationPresenter(
          ViewModule_MfaCodeVerificationViewFactory.mfaCodeVerificationView(viewModule),
          mobileApplicationComponent.sharedPreferences(),
          mobileApplicationComponent.errorLoggerProvider.get(),
          mobileApplicationComponent.apiCaller(),
          mobileApplicationComponent.errorStateProvider.get());
    }

    private MfaChallengePresenter mfaChallengePresenter() {
      return new MfaChallengePresenter(
          ViewModule_MfaChallengeViewFactory.mfaChallengeView(viewModule),
          mobileApplicationComponent.sharedPreferences(),
          mobileApplicationComponent.errorLoggerProvider.get(),
          mobileApplicationComponent.apiCaller(),
          mobileApplicationComponent.errorStateProvider.get());
    }

    /**
     * Name and email presenters need only the cached StringUtils and their views.
     */
    private SignupNamePresenter signupNamePresenter() {
      return new SignupNamePresenter(mobileApplicationComponent.provideStringUtilsProvider.get(), ViewModule_SignupNameViewFactory.signupNameView(viewModule));
    }

    private SignupEmailPresenter signupEmailPresenter() {
      return new SignupEmailPresenter(mobileApplicationComponent.provideStringUtilsProvider.get(), ViewModule_SignupEmailViewFactory.signupEmailView(viewModule));
    }

    /**
     * The password presenter also needs the connect service and the ApiService, both cached in the
     * parent.
     */
    private SignupPasswordPresenter signupPasswordPresenter() {
      return new SignupPasswordPresenter(
          mobileApplicationComponent.provideStringUtilsProvider.get(),
          ViewModule_SignupPasswordViewFactory.signupPasswordView(viewModule),
          mobileApplicationComponent.providesConnectServiceProvider.get(),
          mobileApplicationComponent.provideApiServiceProvider.get(),
          mobileApplicationComponent.errorLoggerProvider.get());
    }

    /**
     * A new UtilityProvider with its own ApiCaller; only the terms presenter uses it.
     */
    private UtilityProvider utilityProvider() {
      return UtilityProvider_Factory.newInstance(mobileApplicationComponent.apiCaller());
    }

    private SignupTermsAndConditionPresenter signupTermsAndConditionPresenter() {
      return new SignupTermsAndConditionPresenter(mobileApplicationComponent.provideStringUtilsProvider.get(), ViewModule_SignupTermsAndConditionViewFactory.signupTermsAndConditionView(viewModule), utilityProvider());
    }

    /**
     * Each inject method forwards to a private helper that sets the members and returns the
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
     * The presenter is set first, then a new spinner and a new DialogHelper.
     */
    private MfaSetupFragment injectMfaSetupFragment(MfaSetupFragment instance) {
      MfaSetupFragment_MembersInjector.injectPresenter(instance, mfaSetupPresenter());
      MfaSetupFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaSetupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * Only the presenter is set for this fragment; unlike the challenge variant, it gets no
     * spinner or DialogHelper.
     */
    private MfaContactVerificationFragment injectMfaContactVerificationFragment(
        MfaContactVerificationFragment instance) {
      MfaContactVerificationFragment_MembersInjector.injectPresenter(instance, mfaContactNumberEnrollPresenter());
      return instance;
    }

    private MfaCodeVerificationFragment injectMfaCodeVerificationFragment(
        MfaCodeVerificationFragment instance) {
      MfaCodeVerificationFragment_MembersInjector.injectPresenter(instance, mfaCodeVerificationPresenter());
      return instance;
    }

    private MfaChallengeFragment injectMfaChallengeFragment(MfaChallengeFragment instance) {
      MfaChallengeFragment_MembersInjector.injectPresenter(instance, mfaChallengePresenter());
      MfaChallengeFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * Gets a contact number enrollment presenter like MfaContactVerificationFragment, plus a
     * spinner and DialogHelper.
     */
    private MfaContactVerificationChallengeFragment injectMfaContactVerificationChallengeFragment(
        MfaContactVerificationChallengeFragment instance) {
      MfaContactVerificationChallengeFragment_MembersInjector.injectPresenter(instance, mfaContactNumberEnrollPresenter());
      MfaContactVerificationChallengeFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaContactVerificationChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * The DialogHelper is set through SignupFragment's injector, which fills the members of the
     * base class, before the subclass's own members.
     */
    private SignupNameFragment injectSignupNameFragment(SignupNameFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupNameFragment_MembersInjector.injectPresenter(instance, signupNamePresenter());
      SignupNameFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      return instance;
    }

    private SignupEmailFragment injectSignupEmailFragment(SignupEmailFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupEmailFragment_MembersInjector.injectPresenter(instance, signupEmailPresenter());
      SignupEmailFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      return instance;
    }

    private SignupPasswordFragment injectSignupPasswordFragment(
        SignupPasswordFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupPasswordFragment_MembersInjector.injectPresenter(instance, signupPasswordPresenter());
      SignupPasswordFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      SignupPasswordFragment_MembersInjector.injectSpinner(instance, spinner());
      // The password fragment alone among the signup fragments also gets a spinner and a drawable
      // helper from ApplicationModule.
      SignupPasswordFragment_MembersInjector.injectDrawableHelper(instance, ApplicationModule_ProvideDrawableHelperFactory.provideDrawableHelper(mobileApplicationComponent.applicationModule));
      return instance;
    }

    private SingupTermsAndConditionFragment injectSingupTermsAndConditionFragment(
        SingupTermsAndConditionFragment instance) {
      SingupTermsAndConditionFragment_MembersInjector.injectPresenter(instance, signupTermsAndConditionPresenter());
      SingupTermsAndConditionFragment_MembersInjector.injectSpinner(instance, spinner());
      SingupTermsAndConditionFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }
  }

  /**
   * Same wiring as ViewSubcomponentImpl, except that each view is taken from FragmentModule, so
   * the two classes produce the same presenters for different view sources.
   */
  private static final class FragmentSubcomponentImpl implements FragmentSubcomponent {
    private final FragmentSubcomponentImpl fragmentSubcomponentImpl = this;

    private final DaggerMobileApplicationComponent mobileApplicationComponent;

    private final FragmentModule fragmentModule;

    private FragmentSubcomponentImpl(DaggerMobileApplicationComponent mobileApplicationComponent,
        FragmentModule moduleParam) {
      this.mobileApplicationComponent = mobileApplicationComponent;
      this.fragmentModule = moduleParam;
    }

    /**
     * Same inputs as the view subcomponent's MFA setup presenter, but the view comes from
     * FragmentModule.
     */
    private MfaSetupPresenter mfaSetupPresenter() {
      return new MfaSetupPresenter(
          FragmentModule_MfaSetupViewFactory.mfaSetupView(fragmentModule),
          mobileApplicationComponent.sharedPreferences(),
          mobileApplicationComponent.errorLoggerProvider.get(),
          mobileApplicationComponent.apiCaller(),
          mobileApplicationComponent.errorStateProvider.get());
    }

    private Spinner spinner() {
      return Spinner_Factory.newInstance(mobileApplicationComponent.context());
    }

    /**
     * As in the view subcomponent, this presenter type is shared by both contact verification
     * fragments.
     */
    private MfaContactNumberEnrollPresenter mfaContactNumberEnrollPresenter() {
      return new MfaContactNumberEnrollPresenter(
          FragmentModule_MfaContactNumberEnrollViewFactory.mfaContactNumberEnrollView(fragmentModule),
          mobileApplicationComponent.sharedPreferences(),
          mobileApplicationComponent.errorLoggerProvider.get(),
          mobileApplicationComponent.apiCaller(),
          mobileApplicationComponent.errorStateProvider.get());
    }

    private MfaCodeVerificationPresenter mfaCodeVerificationPresenter() {
      return new MfaCodeVerificationPresenter(
          FragmentModule_MfaCodeVerificationViewFactory.mfaCodeVerificationView(fragmentModule),
          mobileApplicationComponent.sharedPreferences(),
          mobileApplicationComponent.errorLoggerProvider.get(),
          mobileApplicationComponent.apiCaller(),
          mobileApplicationComponent.errorStateProvider.get());
    }

    private MfaChallengePresenter mfaChallengePresenter() {
      return new MfaChallengePresenter(
          FragmentModule_MfaChallengeViewFactory.mfaChallengeView(fragmentModule),
          mobileApplicationComponent.sharedPreferences(),
          mobileApplicationComponent.errorLoggerProvider.get(),
          mobileApplicationComponent.apiCaller(),
          mobileApplicationComponent.errorStateProvider.get());
    }

    private SignupNamePresenter signupNamePresenter() {
      return new SignupNamePresenter(mobileApplicationComponent.provideStringUtilsProvider.get(), FragmentModule_SignupNameViewFactory.signupNameView(fragmentModule));
    }

    private SignupEmailPresenter signupEmailPresenter() {
      return new SignupEmailPresenter(mobileApplicationComponent.provideStringUtilsProvider.get(), FragmentModule_SignupEmailViewFactory.signupEmailView(fragmentModule));
    }

    private SignupPasswordPresenter signupPasswordPresenter() {
      return new SignupPasswordPresenter(
          mobileApplicationComponent.provideStringUtilsProvider.get(),
          FragmentModule_SignupPasswordViewFactory.signupPasswordView(fragmentModule),
          mobileApplicationComponent.providesConnectServiceProvider.get(),
          mobileApplicationComponent.provideApiServiceProvider.get(),
          mobileApplicationComponent.errorLoggerProvider.get());
    }

    private UtilityProvider utilityProvider() {
      return UtilityProvider_Factory.newInstance(mobileApplicationComponent.apiCaller());
    }

    /**
     * The terms presenter gets a new UtilityProvider, and with it a new ApiCaller, on each call.
     */
    private SignupTermsAndConditionPresenter signupTermsAndConditionPresenter() {
      return new SignupTermsAndConditionPresenter(mobileApplicationComponent.provideStringUtilsProvider.get(), FragmentModule_SignupTermsAndConditionViewFactory.signupTermsAndConditionView(fragmentModule), utilityProvider());
    }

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
     * A new presenter, spinner and DialogHelper for each injected fragment.
     */
    private MfaSetupFragment injectMfaSetupFragment(MfaSetupFragment instance) {
      MfaSetupFragment_MembersInjector.injectPresenter(instance, mfaSetupPresenter());
      MfaSetupFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaSetupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * Presenter only, matching the view subcomponent's handling of this fragment.
     */
    private MfaContactVerificationFragment injectMfaContactVerificationFragment(
        MfaContactVerificationFragment instance) {
      MfaContactVerificationFragment_MembersInjector.injectPresenter(instance, mfaContactNumberEnrollPresenter());
      return instance;
    }

    private MfaCodeVerificationFragment injectMfaCodeVerificationFragment(
        MfaCodeVerificationFragment instance) {
      MfaCodeVerificationFragment_MembersInjector.injectPresenter(instance, mfaCodeVerificationPresenter());
      return instance;
    }

    private MfaChallengeFragment injectMfaChallengeFragment(MfaChallengeFragment instance) {
      MfaChallengeFragment_MembersInjector.injectPresenter(instance, mfaChallengePresenter());
      MfaChallengeFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    private MfaContactVerificationChallengeFragment injectMfaContactVerificationChallengeFragment(
        MfaContactVerificationChallengeFragment instance) {
      MfaContactVerificationChallengeFragment_MembersInjector.injectPresenter(instance, mfaContactNumberEnrollPresenter());
      MfaContactVerificationChallengeFragment_MembersInjector.injectSpinner(instance, spinner());
      MfaContactVerificationChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * Base class members are set before the subclass members here too.
     */
    private SignupNameFragment injectSignupNameFragment(SignupNameFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupNameFragment_MembersInjector.injectPresenter(instance, signupNamePresenter());
      SignupNameFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      return instance;
    }

    private SignupEmailFragment injectSignupEmailFragment(SignupEmailFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupEmailFragment_MembersInjector.injectPresenter(instance, signupEmailPresenter());
      SignupEmailFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      return instance;
    }

    /**
     * Also sets a spinner and a drawable helper, as the view subcomponent does.
     */
    private SignupPasswordFragment injectSignupPasswordFragment(
        SignupPasswordFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupPasswordFragment_MembersInjector.injectPresenter(instance, signupPasswordPresenter());
      SignupPasswordFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      SignupPasswordFragment_MembersInjector.injectSpinner(instance, spinner());
      SignupPasswordFragment_MembersInjector.injectDrawableHelper(instance, ApplicationModule_ProvideDrawableHelperFactory.provideDrawableHelper(mobileApplicationComponent.applicationModule));
      return instance;
    }

    private SingupTermsAndConditionFragment injectSingupTermsAndConditionFragment(
        SingupTermsAndConditionFragment instance) {
      SingupTermsAndConditionFragment_MembersInjector.injectPresenter(instance, signupTermsAndConditionPresenter());
      SingupTermsAndConditionFragment_MembersInjector.injectSpinner(instance, spinner());
      SingupTermsAndConditionFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }
  }

  /**
   * Injects the mobile activities and fragments. Views and Android objects come from
   * MobileActivityModule or MobileFragmentModule, and shared services come from the parent. Most
   * helpers create a new object per call, so two presenters built in one inject each get their own
   * registered device controller, download poller, order controller or cast controller.
   */
  private static final class MobileControllerSubcomponentImpl implements MobileControllerSubcomponent {
    private final MobileControllerSubcomponentImpl mobileControllerSubcomponentImpl = this;

    private final DaggerMobileApplicationComponent mobileApplicationComponent;

    private final MobileActivityModule mobileActivityModule;

    private final MobileFragmentModule mobileFragmentModule;

    private MobileControllerSubcomponentImpl(DaggerMobileApplicationComponent mobileApplicationComponent,
        MobileActivityModule actModuleParam, MobileFragmentModule fragModuleParam) {
      this.mobileApplicationComponent = mobileApplicationComponent;
      this.mobileActivityModule = actModuleParam;
      this.mobileFragmentModule = fragModuleParam;
    }

    /**
     * The pager adapter is built on the activity's FragmentManager from the activity module; here
     * it is typed only as Object.
     */
    private Object navigationPagerAdapter() {
      return NavigationPagerAdapter_Factory.newInstance(ActivityModule_FragmentManagerFactory.fragmentManager(mobileActivityModule));
    }

    /**
     * The bottom navigation adapter is made by the activity module from the activity it holds.
     */
    private AHBottomNavigationAdapter aHBottomNavigationAdapter() {
      return MobileActivityModule_ProvidesNavigationAdapterFactory.providesNavigationAdapter(mobileActivityModule,
          ActivityModule_ActivityFactory.activity(mobileActivityModule));
    }

    /**
     * Each navigation controller gets a new pager adapter and navigation adapter, the activity and
     * the cached device info.
     */
    private NavigationController navigationController() {
      return NavigationController_Factory.newInstance(
          navigationPagerAdapter(),
          aHBottomNavigationAdapter(),
          ActivityModule_ActivityFactory.activity(mobileActivityModule),
          mobileApplicationComponent.deviceInfoProvider.get());
    }

    /**
     * A new controller per call, built from cached Secure, the context, the store API caller, the
     * store user provider and the logger.
     */
    private RegisteredDeviceController registeredDeviceController() {
      return new RegisteredDeviceController(
          mobileApplicationComponent.secureProvider.get(),
          mobileApplicationComponent.context(),
          mobileApplicationComponent.provideStoreApiCallerProvider.get(),
          mobileApplicationComponent.providesStoreUserProvider.get(),
          mobileApplicationComponent.errorLoggerProvider.get());
    }

    /**
     * A new SearchResults per call around the cached movie provider, so the text search and genre
     * search presenters keep separate results.
     */
    private SearchResults searchResults() {
      return new SearchResults(mobileApplicationComponent.movieProvider.get());
    }

    /**
     * Search results are bound to the main view from the activity module and to the cached network
     * tracker.
     */
    private TextSearchPresenter textSearchPresenter() {
      return TextSearchPresenter_Factory.newInstance(
          searchResults(),
          mobileApplicationComponent.provideStoreApiCallerProvider.get(),
          MobileActivityModule_MainViewFactory.mainView(mobileActivityModule),
          mobileApplicationComponent.networkStateTrackerProvider.get());
    }

    private FteAdapter fteAdapter() {
      return FteAdapter_Factory.newInstance(ActivityModule_ActivityFactory.activity(mobileActivityModule));
    }

    /**
     * A new poller per call; the PDP presenter and the library adapter each receive their own.
     */
    private DownloadPoller downloadPoller() {
      return new DownloadPoller(mobileApplicationComponent.componentProvider(), mobileApplicationComponent.movieProvider.get());
    }

    /**
     * A new OrderController per call over the cached store API caller; PDP and checkout each get
     * one.
     */
    private OrderController orderController() {
      return OrderController_Factory.newInstance(mobileApplicationComponent.provideStoreApiCallerProvider.get());
    }

    /**
     * The activity module builds the cast controller from a new CastContextProvider, a new
     * LanguageProvider and cached user, session and Secure objects. The PDP and video presenters
     * each call this, so each gets its own controller.
     */
    private CastController castController() {
      return MobileActivityModule_ProvidesCastControllerFactory.providesCastController(mobileActivityModule, new CastContextProvider(), mobileApplicationComponent.errorLoggerProvider.get(), new LanguageProvider(), mobileApplicationComponent.providesStoreUserProvider.get(), mobileApplicationComponent.provideAppSessionServiceProvider.get(), mobileApplicationComponent.secureProvider.get());
    }

    /**
     * The PDP presenter takes sixteen inputs. The CompositeDisposable comes straight from
     * ApplicationModule, and the poller, order controller, registered device controller, device
     * storage, cast controller and download checker are all built fresh here. The rest come from
     * cached providers.
     */
    private PDPPresenter pDPPresenter() {
      return PDPPresenter_Factory.newInstance(ApplicationModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(mobileApplicationComponent.applicationModule), MobileActivityModule_PdpViewFactory.pdpView(mobileActivityModule), mobileApplicationComponent.downloadControllerProvider.get(), downloadPoller(), orderController(), mobileApplicationComponent.provideStoreApiCallerProvider.get(), mobileApplicationComponent.errorLoggerProvider.get(), mobileApplicationComponent.movieProvider.get(), registeredDeviceController(), mobileApplicationComponent.deviceStorage(), mobileApplicationComponent.providesStoreUserProvider.get(), mobileApplicationComponent.userSettingsProvider.get(), mobileApplicationComponent.networkStateTrackerProvider.get(), castController(), mobileApplicationComponent.deviceInfoProvider.get(), mobileApplicationComponent.downloadChecker());
    }

    /**
     * A new Spinner per call on the application context.
     */
    private Spinner spinner() {
      return Spinner_Factory.newInstance(mobileApplicationComponent.context());
    }

    /**
     * The login presenter gets the login view, its own registered device controller, a new
     * ApiCaller and fresh preferences, plus cached user and group membership services.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(MobileActivityModule_LoginViewFactory.loginView(mobileActivityModule), registeredDeviceController(), mobileApplicationComponent.providesStoreUserProvider.get(), mobileApplicationComponent.apiCaller(), mobileApplicationComponent.provideGroupMembershipServiceProvider.get(), mobileApplicationComponent.errorLoggerProvider.get(), mobileApplicationComponent.sharedPreferences());
    }

    /**
     * The video presenter gets its own cast controller, and a CompositeDisposable straight from
     * ApplicationModule.
     */
    private VideoPlayerPresenter videoPlayerPresenter() {
      return VideoPlayerPresenter_Factory.newInstance(ApplicationModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(mobileApplicationComponent.applicationModule), MobileActivityModule_VideoPlayerViewFactory.videoPlayerView(mobileActivityModule), castController(), mobileApplicationComponent.provideStoreApiCallerProvider.get(), mobileApplicationComponent.movieProvider.get(), mobileApplicationComponent.userSettingsProvider.get(), mobileApplicationComponent.networkStateTrackerProvider.get(), mobileApplicationComponent.errorLoggerProvider.get());
    }

    /**
     * The gesture detector is built around a DoubleTapGestureListener created inside this call;
     * injectVideoPlayerActivity separately sets another listener instance on the activity.
     */
    private GestureDetectorCompat gestureDetectorCompat() {
      return MobileActivityModule_ProvidesGestureDetectorFactory.providesGestureDetector(mobileActivityModule, ActivityModule_ActivityFactory.activity(mobileActivityModule), DoubleTapGestureListener_Factory.newInstance());
    }

    private VideoAnalyticsListener videoAnalyticsListener() {
      return new VideoAnalyticsListener(mobileApplicationComponent.errorLoggerProvider.get());
    }

    /**
     * The explore presenter gets fresh preferences and a CompositeDisposable straight from the
     * modules, plus cached API caller, tracker, logger and device info.
     */
    private ExplorePresenter explorePresenter() {
      return ExplorePresenter_Factory.newInstance(ApplicationModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(mobileApplicationComponent.applicationModule), mobileApplicationComponent.provideStoreApiCallerProvider.get(), mobileApplicationComponent.networkStateTrackerProvider.get(), mobileApplicationComponent.sharedPreferences(), mobileApplicationComponent.errorLoggerProvider.get(), mobileApplicationComponent.deviceInfoProvider.get());
    }

    /**
     * The modules adapter is built on the explore component that the fragment module supplies.
     */
    private Object exploreModulesAdapter() {
      return ExploreModulesAdapter_Factory.newInstance(MobileFragmentModule_ExploreComponentFactory.exploreComponent(mobileFragmentModule));
    }

    /**
     * Uses the same genres view as genresPresenter and its own SearchResults.
     */
    private GenreSearchPresenter genreSearchPresenter() {
      return GenreSearchPresenter_Factory.newInstance(searchResults(), mobileApplicationComponent.provideStoreApiCallerProvider.get(), MobileFragmentModule_GenresViewFactory.genresView(mobileFragmentModule));
    }

    /**
     * Each genres presenter builds its own genre search presenter through genreSearchPresenter(),
     * so both presenters point at the same genres view.
     */
    private GenresPresenter genresPresenter() {
      return new GenresPresenter(ApplicationModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(mobileApplicationComponent.applicationModule), MobileFragmentModule_GenresViewFactory.genresView(mobileFragmentModule), mobileApplicationComponent.genresListProvider.get(), genreSearchPresenter(), mobileApplicationComponent.userSettingsProvider.get(), mobileApplicationComponent.networkStateTrackerProvider.get());
    }

    /**
     * The scene card provider comes from the parent's public method, so it is a new instance with
     * its own ApiCaller, not the one held by analytics.
     */
    private AccountPresenter accountPresenter() {
      return AccountPresenter_Factory.newInstance(ApplicationModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(mobileApplicationComponent.applicationModule), MobileFragmentModule_AccountViewFactory.accountView(mobileFragmentModule), mobileApplicationComponent.providesStoreUserProvider.get(), mobileApplicationComponent.sceneCardProvider(), new LanguageProvider(), registeredDeviceController(), mobileApplicationComponent.provideGoogleHelperProvider.get());
    }

    private LibraryPresenter libraryPresenter() {
      return LibraryPresenter_Factory.newInstance(ApplicationModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(mobileApplicationComponent.applicationModule), MobileFragmentModule_LibraryViewFactory.libraryView(mobileFragmentModule), mobileApplicationComponent.libraryContentsProvider.get(), mobileApplicationComponent.networkStateTrackerProvider.get(), registeredDeviceController(), mobileApplicationComponent.providesStoreUserProvider.get());
    }

    /**
     * The library adapter gets the library view, a new download poller and the cached logger.
     */
    private Object libraryAdapter() {
      return LibraryAdapter_Factory.newInstance(MobileFragmentModule_LibraryViewFactory.libraryView(mobileFragmentModule), downloadPoller(), mobileApplicationComponent.errorLoggerProvider.get());
    }

    /**
     * The checkout presenter gets its own order controller and a new MaskedCardNumberProvider,
     * plus cached library, user, movie and logger objects.
     */
    private CheckoutPresenter checkoutPresenter() {
      return CheckoutPresenter_Factory.newInstance(orderController(), MobileActivityModule_CheckoutViewFactory.checkoutView(mobileActivityModule), new MaskedCardNumberProvider(), mobileApplicationComponent.libraryContentsProvider.get(), mobileApplicationComponent.providesStoreUserProvider.get(), mobileApplicationComponent.movieProvider.get(), mobileApplicationComponent.errorLoggerProvider.get());
    }

    private PaymentOptionsAdapter paymentOptionsAdapter() {
      return PaymentOptionsAdapter_Factory.newInstance(mobileApplicationComponent.errorLoggerProvider.get());
    }

    private SingleTextOptionAdapter singleTextOptionAdapter() {
      return SingleTextOptionAdapter_Factory.newInstance(mobileApplicationComponent.errorLoggerProvider.get());
    }

    /**
     * The settings presenter gets both ExoPlayer caches, the download controller and the library
     * provider, so it works on the same shared cached objects as the rest of the app.
     */
    private SettingsPresenter settingsPresenter() {
      return new SettingsPresenter(MobileActivityModule_SettingsViewFactory.settingsView(mobileActivityModule), mobileApplicationComponent.userSettingsProvider.get(), mobileApplicationComponent.deviceStorage(), mobileApplicationComponent.downloadControllerProvider.get(), mobileApplicationComponent.internalCachedProvider.get(), mobileApplicationComponent.externalCachedProvider.get(), mobileApplicationComponent.libraryContentsProvider.get());
    }

    /**
     * The sign-in options presenter gets its own registered device controller and the cached
     * Google helper, API, connect, user, group membership and StringUtils objects.
     */
    private SignInSignUpOptionsPresenter signInSignUpOptionsPresenter() {
      return new SignInSignUpOptionsPresenter(MobileFragmentModule_SignInSignUpOptionsViewFactory.signInSignUpOptionsView(mobileFragmentModule), mobileApplicationComponent.provideApiServiceProvider.get(), mobileApplicationComponent.providesConnectServiceProvider.get(), mobileApplicationComponent.providesStoreUserProvider.get(), mobileApplicationComponent.provideGroupMembershipServiceProvider.get(), registeredDeviceController(), mobileApplicationComponent.errorLoggerProvider.get(), mobileApplicationComponent.provideGoogleHelperProvider.get(), mobileApplicationComponent.provideStringUtilsProvider.get());
    }

    /**
     * These presenters are the store.shared signup classes, which share simple names with the
     * foundation presenters used by the other subcomponents; the full package names keep the two
     * sets apart.
     */
    private com.fenrotor.store.shared.screens.account.signup.email.SignupEmailPresenter signupEmailPresenter() {
      return new com.fenrotor.store.shared.screens.account.signup.email.SignupEmailPresenter(mobileApplicationComponent.provideStringUtilsProvider.get(), MobileFragmentModule_SignupEmailViewFactory.signupEmailView(mobileFragmentModule));
    }

    private com.fenrotor.store.shared.screens.account.signup.name.SignupNamePresenter signupNamePresenter() {
      return new com.fenrotor.store.shared.screens.account.signup.name.SignupNamePresenter(mobileApplicationComponent.provideStringUtilsProvider.get(), MobileFragmentModule_SignupNameViewFactory.signupNameView(mobileFragmentModule));
    }

    /**
     * Unlike the foundation password presenter, this one also takes the store user provider, a
     * registered device controller and the group membership service.
     */
    private com.fenrotor.store.shared.screens.account.signup.password.SignupPasswordPresenter signupPasswordPresenter() {
      return new com.fenrotor.store.shared.screens.account.signup.password.SignupPasswordPresenter(
          mobileApplicationComponent.provideStringUtilsProvider.get(),
          MobileFragmentModule_SignupPasswordViewFactory.signupPasswordView(mobileFragmentModule),
          mobileApplicationComponent.providesStoreUserProvider.get(),
          registeredDeviceController(),
          mobileApplicationComponent.providesConnectServiceProvider.get(),
          mobileApplicationComponent.provideGroupMembershipServiceProvider.get(),
          mobileApplicationComponent.provideApiServiceProvider.get(),
          mobileApplicationComponent.errorLoggerProvider.get());
    }

    /**
     * As in the other subcomponents, each inject method forwards to a private helper.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(ToolbarActivity activity) {
      injectToolbarActivity(activity);
    }

    @Override
    public void inject(FteActivity activity) {
      injectFteActivity(activity);
    }

    @Override
    public void inject(PDPActivity activity) {
      injectPDPActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(VideoPlayerActivity activity) {
      injectVideoPlayerActivity(activity);
    }

    @Override
    public void inject(ExploreFragment fragment) {
      injectExploreFragment(fragment);
    }

    @Override
    public void inject(GenresFragment fragment) {
      injectGenresFragment(fragment);
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }

    @Override
    public void inject(LibraryFragment fragment) {
      injectLibraryFragment(fragment);
    }

    @Override
    public void inject(CheckoutActivity activity) {
      injectCheckoutActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(AccountManagementActivity activity) {
      injectAccountManagementActivity(activity);
    }

    @Override
    public void inject(SignInSignUpOptionsFragment fragment) {
      injectSignInSignUpOptionsFragment(fragment);
    }

    @Override
    public void inject(com.fenrotor.store.android.screens.account.SignupEmailFragment fragment) {
      injectSignupEmailFragment(fragment);
    }

    @Override
    public void inject(com.fenrotor.store.android.screens.account.SignupNameFragment fragment) {
      injectSignupNameFragment(fragment);
    }

    @Override
    public void inject(com.fenrotor.store.android.screens.account.SignupPasswordFragment fragment) {
      injectSignupPasswordFragment(fragment);
    }

    /**
     * This fragment type is accepted but no members are set on it.
     */
    @Override
    public void inject(SignupVerifyEmailFragment fragment) {
    }

    /**
     * ToolbarActivity members are set first, then MainActivity's own. Analytics is set through
     * both injectors, and both calls return the same cached instance.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      MainActivity_MembersInjector.injectNavigationController(instance, navigationController());
      MainActivity_MembersInjector.injectRegisteredDeviceController(instance, registeredDeviceController());
      MainActivity_MembersInjector.injectSearchPresenter(instance, textSearchPresenter());
      MainActivity_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      MainActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * Sets only the four members shared by every toolbar activity.
     */
    private ToolbarActivity injectToolbarActivity(ToolbarActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      return instance;
    }

    private FteActivity injectFteActivity(FteActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      FteActivity_MembersInjector.injectFteAdapter(instance, fteAdapter());
      // The FTE activity gets a new adapter on the current activity and a new transformer.
      FteActivity_MembersInjector.injectFteTransformer(instance, FteTransformer_Factory.newInstance());
      return instance;
    }

    /**
     * The PDP activity gets the four toolbar members, then its own. Device info and shared
     * preferences are set a second time by the PDP injector; the device info is the same cached
     * object, while preferences are asked from the module again.
     */
    private PDPActivity injectPDPActivity(PDPActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      PDPActivity_MembersInjector.injectPresenter(instance, pDPPresenter());
      PDPActivity_MembersInjector.injectImageLoader(instance, mobileApplicationComponent.imageLoaderProvider.get());
      PDPActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      PDPActivity_MembersInjector.injectSpinner(instance, spinner());
      PDPActivity_MembersInjector.injectRelatedTitlesAdapter(instance, RelatedTitlesAdapter_Factory.newInstance());
      PDPActivity_MembersInjector.injectPurchaseOptionsAdapter(instance, new PurchaseOptionsAdapter());
      PDPActivity_MembersInjector.injectAnimationHelper(instance, AnimationHelper_Factory.newInstance());
      PDPActivity_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      PDPActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      // The notification service comes from the activity module.
      PDPActivity_MembersInjector.injectNotify(instance, MobileActivityModule_ProvideNotificationServiceFactory.provideNotificationService(mobileActivityModule));
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      // The login activity gets a ConstraintSet supplied by the activity module, next to its
      // presenter, spinner and DialogHelper.
      LoginActivity_MembersInjector.injectConstraintSet(instance, MobileActivityModule_ProvidesConstraintSetFactory.providesConstraintSet(mobileActivityModule));
      LoginActivity_MembersInjector.injectSpinner(instance, spinner());
      LoginActivity_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * The video player gets the cached movie provider and download controller, a new license
     * downloader, a presenter with its own cast controller, and several new helper objects.
     */
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      VideoPlayerActivity_MembersInjector.injectMovieProvider(instance, mobileApplicationComponent.movieProvider.get());
      VideoPlayerActivity_MembersInjector.injectPresenter(instance, videoPlayerPresenter());
      VideoPlayerActivity_MembersInjector.injectDownloadController(instance, mobileApplicationComponent.downloadControllerProvider.get());
      VideoPlayerActivity_MembersInjector.injectLicenseDownloader(instance, mobileApplicationComponent.licenseDownloader());
      VideoPlayerActivity_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      VideoPlayerActivity_MembersInjector.injectErrorLogger(instance, mobileApplicationComponent.errorLoggerProvider.get());
      VideoPlayerActivity_MembersInjector.injectPlayerListener(instance, PlayerListener_Factory.newInstance());
      VideoPlayerActivity_MembersInjector.injectGestureDetector(instance, gestureDetectorCompat());
      VideoPlayerActivity_MembersInjector.injectDoubleTapListener(instance, DoubleTapGestureListener_Factory.newInstance());
      VideoPlayerActivity_MembersInjector.injectAnalyticsListener(instance, videoAnalyticsListener());
      // A new CastContextProvider, separate from the one used to build the presenter's cast
      // controller.
      VideoPlayerActivity_MembersInjector.injectCastContextProvider(instance, new CastContextProvider());
      return instance;
    }

    /**
     * Content fragments first get analytics, preferences and the user provider through
     * ContentFragment's injector, then their own members.
     */
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ContentFragment_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ContentFragment_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ContentFragment_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      ExploreFragment_MembersInjector.injectPresenter(instance, explorePresenter());
      ExploreFragment_MembersInjector.injectModulesAdapter(instance, exploreModulesAdapter());
      return instance;
    }

    /**
     * The genres fragment gets a presenter that holds its own genre search presenter, a new list
     * adapter and animation helper, a spinner, and the cached image loader and device info.
     */
    private GenresFragment injectGenresFragment(GenresFragment instance) {
      ContentFragment_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ContentFragment_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ContentFragment_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      GenresFragment_MembersInjector.injectPresenter(instance, genresPresenter());
      GenresFragment_MembersInjector.injectGenresListAdapter(instance, GenresListAdapter_Factory.newInstance());
      GenresFragment_MembersInjector.injectImageLoader(instance, mobileApplicationComponent.imageLoaderProvider.get());
      GenresFragment_MembersInjector.injectAnimationHelper(instance, AnimationHelper_Factory.newInstance());
      GenresFragment_MembersInjector.injectSpinner(instance, spinner());
      GenresFragment_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      return instance;
    }

    /**
     * The account fragment gets a new account presenter, the cached image loader and device info,
     * and a DialogHelper.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      ContentFragment_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ContentFragment_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ContentFragment_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      AccountFragment_MembersInjector.injectAccountPresenter(instance, accountPresenter());
      AccountFragment_MembersInjector.injectImageLoader(instance, mobileApplicationComponent.imageLoaderProvider.get());
      AccountFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      AccountFragment_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      return instance;
    }

    /**
     * The library fragment gets a presenter and an adapter that are both tied to the same library
     * view from the fragment module.
     */
    private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
      ContentFragment_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ContentFragment_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ContentFragment_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      LibraryFragment_MembersInjector.injectPresenter(instance, libraryPresenter());
      LibraryFragment_MembersInjector.injectLibraryAdapter(instance, libraryAdapter());
      return instance;
    }

    /**
     * The checkout activity gets the toolbar members, then a spinner, presenter, payment adapter,
     * logger and DialogHelper.
     */
    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      CheckoutActivity_MembersInjector.injectSpinner(instance, spinner());
      CheckoutActivity_MembersInjector.injectPresenter(instance, checkoutPresenter());
      CheckoutActivity_MembersInjector.injectPaymentMethodAdapter(instance, paymentOptionsAdapter());
      CheckoutActivity_MembersInjector.injectErrorLogger(instance, mobileApplicationComponent.errorLoggerProvider.get());
      CheckoutActivity_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      // Each of the four option lists gets a separate SingleTextOptionAdapter from its own
      // singleTextOptionAdapter() call.
      SettingsActivity_MembersInjector.injectStreamQualityOptionsAdapter(instance, singleTextOptionAdapter());
      SettingsActivity_MembersInjector.injectDownloadQualityOptionsAdapter(instance, singleTextOptionAdapter());
      SettingsActivity_MembersInjector.injectDownloadLocationOptionsAdapter(instance, singleTextOptionAdapter());
      SettingsActivity_MembersInjector.injectDeleteAllDownloadsOptionsAdapter(instance, singleTextOptionAdapter());
      SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenter());
      SettingsActivity_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * The account management activity gets the toolbar members and a new LanguageProvider.
     */
    private AccountManagementActivity injectAccountManagementActivity(
        AccountManagementActivity instance) {
      ToolbarActivity_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      ToolbarActivity_MembersInjector.injectDeviceInfo(instance, mobileApplicationComponent.deviceInfoProvider.get());
      ToolbarActivity_MembersInjector.injectSharedPreferences(instance, mobileApplicationComponent.sharedPreferences());
      ToolbarActivity_MembersInjector.injectUserProvider(instance, mobileApplicationComponent.providesAbstractUserProvider.get());
      AccountManagementActivity_MembersInjector.injectLanguageProvider(instance, new LanguageProvider());
      return instance;
    }

    /**
     * The Google helper set here is the same cached instance the presenter received.
     */
    private SignInSignUpOptionsFragment injectSignInSignUpOptionsFragment(
        SignInSignUpOptionsFragment instance) {
      SignInSignUpOptionsFragment_MembersInjector.injectPresenter(instance, signInSignUpOptionsPresenter());
      SignInSignUpOptionsFragment_MembersInjector.injectGoogleHelper(instance, mobileApplicationComponent.provideGoogleHelperProvider.get());
      SignInSignUpOptionsFragment_MembersInjector.injectSpinner(instance, spinner());
      SignInSignUpOptionsFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * The base members come from the store.shared SignupFragment injector, which also sets
     * analytics, unlike the foundation injector used by the other subcomponents.
     */
    private com.fenrotor.store.android.screens.account.SignupEmailFragment injectSignupEmailFragment(
        com.fenrotor.store.android.screens.account.SignupEmailFragment instance) {
      com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      com.fenrotor.store.android.screens.account.SignupEmailFragment_MembersInjector.injectPresenter(instance, signupEmailPresenter());
      com.fenrotor.store.android.screens.account.SignupEmailFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      return instance;
    }

    /**
     * Same pattern as the email fragment: store.shared base members first, then the presenter and
     * keyboard manager.
     */
    private com.fenrotor.store.android.screens.account.SignupNameFragment injectSignupNameFragment(
        com.fenrotor.store.android.screens.account.SignupNameFragment instance) {
      com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      com.fenrotor.store.android.screens.account.SignupNameFragment_MembersInjector.injectPresenter(instance, signupNamePresenter());
      com.fenrotor.store.android.screens.account.SignupNameFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      return instance;
    }

    /**
     * Like the foundation password fragment, this one also gets a spinner and a drawable helper
     * from ApplicationModule.
     */
    private com.fenrotor.store.android.screens.account.SignupPasswordFragment injectSignupPasswordFragment(
        com.fenrotor.store.android.screens.account.SignupPasswordFragment instance) {
      com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      com.fenrotor.store.shared.screens.account.signup.SignupFragment_MembersInjector.injectAdobeAnalytics(instance, mobileApplicationComponent.adobeAnalyticsProvider.get());
      com.fenrotor.store.android.screens.account.SignupPasswordFragment_MembersInjector.injectPresenter(instance, signupPasswordPresenter());
      com.fenrotor.store.android.screens.account.SignupPasswordFragment_MembersInjector.injectKeyboardManager(instance, mobileApplicationComponent.keyboardManager());
      com.fenrotor.store.android.screens.account.SignupPasswordFragment_MembersInjector.injectSpinner(instance, spinner());
      com.fenrotor.store.android.screens.account.SignupPasswordFragment_MembersInjector.injectDrawableHelper(instance, ApplicationModule_ProvideDrawableHelperFactory.provideDrawableHelper(mobileApplicationComponent.applicationModule));
      return instance;
    }
  }
}
