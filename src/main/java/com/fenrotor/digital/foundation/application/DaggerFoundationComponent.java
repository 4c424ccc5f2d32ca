/*
 * Builds the dependency graph for the multi-factor authentication and signup screens and injects
 * it into their fragments. Builder collects three modules, and the private constructor stores them
 * and runs initialize once. Initialize chains providers for shared services such as error state,
 * secure storage, error logging, the HTTP client, JSON parsing, three Retrofit instances, their
 * endpoints, the session, the user token and string utilities. Providers wrapped in DoubleCheck
 * create their object on the first get and reuse it for the component's lifetime. The others call
 * their module each time. Two inner subcomponents read these providers to give each fragment a
 * fresh presenter plus, per screen, a spinner, dialog helper, keyboard manager or drawable helper.
 */
package com.fenrotor.digital.foundation.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.api.ApiEndpoints;
import com.fenrotor.digital.foundation.api.ApiModule;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideApiCallerFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideApiServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideAppSessionServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvideUserTokenFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesApiEndpointsFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesConnectServiceFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesGsonFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesHttpClientFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesRetrofitApisFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesRetrofitConnectFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesRetrofitSubscriptionFactory;
import com.fenrotor.digital.foundation.api.ApiModule_ProvidesSubscriptionServiceFactory;
import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.api.SubscriptionEndpoints;
import com.fenrotor.digital.foundation.models.api.utility.UtilityProvider;
import com.fenrotor.digital.foundation.models.api.utility.UtilityProvider_Factory;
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
import com.fenrotor.digital.foundation.util.KeyboardManager;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.digital.foundation.util.Secure_Factory;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.fenrotor.digital.foundation.util.UserToken;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements FoundationComponent. Instances can only come from builder(), because the constructor
 * is private.
 */
public final class DaggerFoundationComponent implements FoundationComponent {
  /**
   * The three module fields are kept so that the direct helper methods below can call module
   * factories without going through a provider.
   */
  private final FoundationModule foundationModule;

  private final ApplicationModule applicationModule;

  private final ApiModule apiModule;

  /**
   * Unscoped, so every get asks FoundationModule again. Many other providers take this one as
   * input.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Memoized, so ErrorLogger, the HTTP client and every MFA presenter receive the same ErrorState
   * instance.
   */
  private Provider<ErrorState> errorStateProvider;

  private Provider<Secure> secureProvider;

  private Provider<ErrorLogger> errorLoggerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Unscoped flag. It is only read when the Connect and Subscription Retrofit instances are built,
   * and because those are memoized it is read once for each.
   */
  private Provider<Boolean> provideIsProdProvider;

  private Provider<String> provideUserAgentProvider;

  /**
   * One memoized client is shared by all three Retrofit providers below.
   */
  private Provider<OkHttpClient> providesHttpClientProvider;

  private Provider<Gson> providesGsonProvider;

  /**
   * The Connect, APIs and Subscription Retrofit instances are separate singletons. Only Connect
   * and Subscription take the prod flag, and only Subscription also takes shared preferences.
   */
  private Provider<Retrofit> providesRetrofitConnectProvider;

  private Provider<ConnectEndpoints> providesConnectServiceProvider;

  /**
   * Unscoped. Only the app session service consumes it.
   */
  private Provider<String> provideApplicationKeyProvider;

  private Provider<AppSessionService> provideAppSessionServiceProvider;

  private Provider<UserToken> provideUserTokenProvider;

  /**
   * Unscoped. Only the ApiService factory consumes it.
   */
  private Provider<Boolean> provideIsDebugProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<Retrofit> providesRetrofitApisProvider;

  private Provider<ApiEndpoints> providesApiEndpointsProvider;

  private Provider<Retrofit> providesRetrofitSubscriptionProvider;

  private Provider<SubscriptionEndpoints> providesSubscriptionServiceProvider;

  private Provider<StringUtils> provideStringUtilsProvider;

  /**
   * The modules are assigned to fields for later helper calls, but initialize works from the
   * parameters, so the assignment order does not affect provider setup.
   */
  private DaggerFoundationComponent(FoundationModule foundationModuleParam,
      ApplicationModule applicationModuleParam, ApiModule apiModuleParam) {
    this.foundationModule = foundationModuleParam;
    this.applicationModule = applicationModuleParam;
    this.apiModule = apiModuleParam;
    initialize(foundationModuleParam, applicationModuleParam, apiModuleParam);
  }

  /**
   * The only public entry point for creating the component.
   */
  public static DaggerFoundationComponent.Builder builder() {
    return new DaggerFoundationComponent.Builder();
  }

  /**
   * The order of assignments matters because each factory's create() captures provider fields
   * assigned earlier. For example, the HTTP client line needs the user agent, error state and
   * shared preferences providers, and Connect Retrofit then needs the prod flag, HTTP client and
   * Gson. Moving a line above one of its inputs would capture null. No object is built here;
   * DoubleCheck defers creation to the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FoundationModule foundationModuleParam,
      final ApplicationModule applicationModuleParam, final ApiModule apiModuleParam) {
    this.provideApplicationProvider = FoundationModule_ProvideApplicationFactory.create(foundationModuleParam);
    // ErrorState and Secure must be set before ErrorLogger on the next lines, because the logger
    // factory captures both.
    this.errorStateProvider = DoubleCheck.provider(ErrorState_Factory.create());
    this.secureProvider = DoubleCheck.provider(Secure_Factory.create());
    this.errorLoggerProvider = DoubleCheck.provider(ErrorLogger_Factory.create(provideApplicationProvider, secureProvider, errorStateProvider));
    // Context and SharedPreferences are both derived from the application provider, so they are
    // unscoped and rebuilt on each get.
    this.providesContextProvider = FoundationModule_ProvidesContextFactory.create(foundationModuleParam, provideApplicationProvider);
    this.providesSharedPreferencesProvider = ApplicationModule_ProvidesSharedPreferencesFactory.create(applicationModuleParam, provideApplicationProvider);
    this.provideIsProdProvider = FoundationModule_ProvideIsProdFactory.create(foundationModuleParam);
    this.provideUserAgentProvider = FoundationModule_ProvideUserAgentFactory.create(foundationModuleParam);
    // The HTTP client is memoized, so user agent, error state and preferences are read only once,
    // at the first get.
    this.providesHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHttpClientFactory.create(apiModuleParam, provideUserAgentProvider, errorStateProvider, providesSharedPreferencesProvider));
    // Gson captures the error logger, so the logger must already be assigned.
    this.providesGsonProvider = DoubleCheck.provider(ApiModule_ProvidesGsonFactory.create(apiModuleParam, errorLoggerProvider));
    // Connect Retrofit is then turned into the memoized ConnectEndpoints on the next line. The
    // session service and the signup password presenter both use that single endpoints instance.
    this.providesRetrofitConnectProvider = DoubleCheck.provider(ApiModule_ProvidesRetrofitConnectFactory.create(apiModuleParam, provideIsProdProvider, providesHttpClientProvider, providesGsonProvider));
    this.providesConnectServiceProvider = DoubleCheck.provider(ApiModule_ProvidesConnectServiceFactory.create(apiModuleParam, providesRetrofitConnectProvider));
    this.provideApplicationKeyProvider = FoundationModule_ProvideApplicationKeyFactory.create(foundationModuleParam);
    // The session service has the widest set of inputs, so nearly everything above must exist
    // before this line. That includes the context, preferences, Connect endpoints, application
    // key, user agent, error logger, Secure and Application.
    this.provideAppSessionServiceProvider = DoubleCheck.provider(ApiModule_ProvideAppSessionServiceFactory.create(apiModuleParam, providesContextProvider, providesSharedPreferencesProvider, providesConnectServiceProvider, provideApplicationKeyProvider, provideUserAgentProvider, errorLoggerProvider, secureProvider, provideApplicationProvider));
    // The user token is memoized and read from shared preferences at its first get.
    this.provideUserTokenProvider = DoubleCheck.provider(ApiModule_ProvideUserTokenFactory.create(apiModuleParam, providesSharedPreferencesProvider));
    this.provideIsDebugProvider = FoundationModule_ProvideIsDebugFactory.create(foundationModuleParam);
    // LanguageProvider's factory is created inline rather than stored in a field, since ApiService
    // is its only consumer here.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideAppSessionServiceProvider, provideUserTokenProvider, LanguageProvider_Factory.create(), provideIsDebugProvider));
    this.providesRetrofitApisProvider = DoubleCheck.provider(ApiModule_ProvidesRetrofitApisFactory.create(apiModuleParam, providesHttpClientProvider, providesGsonProvider));
    this.providesApiEndpointsProvider = DoubleCheck.provider(ApiModule_ProvidesApiEndpointsFactory.create(apiModuleParam, providesRetrofitApisProvider));
    // Subscription Retrofit is the only Retrofit provider that also receives shared preferences.
    this.providesRetrofitSubscriptionProvider = DoubleCheck.provider(ApiModule_ProvidesRetrofitSubscriptionFactory.create(apiModuleParam, provideIsProdProvider, providesHttpClientProvider, providesGsonProvider, providesSharedPreferencesProvider));
    this.providesSubscriptionServiceProvider = DoubleCheck.provider(ApiModule_ProvidesSubscriptionServiceFactory.create(apiModuleParam, providesRetrofitSubscriptionProvider));
    // StringUtils comes from ApplicationModule and is memoized. All signup presenters share the
    // one instance.
    this.provideStringUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideStringUtilsFactory.create(applicationModuleParam, provideApplicationProvider));
  }

  @Override
  public ViewSubcomponent viewSubcomponent(ViewModule viewModule) {
    // A null module is rejected with a NullPointerException before any subcomponent is made. Every
    // call returns a new subcomponent bound to the given module.
    Preconditions.checkNotNull(viewModule);
    return new ViewSubcomponentImpl(viewModule);
  }

  @Override
  public FragmentSubcomponent fragmentSubcomponent(FragmentModule fragmentModule) {
    // Same contract as viewSubcomponent, with view instances supplied by FragmentModule instead.
    Preconditions.checkNotNull(fragmentModule);
    return new FragmentSubcomponentImpl(fragmentModule);
  }

  /**
   * This calls the module factories directly rather than the provider field. Since that provider
   * is unscoped, the result is equivalent: each call asks ApplicationModule for preferences again.
   */
  private SharedPreferences getSharedPreferences() {
    return ApplicationModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(applicationModule, FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Not memoized, so each call builds a new ApiCaller. Its four services come from memoized
   * providers, though, so every caller wraps the same ApiService, ConnectEndpoints, ApiEndpoints
   * and SubscriptionEndpoints instances.
   */
  private ApiCaller getApiCaller() {
    return ApiModule_ProvideApiCallerFactory.provideApiCaller(apiModule, provideApiServiceProvider.get(), providesConnectServiceProvider.get(), providesApiEndpointsProvider.get(), providesSubscriptionServiceProvider.get());
  }

  /**
   * Fetches the application from FoundationModule and passes it to the context factory on every
   * call. Each spinner is built from this.
   */
  private Context getContext() {
    return FoundationModule_ProvidesContextFactory.providesContext(foundationModule, FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Asked from ApplicationModule on every call, so each signup fragment receives whatever that
   * module returns per request.
   */
  private KeyboardManager getKeyboardManager() {
    return ApplicationModule_ProvideKeyboardManagerFactory.provideKeyboardManager(applicationModule, FoundationModule_ProvideApplicationFactory.provideApplication(foundationModule));
  }

  /**
   * Collects modules before construction. Setters may be called in any order and more than once,
   * with the last value winning.
   */
  public static final class Builder {
    private FoundationModule foundationModule;

    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Null is rejected immediately with a NullPointerException, not deferred to build().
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

    /**
     * FoundationModule is required, and checkBuilderRequirement throws IllegalStateException if it
     * was never set. The other two modules fall back to new no-argument instances when omitted.
     */
    public FoundationComponent build() {
      Preconditions.checkBuilderRequirement(foundationModule, FoundationModule.class);
      if (applicationModule == null) {
        applicationModule = new ApplicationModule();
      }
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      return new DaggerFoundationComponent(foundationModule, applicationModule, apiModule);
    }
  }

  /**
   * A non-static inner class, so it reads the outer component's providers and helpers directly.
   * Views for presenters come from the ViewModule passed to viewSubcomponent.
   */
  private final class ViewSubcomponentImpl implements ViewSubcomponent {
    private final ViewModule viewModule;

    private ViewSubcomponentImpl(ViewModule viewModuleParam) {
      this.viewModule = viewModuleParam;
    }

    /**
     * Each call creates a new presenter. The four MFA presenters take the same inputs: their view,
     * preferences, the shared logger and error state, and a fresh ApiCaller.
     */
    private MfaChallengePresenter getMfaChallengePresenter() {
      return new MfaChallengePresenter(ViewModule_MfaChallengeViewFactory.mfaChallengeView(viewModule), getSharedPreferences(), errorLoggerProvider.get(), getApiCaller(), errorStateProvider.get());
    }

    private MfaCodeVerificationPresenter getMfaCodeVerificationPresenter() {
      return new MfaCodeVerificationPresenter(ViewModule_MfaCodeVerificationViewFactory.mfaCodeVerificationView(viewModule), getSharedPreferences(), errorLoggerProvider.get(), getApiCaller(), errorStateProvider.get());
    }

    private MfaContactNumberEnrollPresenter getMfaContactNumberEnrollPresenter() {
      return new MfaContactNumberEnrollPresenter(ViewModule_MfaContactNumberEnrollViewFactory.mfaContactNumberEnrollView(viewModule), getSharedPreferences(), errorLoggerProvider.get(), getApiCaller(), errorStateProvider.get());
    }

    private MfaSetupPresenter getMfaSetupPresenter() {
      return new MfaSetupPresenter(ViewModule_MfaSetupViewFactory.mfaSetupView(viewModule), getSharedPreferences(), errorLoggerProvider.get(), getApiCaller(), errorStateProvider.get());
    }

    /**
     * Each call builds a new Spinner from the current context, so fragments never share one.
     */
    private Spinner getSpinner() {
      return Spinner_Factory.newInstance(getContext());
    }

    private SignupEmailPresenter getSignupEmailPresenter() {
      return new SignupEmailPresenter(provideStringUtilsProvider.get(), ViewModule_SignupEmailViewFactory.signupEmailView(viewModule));
    }

    private SignupNamePresenter getSignupNamePresenter() {
      return new SignupNamePresenter(provideStringUtilsProvider.get(), ViewModule_SignupNameViewFactory.signupNameView(viewModule));
    }

    /**
     * Unlike the MFA presenters, this one receives ConnectEndpoints and ApiService directly
     * instead of an ApiCaller.
     */
    private SignupPasswordPresenter getSignupPasswordPresenter() {
      return new SignupPasswordPresenter(provideStringUtilsProvider.get(), ViewModule_SignupPasswordViewFactory.signupPasswordView(viewModule), providesConnectServiceProvider.get(), provideApiServiceProvider.get(), errorLoggerProvider.get());
    }

    /**
     * Receives a UtilityProvider that wraps its own new ApiCaller.
     */
    private SignupTermsAndConditionPresenter getSignupTermsAndConditionPresenter() {
      return new SignupTermsAndConditionPresenter(provideStringUtilsProvider.get(), ViewModule_SignupTermsAndConditionViewFactory.signupTermsAndConditionView(viewModule), getUtilityProvider());
    }

    private UtilityProvider getUtilityProvider() {
      return UtilityProvider_Factory.newInstance(getApiCaller());
    }

    /**
     * Each inject override delegates to the matching private injector and discards the returned
     * instance.
     */
    @Override
    public void inject(MfaSetupFragment view) {
      injectMfaSetupFragment(view);
    }

    @Override
    public void inject(MfaContactVerificationFragment view) {
      injectMfaContactVerificationFragment(view);
    }

    @Override
    public void inject(MfaCodeVerificationFragment view) {
      injectMfaCodeVerificationFragment(view);
    }

    @Override
    public void inject(MfaChallengeFragment view) {
      injectMfaChallengeFragment(view);
    }

    @Override
    public void inject(MfaContactVerificationChallengeFragment view) {
      injectMfaContactVerificationChallengeFragment(view);
    }

    @Override
    public void inject(SignupNameFragment view) {
      injectSignupNameFragment(view);
    }

    @Override
    public void inject(SignupEmailFragment view) {
      injectSignupEmailFragment(view);
    }

    @Override
    public void inject(SignupPasswordFragment view) {
      injectSignupPasswordFragment(view);
    }

    @Override
    public void inject(SingupTermsAndConditionFragment view) {
      injectSingupTermsAndConditionFragment(view);
    }

    /**
     * Sets the presenter, spinner and a new DialogHelper, in that order. Every injection creates
     * its own DialogHelper.
     */
    private MfaChallengeFragment injectMfaChallengeFragment(MfaChallengeFragment instance) {
      MfaChallengeFragment_MembersInjector.injectPresenter(instance, getMfaChallengePresenter());
      MfaChallengeFragment_MembersInjector.injectSpinner(instance, getSpinner());
      MfaChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    /**
     * This fragment receives only a presenter, with no spinner or dialog helper.
     */
    private MfaCodeVerificationFragment injectMfaCodeVerificationFragment(
        MfaCodeVerificationFragment instance) {
      MfaCodeVerificationFragment_MembersInjector.injectPresenter(instance, getMfaCodeVerificationPresenter());
      return instance;
    }

    private MfaContactVerificationFragment injectMfaContactVerificationFragment(
        MfaContactVerificationFragment instance) {
      // This fragment receives an MfaContactNumberEnrollPresenter, the same presenter type as the
      // challenge variant below. Each injection still creates a separate instance.
      MfaContactVerificationFragment_MembersInjector.injectPresenter(instance, getMfaContactNumberEnrollPresenter());
      return instance;
    }

    /**
     * Same presenter type as the contact verification fragment, plus a spinner and dialog helper.
     */
    private MfaContactVerificationChallengeFragment injectMfaContactVerificationChallengeFragment(
        MfaContactVerificationChallengeFragment instance) {
      MfaContactVerificationChallengeFragment_MembersInjector.injectPresenter(instance, getMfaContactNumberEnrollPresenter());
      MfaContactVerificationChallengeFragment_MembersInjector.injectSpinner(instance, getSpinner());
      MfaContactVerificationChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    private MfaSetupFragment injectMfaSetupFragment(MfaSetupFragment instance) {
      MfaSetupFragment_MembersInjector.injectPresenter(instance, getMfaSetupPresenter());
      MfaSetupFragment_MembersInjector.injectSpinner(instance, getSpinner());
      MfaSetupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    private SignupEmailFragment injectSignupEmailFragment(SignupEmailFragment instance) {
      // The dialog helper is set through SignupFragment_MembersInjector before the screen's own
      // members. Email, name and password fragments share that step.
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupEmailFragment_MembersInjector.injectPresenter(instance, getSignupEmailPresenter());
      SignupEmailFragment_MembersInjector.injectKeyboardManager(instance, getKeyboardManager());
      return instance;
    }

    private SignupNameFragment injectSignupNameFragment(SignupNameFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupNameFragment_MembersInjector.injectPresenter(instance, getSignupNamePresenter());
      SignupNameFragment_MembersInjector.injectKeyboardManager(instance, getKeyboardManager());
      return instance;
    }

    /**
     * Receives the most members of any fragment here: dialog helper, presenter, keyboard manager,
     * spinner and drawable helper.
     */
    private SignupPasswordFragment injectSignupPasswordFragment(
        SignupPasswordFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupPasswordFragment_MembersInjector.injectPresenter(instance, getSignupPasswordPresenter());
      SignupPasswordFragment_MembersInjector.injectKeyboardManager(instance, getKeyboardManager());
      SignupPasswordFragment_MembersInjector.injectSpinner(instance, getSpinner());
      // The drawable helper comes from an ApplicationModule factory that takes only the module,
      // with no provider involved.
      SignupPasswordFragment_MembersInjector.injectDrawableHelper(instance, ApplicationModule_ProvideDrawableHelperFactory.provideDrawableHelper(applicationModule));
      return instance;
    }

    private SingupTermsAndConditionFragment injectSingupTermsAndConditionFragment(
        SingupTermsAndConditionFragment instance) {
      // Unlike the other signup screens, this fragment sets its dialog helper through its own
      // injector, after the presenter and spinner.
      SingupTermsAndConditionFragment_MembersInjector.injectPresenter(instance, getSignupTermsAndConditionPresenter());
      SingupTermsAndConditionFragment_MembersInjector.injectSpinner(instance, getSpinner());
      SingupTermsAndConditionFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }
  }

  /**
   * Mirrors ViewSubcomponentImpl member for member, except that every view comes from
   * FragmentModule. A change to either wiring needs the matching change in the other to keep both
   * paths equal.
   */
  private final class FragmentSubcomponentImpl implements FragmentSubcomponent {
    private final FragmentModule fragmentModule;

    private FragmentSubcomponentImpl(FragmentModule fragmentModuleParam) {
      this.fragmentModule = fragmentModuleParam;
    }

    /**
     * Identical to the view-subcomponent version apart from the view source.
     */
    private MfaChallengePresenter getMfaChallengePresenter() {
      return new MfaChallengePresenter(FragmentModule_MfaChallengeViewFactory.mfaChallengeView(fragmentModule), getSharedPreferences(), errorLoggerProvider.get(), getApiCaller(), errorStateProvider.get());
    }

    private MfaCodeVerificationPresenter getMfaCodeVerificationPresenter() {
      return new MfaCodeVerificationPresenter(FragmentModule_MfaCodeVerificationViewFactory.mfaCodeVerificationView(fragmentModule), getSharedPreferences(), errorLoggerProvider.get(), getApiCaller(), errorStateProvider.get());
    }

    private MfaContactNumberEnrollPresenter getMfaContactNumberEnrollPresenter() {
      return new MfaContactNumberEnrollPresenter(FragmentModule_MfaContactNumberEnrollViewFactory.mfaContactNumberEnrollView(fragmentModule), getSharedPreferences(), errorLoggerProvider.get(), getApiCaller(), errorStateProvider.get());
    }

    private MfaSetupPresenter getMfaSetupPresenter() {
      return new MfaSetupPresenter(FragmentModule_MfaSetupViewFactory.mfaSetupView(fragmentModule), getSharedPreferences(), errorLoggerProvider.get(), getApiCaller(), errorStateProvider.get());
    }

    /**
     * Like its counterpart, each call makes a new spinner from the component context.
     */
    private Spinner getSpinner() {
      return Spinner_Factory.newInstance(getContext());
    }

    private SignupEmailPresenter getSignupEmailPresenter() {
      return new SignupEmailPresenter(provideStringUtilsProvider.get(), FragmentModule_SignupEmailViewFactory.signupEmailView(fragmentModule));
    }

    private SignupNamePresenter getSignupNamePresenter() {
      return new SignupNamePresenter(provideStringUtilsProvider.get(), FragmentModule_SignupNameViewFactory.signupNameView(fragmentModule));
    }

    private SignupPasswordPresenter getSignupPasswordPresenter() {
      // This presenter also bypasses ApiCaller and uses the memoized Connect endpoints and
      // ApiService.
      return new SignupPasswordPresenter(provideStringUtilsProvider.get(), FragmentModule_SignupPasswordViewFactory.signupPasswordView(fragmentModule), providesConnectServiceProvider.get(), provideApiServiceProvider.get(), errorLoggerProvider.get());
    }

    private SignupTermsAndConditionPresenter getSignupTermsAndConditionPresenter() {
      return new SignupTermsAndConditionPresenter(provideStringUtilsProvider.get(), FragmentModule_SignupTermsAndConditionViewFactory.signupTermsAndConditionView(fragmentModule), getUtilityProvider());
    }

    /**
     * A new UtilityProvider around a new ApiCaller on every call.
     */
    private UtilityProvider getUtilityProvider() {
      return UtilityProvider_Factory.newInstance(getApiCaller());
    }

    /**
     * Like the view subcomponent, each inject override forwards to a private injector and ignores
     * the return value.
     */
    @Override
    public void inject(MfaSetupFragment mfaSetupFragment) {
      injectMfaSetupFragment(mfaSetupFragment);
    }

    @Override
    public void inject(MfaContactVerificationFragment mfaContactVerificationFragment) {
      injectMfaContactVerificationFragment(mfaContactVerificationFragment);
    }

    @Override
    public void inject(MfaCodeVerificationFragment mfaCodeVerificationFragment) {
      injectMfaCodeVerificationFragment(mfaCodeVerificationFragment);
    }

    @Override
    public void inject(MfaChallengeFragment mfaChallengeFragment) {
      injectMfaChallengeFragment(mfaChallengeFragment);
    }

    @Override
    public void inject(
        MfaContactVerificationChallengeFragment mfaContactVerificationChallengeFragment) {
      injectMfaContactVerificationChallengeFragment(mfaContactVerificationChallengeFragment);
    }

    @Override
    public void inject(SignupNameFragment signupNameFragment) {
      injectSignupNameFragment(signupNameFragment);
    }

    @Override
    public void inject(SignupEmailFragment signupEmailFragment) {
      injectSignupEmailFragment(signupEmailFragment);
    }

    @Override
    public void inject(SignupPasswordFragment signupPasswordFragment) {
      injectSignupPasswordFragment(signupPasswordFragment);
    }

    @Override
    public void inject(SingupTermsAndConditionFragment signupTermsAndConditionFragment) {
      injectSingupTermsAndConditionFragment(signupTermsAndConditionFragment);
    }

    /**
     * Presenter, then spinner, then a new DialogHelper, the same as the view-subcomponent
     * injector.
     */
    private MfaChallengeFragment injectMfaChallengeFragment(MfaChallengeFragment instance) {
      MfaChallengeFragment_MembersInjector.injectPresenter(instance, getMfaChallengePresenter());
      MfaChallengeFragment_MembersInjector.injectSpinner(instance, getSpinner());
      MfaChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    private MfaCodeVerificationFragment injectMfaCodeVerificationFragment(
        MfaCodeVerificationFragment instance) {
      MfaCodeVerificationFragment_MembersInjector.injectPresenter(instance, getMfaCodeVerificationPresenter());
      return instance;
    }

    private MfaContactVerificationFragment injectMfaContactVerificationFragment(
        MfaContactVerificationFragment instance) {
      // Receives the number-enrollment presenter, built with this subcomponent's FragmentModule
      // view.
      MfaContactVerificationFragment_MembersInjector.injectPresenter(instance, getMfaContactNumberEnrollPresenter());
      return instance;
    }

    private MfaContactVerificationChallengeFragment injectMfaContactVerificationChallengeFragment(
        MfaContactVerificationChallengeFragment instance) {
      // The same presenter type as the fragment above, together with a spinner and dialog helper.
      MfaContactVerificationChallengeFragment_MembersInjector.injectPresenter(instance, getMfaContactNumberEnrollPresenter());
      MfaContactVerificationChallengeFragment_MembersInjector.injectSpinner(instance, getSpinner());
      MfaContactVerificationChallengeFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    private MfaSetupFragment injectMfaSetupFragment(MfaSetupFragment instance) {
      MfaSetupFragment_MembersInjector.injectPresenter(instance, getMfaSetupPresenter());
      MfaSetupFragment_MembersInjector.injectSpinner(instance, getSpinner());
      MfaSetupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }

    private SignupEmailFragment injectSignupEmailFragment(SignupEmailFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupEmailFragment_MembersInjector.injectPresenter(instance, getSignupEmailPresenter());
      SignupEmailFragment_MembersInjector.injectKeyboardManager(instance, getKeyboardManager());
      return instance;
    }

    private SignupNameFragment injectSignupNameFragment(SignupNameFragment instance) {
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupNameFragment_MembersInjector.injectPresenter(instance, getSignupNamePresenter());
      SignupNameFragment_MembersInjector.injectKeyboardManager(instance, getKeyboardManager());
      return instance;
    }

    private SignupPasswordFragment injectSignupPasswordFragment(
        SignupPasswordFragment instance) {
      // The shared signup injector sets the dialog helper first, and then the password screen's
      // own members follow.
      SignupFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      SignupPasswordFragment_MembersInjector.injectPresenter(instance, getSignupPasswordPresenter());
      SignupPasswordFragment_MembersInjector.injectKeyboardManager(instance, getKeyboardManager());
      SignupPasswordFragment_MembersInjector.injectSpinner(instance, getSpinner());
      // Uses the same module factory as the view subcomponent. Only the outer applicationModule is
      // read.
      SignupPasswordFragment_MembersInjector.injectDrawableHelper(instance, ApplicationModule_ProvideDrawableHelperFactory.provideDrawableHelper(applicationModule));
      return instance;
    }

    private SingupTermsAndConditionFragment injectSingupTermsAndConditionFragment(
        SingupTermsAndConditionFragment instance) {
      // Sets the presenter, spinner and a new DialogHelper, with no shared signup injector step.
      SingupTermsAndConditionFragment_MembersInjector.injectPresenter(instance, getSignupTermsAndConditionPresenter());
      SingupTermsAndConditionFragment_MembersInjector.injectSpinner(instance, getSpinner());
      SingupTermsAndConditionFragment_MembersInjector.injectDialogHelper(instance, new DialogHelper());
      return instance;
    }
  }
}
