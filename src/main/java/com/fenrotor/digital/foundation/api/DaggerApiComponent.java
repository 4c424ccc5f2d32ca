/*
 * Builds the API dependency graph and hands out the three endpoint services. initialize() creates
 * providers in dependency order: foundation values, error state, application and preferences, then
 * the shared OkHttpClient, the error logger and Gson, and last three Retrofit instances that each
 * feed one endpoint binding. Most providers are wrapped in DoubleCheck, so each is built on its
 * first get() and reused for the life of the component. The isProd, user agent, application and
 * preferences providers are not wrapped, so their modules are called each time. Components are
 * created only through Builder, which requires a FoundationModule.
 */
package com.fenrotor.digital.foundation.api;

import android.app.Application;
import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.application.ApplicationModule;
import com.fenrotor.digital.foundation.application.ApplicationModule_ProvidesSharedPreferencesFactory;
import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideApplicationFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideIsProdFactory;
import com.fenrotor.digital.foundation.application.FoundationModule_ProvideUserAgentFactory;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorLogger_Factory;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.ErrorState_Factory;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.digital.foundation.util.Secure_Factory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApiComponent implements ApiComponent {
  /**
   * Each field is assigned once in initialize() and never reassigned.
   */
  private Provider<Boolean> provideIsProdProvider;

  private Provider<String> provideUserAgentProvider;

  private Provider<ErrorState> errorStateProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<OkHttpClient> providesHttpClientProvider;

  private Provider<Secure> secureProvider;

  private Provider<ErrorLogger> errorLoggerProvider;

  private Provider<Gson> providesGsonProvider;

  /**
   * Three separate Retrofit providers back the connect, API and subscription endpoints, and only
   * the API one is built without the isProd flag.
   */
  private Provider<Retrofit> providesRetrofitConnectProvider;

  private Provider<ConnectEndpoints> providesConnectServiceProvider;

  private Provider<Retrofit> providesRetrofitApisProvider;

  private Provider<ApiEndpoints> providesApiEndpointsProvider;

  private Provider<Retrofit> providesRetrofitSubscriptionProvider;

  private Provider<SubscriptionEndpoints> providesSubscriptionServiceProvider;

  private DaggerApiComponent(
      FoundationModule foundationModuleParam,
      ApplicationModule applicationModuleParam,
      ApiModule apiModuleParam) {
    // All wiring happens in the constructor, so the accessors work as soon as build() returns, and
    // nothing is created until a provider's get() runs.
    initialize(foundationModuleParam, applicationModuleParam, apiModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final FoundationModule foundationModuleParam,
      final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam) {
    // Unscoped: each get() calls the FoundationModule again.
    this.provideIsProdProvider = FoundationModule_ProvideIsProdFactory.create(foundationModuleParam);
    this.provideUserAgentProvider =
        FoundationModule_ProvideUserAgentFactory.create(foundationModuleParam);
    // ErrorState is scoped with DoubleCheck, so the HTTP client and the error logger receive the
    // same instance.
    this.errorStateProvider = DoubleCheck.provider(ErrorState_Factory.create());
    this.provideApplicationProvider =
        FoundationModule_ProvideApplicationFactory.create(foundationModuleParam);
    // Preferences are not cached: every consumer's get() asks ApplicationModule again.
    this.providesSharedPreferencesProvider =
        ApplicationModule_ProvidesSharedPreferencesFactory.create(
            applicationModuleParam, provideApplicationProvider);
    // One OkHttpClient is shared by all three Retrofit instances. create() captures the provider
    // references at this point, so the user agent, error state and preferences fields must be
    // assigned above it, or null would be captured.
    this.providesHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesHttpClientFactory.create(
                apiModuleParam,
                provideUserAgentProvider,
                errorStateProvider,
                providesSharedPreferencesProvider));
    this.secureProvider = DoubleCheck.provider(Secure_Factory.create());
    // Needs secureProvider and errorStateProvider already assigned, for the same reason.
    this.errorLoggerProvider =
        DoubleCheck.provider(
            ErrorLogger_Factory.create(
                provideApplicationProvider, secureProvider, errorStateProvider));
    this.providesGsonProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesGsonFactory.create(apiModuleParam, errorLoggerProvider));
    this.providesRetrofitConnectProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitConnectFactory.create(
                apiModuleParam,
                provideIsProdProvider,
                providesHttpClientProvider,
                providesGsonProvider));
    this.providesConnectServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesConnectServiceFactory.create(
                apiModuleParam, providesRetrofitConnectProvider));
    this.providesRetrofitApisProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesRetrofitApisFactory.create(
                apiModuleParam, providesHttpClientProvider, providesGsonProvider));
    this.providesApiEndpointsProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesApiEndpointsFactory.create(
                apiModuleParam, providesRetrofitApisProvider));
    // The subscription Retrofit is the only one that also takes SharedPreferences.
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
  }

  /**
   * Returns the DoubleCheck-cached instance, so repeated calls yield the same endpoints object,
   * built together with its Retrofit on the first call.
   */
  @Override
  public ConnectEndpoints authService() {
    return providesConnectServiceProvider.get();
  }

  @Override
  public ApiEndpoints apiService() {
    return providesApiEndpointsProvider.get();
  }

  @Override
  public SubscriptionEndpoints subscriptionService() {
    return providesSubscriptionServiceProvider.get();
  }

  /**
   * Collects the three modules before build(); each setter rejects null at once and returns the
   * builder for chaining.
   */
  public static final class Builder {
    private FoundationModule foundationModule;

    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {}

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
     * FoundationModule is mandatory because it supplies the application, the isProd flag and the
     * user agent, while the other two modules default to new instances. Calling build() twice
     * reuses the same modules but gives two components with separate caches.
     */
    public ApiComponent build() {
      if (foundationModule == null) {
        throw new IllegalStateException(FoundationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApiComponent(foundationModule, applicationModule, apiModule);
    }
  }
}
