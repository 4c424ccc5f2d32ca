package com.fenrotor.store.shared.api;

import android.content.Context;

import androidx.room.Room;

import com.fenrotor.digital.foundation.api.Backend;
import com.fenrotor.digital.foundation.api.deserializer.JsonDateDeserializer;
import com.fenrotor.digital.foundation.api.deserializer.JsonPeriodDeserializer;
import com.fenrotor.digital.foundation.api.serializer.JsonLanguageTypeSerializer;
import com.fenrotor.digital.foundation.database.ModelRepoImpl;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfoProvider;
import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.services.networking.ApiService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.coroutine.SimpleCoroutineScope;
import com.fenrotor.store.shared.database.AppDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.joda.time.Period;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class StoreApiModule {
    private static final String RETROFIT_CONNECT = "connect";
    private static final String RETROFIT_STORE = "store";
    private static final String RETROFIT_SEARCH = "search";
    private static final String GSON_STORE_API = "StoreGsonApi";
    private static final String BASE_URL_STORE_PROD = "https://apis.moviehouse.example/prod/store/";
    private static final String BASE_URL_STORE_UAT = "https://apis.moviehouse.example/uat/store/";
    private static final String BASE_URL_SEARCH_PROD = "https://apis.moviehouse.example/prod/search/";
    private static final String BASE_URL_SEARCH_UAT = "https://apis.moviehouse.example/uat/search/";

    private AppDatabase database = null;

    private synchronized AppDatabase appDatabase(final Context context) {
        if (database == null) {
            database = Room
                    .databaseBuilder(context, AppDatabase.class, "AppDatabase")
                    .build();
        }
        return database;
    }

    @Provides
    @Singleton
    ConnectSessionInfoAccessor provideConnectSessionInfoAccessor(Context context,
                                                                 ConnectSessionInfoProvider provider) {
        ModelRepoImpl sessionInfoRepo = new ModelRepoImpl<>(appDatabase(context).sessionInfoDao(), new SimpleCoroutineScope());
        return new ConnectSessionInfoAccessor(sessionInfoRepo, provider);
    }

    @Provides
    @Singleton
    StoreConnectEndpoints providesStoreConnectService(@Named(RETROFIT_CONNECT) final Retrofit retrofit) {
        return retrofit.create(StoreConnectEndpoints.class);
    }

    @Provides
    @Named(GSON_STORE_API)
    @Singleton
    Gson providesStoreGson(final ErrorLogger errorLogger) {

        GsonBuilder builder = new GsonBuilder();

        // Add serializers which automatically handle serialization and deserialization for common classes
        builder.registerTypeAdapter(DateTime.class, new JsonDateDeserializer(errorLogger));
        builder.registerTypeAdapter(Period.class, new JsonPeriodDeserializer());
        builder.registerTypeAdapter(LanguageType.class, new JsonLanguageTypeSerializer());

        return builder.create();
    }

    @Provides
    @Named(RETROFIT_STORE)
    @Singleton
    Retrofit providesRetrofitStore(OkHttpClient httpClient,
                                   @Named("is_prod") boolean isProd,
                                   final @Named(GSON_STORE_API) Gson gson) {

        // Add both RxJava2CallAdapterFactory and GsonConverterFactory to support both Observables and JSON conversion
        return new Retrofit.Builder()
                .baseUrl(Backend.url(isProd ? BASE_URL_STORE_PROD : BASE_URL_STORE_UAT))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    @Provides
    @Singleton
    StoreEndpoints providesStoreService(@Named(RETROFIT_STORE) final Retrofit retrofit) {
        return retrofit.create(StoreEndpoints.class);
    }

    @Provides
    @Named(RETROFIT_SEARCH)
    @Singleton
    Retrofit providesRetrofitSearch(OkHttpClient httpClient,
                                    @Named("is_prod") boolean isProd,
                                    final @Named(GSON_STORE_API) Gson gson) {

        // Add both RxJava2CallAdapterFactory and GsonConverterFactory to support both Observables and JSON conversion
        return new Retrofit.Builder()
                .baseUrl(Backend.url(isProd ? BASE_URL_SEARCH_PROD : BASE_URL_SEARCH_UAT))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    @Provides
    @Singleton
    SearchEndpoints providesSearchService(@Named(RETROFIT_SEARCH) final Retrofit retrofit) {
        return retrofit.create(SearchEndpoints.class);
    }

    @Provides
    @Singleton
    StoreApiCaller provideStoreApiCaller(ApiService apiService,
                                         ConnectSessionInfoAccessor connectSessionInfoAccessor,
                                         StoreConnectEndpoints storeConnectEndpoints,
                                         StoreEndpoints storeEndpoints,
                                         SearchEndpoints searchEndpoints) {
        return new StoreApiCallerImpl(apiService, connectSessionInfoAccessor,
                storeConnectEndpoints, storeEndpoints, searchEndpoints);
    }
}
