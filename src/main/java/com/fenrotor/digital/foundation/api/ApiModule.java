/*
 * Dagger module that wires the networking stack. It provides one shared OkHttpClient with a
 * header-adding interceptor and a per-request timeout interceptor, plus Gson instances. It also
 * builds Retrofit clients for the connect, subscription and general API hosts, each turned into an
 * endpoint interface. Base URLs are picked lazily from the is_prod flag, unless the connect URL
 * was passed to the constructor, and are passed through Backend.url before use. Session, token,
 * user and group-membership services are built here too, and the repositories share one Room
 * database that foundationDatabase creates on first use. Dagger invokes the providers, so the
 * database and base URL fields are filled as side effects of the first graph requests.
 */
package com.fenrotor.digital.foundation.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.room.Room;

import com.fenrotor.digital.foundation.api.deserializer.JsonDateDeserializer;
import com.fenrotor.digital.foundation.api.deserializer.JsonPeriodDeserializer;
import com.fenrotor.digital.foundation.api.serializer.JsonAuthSourceSerializer;
import com.fenrotor.digital.foundation.api.serializer.JsonLanguageTypeSerializer;
import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.database.FoundationDatabase;
import com.fenrotor.digital.foundation.database.ModelRepoImpl;
import com.fenrotor.digital.foundation.models.api.app.AuthSource;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider;
import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.services.networking.ApiCallerImpl;
import com.fenrotor.digital.foundation.services.networking.ApiService;
import com.fenrotor.digital.foundation.services.networking.AppSessionService;
import com.fenrotor.digital.foundation.services.networking.UserTokenProvider;
import com.fenrotor.digital.foundation.services.user.GroupMembershipService;
import com.fenrotor.digital.foundation.services.user.UserService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.digital.foundation.util.SessionController;
import com.fenrotor.digital.foundation.util.UserToken;
import com.fenrotor.digital.foundation.util.coroutine.SimpleCoroutineScope;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.joda.time.Period;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {
    private static final String RETROFIT_CONNECT = "connect";
    private static final String RETROFIT_SUBSCRIPTION = "subscription";
    private static final String PLATFORMNAME = "Android";
    private static final String GSON_API = "api";
    public static final String GSON_FILESYSTEM = "filesystem";
    /**
     * Header names a caller can set on a request to override timeouts, in whole seconds; the
     * timeout interceptor reads them and strips them.
     */
    private static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    private static final String READ_TIMEOUT = "READ_TIMEOUT";
    private static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
    static final String BASE_URL_CONNECT_UAT = "https://apis.moviehouse.example/uat/connect/";
    private static final String BASE_URL_CONNECT_PROD = "https://apis.moviehouse.example/prod/connect/";
    // Points at the UAT host as well
    private static final String BASE_URL_SUBSCRIPTION_PROD = "https://apis.moviehouse.example/uat/connect/v2/subscription/";
    private static final String BASE_URL_SUBSCRIPTION_UAT = "https://apis.moviehouse.example/uat/connect/v2/subscription/";
    private static final String BASE_URL_APIS_PROD = "https://apis.moviehouse.example/prod/";

    /**
     * Created lazily by foundationDatabase and shared by every repository this module builds; a
     * module instance holds at most one.
     */
    private FoundationDatabase database = null;

    /**
     * Base url for Connect Retrofit api object. Set either by overriding in constructor
     * or in providesRetrofit...Connect() method
     */
    private String baseUrlConnect = "";

    /**
     * Base url for Subscription Retrofit api object. Set in providesRetrofit...Subscription() method
     */
    private String baseUrlSubscription = "";

    /**
     * Leaves both base URLs empty, so the providers choose production or UAT from is_prod.
     */
    public ApiModule() {}

    /**
     * A non-empty URL here takes precedence over the is_prod choice for the connect client; an
     * empty string behaves like the no-arg constructor.
     */
    public ApiModule(String baseUrlConnect) {
        this.baseUrlConnect = baseUrlConnect;
    }

    /**
     * Synchronized so that providers running on different threads cannot each build a database;
     * the context from the first call is the one used, and later contexts are ignored.
     */
    private synchronized FoundationDatabase foundationDatabase(final Context context){
        if (database == null){
            database = Room
                    .databaseBuilder(context, FoundationDatabase.class, "FoundationDatabase")
                    .build();
        }
        return database;
    }

    @Provides
    @Singleton
    OkHttpClient providesHttpClient(@Named("User-Agent") final String userAgent,
                                    final ErrorState errorState,
                                    final SharedPreferences sharedPreferences) {
        // One client is shared by all three Retrofit instances, so both interceptors apply to
        // every call made through them.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Applies per-request timeouts (in seconds) passed through custom headers, then strips those headers
        final Interceptor timeoutInterceptor = chain -> {
            final Request originalRequest = chain.request();
            // Starts from the chain's current values, so any timeout without a header keeps its
            // existing setting.
            int connectTimeout = chain.connectTimeoutMillis();
            int readTimeout = chain.readTimeoutMillis();
            int writeTimeout = chain.writeTimeoutMillis();

            String connectNew = originalRequest.header(CONNECT_TIMEOUT);
            String readNew = originalRequest.header(READ_TIMEOUT);
            String writeNew = originalRequest.header(WRITE_TIMEOUT);

            // An empty header is ignored, and a non-numeric one makes parseInt throw
            // NumberFormatException, which fails the call. Example: READ_TIMEOUT: 45 gives 45000
            // ms; the long millisecond value is narrowed to int by the cast.
            if(connectNew!= null && !connectNew.isEmpty()){
                connectTimeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(connectNew));
            }

            if(readNew!= null && !readNew.isEmpty()){
                readTimeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(readNew));
            }

            if(writeNew!= null && !writeNew.isEmpty()){
                writeTimeout = (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(writeNew));
            }

            // The control headers are removed so they are never sent to the server.
            final Request.Builder requestWithoutTimeout = originalRequest.newBuilder();
            requestWithoutTimeout.removeHeader(CONNECT_TIMEOUT);
            requestWithoutTimeout.removeHeader(READ_TIMEOUT);
            requestWithoutTimeout.removeHeader(WRITE_TIMEOUT);

            // The with*Timeout calls affect only this chain, so other requests keep the client's
            // settings.
            return chain
                    .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .proceed(requestWithoutTimeout.build());
        };

        // Adds identifying headers to every request, using N/A when a value is null. addHeader
        // appends, so a request that already has one of these names carries both values.
        final Interceptor standardAndroidHeaders = chain -> {
            final Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.addHeader("User-Agent", userAgent);
            requestBuilder.addHeader("X-Cineplex-AppVersion",
                    errorState.appVersionName == null ? "N/A" : errorState.appVersionName);
            requestBuilder.addHeader("X-Cineplex-Platform", PLATFORMNAME);
            requestBuilder.addHeader("X-Cineplex-PlatformVersion",
                    Build.VERSION.RELEASE == null ? "N/A" : Build.VERSION.RELEASE);
            requestBuilder.addHeader("X-Cineplex-DeviceBrand",
                    Build.BRAND == null ? "N/A" : Build.BRAND);
            requestBuilder.addHeader("X-Cineplex-DeviceModel",
                    Build.MODEL == null ? "N/A" : Build.MODEL);

            Request request = requestBuilder.build();
            return chain.proceed(request);
        };

        // Application interceptors run in the order added, so the identifying headers are attached
        // before the timeout interceptor adjusts the chain.
        builder.addInterceptor(standardAndroidHeaders);

        builder.addInterceptor(timeoutInterceptor);

        return builder.build();
    }

    /**
     * The api Gson routes DateTime, Period, LanguageType and AuthSource through custom adapters;
     * all three Retrofit clients convert JSON with it.
     */
    @Provides
    @Named(GSON_API)
    @Singleton
    Gson providesGson(final ErrorLogger errorLogger) {

        GsonBuilder builder = new GsonBuilder();

        // Add serializers which automatically handle serialization and deserialization for common classes
        builder.registerTypeAdapter(DateTime.class, new JsonDateDeserializer(errorLogger));
        builder.registerTypeAdapter(Period.class, new JsonPeriodDeserializer());
        builder.registerTypeAdapter(LanguageType.class, new JsonLanguageTypeSerializer());
        builder.registerTypeAdapter(AuthSource.class, new JsonAuthSourceSerializer());

        return builder.create();
    }

    @Provides
    @Named(GSON_FILESYSTEM)
    Gson providesFilesystemGson() {

        GsonBuilder builder = new GsonBuilder();

        return builder.create();
    }

    @Provides
    @Named(RETROFIT_CONNECT)
    @Singleton
    Retrofit providesRetrofitConnect(@Named("is_prod") boolean isProd,
                                     OkHttpClient httpClient,
                                     final @Named(GSON_API) Gson gson) {

        // The URL is chosen on the first call and written back to the field; a constructor
        // override is kept. The constants end in "/", which Retrofit's baseUrl needs for resolving
        // relative paths.
        if(baseUrlConnect.isEmpty()) {
            baseUrlConnect = isProd ? BASE_URL_CONNECT_PROD : BASE_URL_CONNECT_UAT;
        }
        // Add both RxJava2CallAdapterFactory and GsonConverterFactory to support both Observables and JSON conversion
        return new Retrofit.Builder()
                .baseUrl(Backend.url(baseUrlConnect))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    /**
     * Retrofit generates the implementation; as a singleton it is created once.
     */
    @Provides
    @Singleton
    ConnectEndpoints providesConnectService(@Named(RETROFIT_CONNECT) final Retrofit retrofit) {
        return retrofit.create(ConnectEndpoints.class);
    }

    /**
     * Always uses the production APIs host, whatever is_prod says.
     */
    @Provides
    @Named("RETROFIT_APIS")
    @Singleton
    Retrofit providesRetrofitApis(OkHttpClient httpClient,
                                  final @Named(GSON_API) Gson gson) {

        // Add both RxJava2CallAdapterFactory and GsonConverterFactory to support both Observables and JSON conversion
        return new Retrofit.Builder()
                .baseUrl(Backend.url(BASE_URL_APIS_PROD))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    @Provides
    @Singleton
    ApiEndpoints providesApiEndpoints(@Named("RETROFIT_APIS") final Retrofit retrofit) {
        return retrofit.create(ApiEndpoints.class);
    }

    @Provides
    @Named(RETROFIT_SUBSCRIPTION)
    @Singleton
    Retrofit providesRetrofitSubscription(@Named("is_prod") boolean isProd, OkHttpClient httpClient,
                                          final @Named(GSON_API) Gson gson,
                                          SharedPreferences sharedPreferences) {
        // Same lazy choice as the connect URL; baseUrlSubscription has no constructor override, so
        // is_prod alone decides it.
        if(baseUrlSubscription.isEmpty()) {
            baseUrlSubscription = isProd ? BASE_URL_SUBSCRIPTION_PROD : BASE_URL_SUBSCRIPTION_UAT;
        }

        // Add both RxJava2CallAdapterFactory and GsonConverterFactory to support both Observables and JSON conversion
        return new Retrofit.Builder()
                .baseUrl(Backend.url(baseUrlSubscription))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    @Provides
    @Singleton
    SubscriptionEndpoints providesSubscriptionService(@Named(RETROFIT_SUBSCRIPTION) final Retrofit retrofit) {
        return retrofit.create(SubscriptionEndpoints.class);
    }

    /**
     * Token storage backed by the app's SharedPreferences, shared as one instance.
     */
    @Provides
    @Singleton
    UserToken provideUserToken(SharedPreferences sharedPreferences) {
        return new UserToken(sharedPreferences);
    }

    /**
     * Session info is read from and written to the injected session.json file through the
     * FileController.
     */
    @Provides
    @Singleton
    ConnectSessionInfoProvider provideConnectSessionInfoProvider(@Named("session.json") File sessionInfoFile,
                                                                 FileController fileController) {
        return new ConnectSessionInfoProvider(sessionInfoFile, fileController);
    }

    @Provides
    @Singleton
    SessionController provideSessionController(UserToken userToken) {
        return new SessionController(userToken);
    }

    @Provides
    @Singleton
    AppSessionService provideAppSessionService(Context context, SharedPreferences sharedPreferences, ConnectEndpoints authService,
                                               @Named("Application-Key") String applicationKey,
                                               @Named("User-Agent") String userAgent,
                                               ErrorLogger errorLogger,
                                               Secure secure, Application application) {
        // The repository wraps the app session DAO from the shared database with its own
        // SimpleCoroutineScope.
        ModelRepoImpl appSessionInfoRepo = new ModelRepoImpl<>(foundationDatabase(context).appSessionInfoDao(), new SimpleCoroutineScope());
        return new AppSessionService(appSessionInfoRepo, sharedPreferences,
                authService, applicationKey,
                userAgent, errorLogger,
                secure,
                application.getContentResolver());
    }

    @Provides
    @Singleton
    UserTokenProvider provideUserTokenProvider(){
        return new UserTokenProvider();
    }

    @Provides
    ApiCaller provideApiCaller(ApiService apiService, ConnectEndpoints connectEndpoints,
                               ApiEndpoints apiEndpoints, SubscriptionEndpoints subscriptionEndpoints){
        return new ApiCallerImpl(apiService,
                connectEndpoints, apiEndpoints, subscriptionEndpoints);
    }

    @Provides
    @Singleton
    ApiService provideApiService(AppSessionService appSessionService, UserToken userToken, LanguageProvider languageProvider,
                                 @Named("is_debug") boolean isDebug){
        return new ApiService(appSessionService,
                userToken,
                languageProvider,
                isDebug);
    }

    @Provides
    @Singleton
    UserService provideUserService(Context context, ConnectEndpoints connectApi, ApiService apiService,
                                   UserTokenProvider userTokenProvider, ErrorLogger errorLogger){

        // Uses the same Room database as the app session repository, so both repositories work on
        // the one "FoundationDatabase" file.
        ModelRepoImpl userRepo = new ModelRepoImpl<>(foundationDatabase(context).userDao(), new SimpleCoroutineScope());
        return new UserService(userRepo, connectApi, userTokenProvider, apiService, errorLogger);
    }

    @Provides
    @Singleton
    GroupMembershipService provideGroupMembershipService(SubscriptionEndpoints subscriptionEndpoints,
                                                         ErrorLogger errorLogger,
                                                         @Named("is_prod") boolean isProd){
        // The is_prod flag is passed on, so this service receives the same environment choice as
        // the Retrofit clients.
        return new GroupMembershipService(subscriptionEndpoints, errorLogger, isProd);
    }
}
