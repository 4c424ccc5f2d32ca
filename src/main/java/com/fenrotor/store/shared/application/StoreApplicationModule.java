/*
 * Binds app-wide storage, download and user services: file paths under the models directory,
 * internal and external download folders, two media caches over those folders, a download index
 * backed by a database provider, and the user provider. Directory methods create their folder when
 * it is missing but only log a failed mkdir, returning the File either way. The cache methods call
 * the directory methods directly instead of receiving them by injection, so each folder is
 * resolved when its cache is built. The Application is cast to ComponentProvider and
 * DownloadServiceStarter, so the application class must implement both.
 */
package com.fenrotor.store.shared.application;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.fenrotor.digital.foundation.util.UserToken;
import com.fenrotor.store.shared.download.DownloadServiceStarter;
import com.fenrotor.store.shared.models.domain.user.AccountController;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.social.GoogleHelper;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class StoreApplicationModule {

    public static final String MOVIE_INFO_DIR = "MovieInfo";
    public static final String INTERNAL_DOWNLOADS_DIR = "InternalDownloads";
    public static final String EXTERNAL_DOWNLOADS_DIR = "ExternalDownloads";
    public static final String INTERNAL_CACHED = "InternalCache";
    public static final String EXTERNAL_CACHED = "ExternalCache";
    public static final String LIBRARY_FILE = "library.json";
    public static final String DOWNLOAD_ACTIONS_FILE = "DownloadActionsFile";
    public static final String GENRES_LIST_FILE = "genresList.json";

    @Provides
    ComponentProvider providesComponentProvider(Application application) {
        // Throws ClassCastException when the application does not implement ComponentProvider.
        return ((ComponentProvider) application);
    }

    @Provides
    @Named(LIBRARY_FILE)
    protected File libraryFile(@Named("models") File modelsDir) {
        // Only composes the path; the file is neither created nor checked.
        return new File(modelsDir, LIBRARY_FILE);
    }

    @Provides
    @Named(GENRES_LIST_FILE)
    protected File genresListFile(@Named("models") File modelsDir) {
        return new File(modelsDir, GENRES_LIST_FILE);
    }

    @Provides
    @Named(MOVIE_INFO_DIR)
    protected File movieInfoDir(@Named("models") File modelsDir, ErrorLogger errorLogger) {
        File dir = new File(modelsDir, MOVIE_INFO_DIR);
        // exists() is checked first so mkdir runs only when the folder is missing. mkdir creates
        // just the last level, so it fails if the models directory itself is absent.
        if (!dir.exists() && !dir.mkdir()) {
            errorLogger.logError(new IOException("Failed to create movies directory."));
        }
        return dir;
    }

    @Provides
    @Named(INTERNAL_DOWNLOADS_DIR)
    protected File internalDownloadsDir(Application application, ErrorLogger errorLogger) {
        File dir = new File(application.getFilesDir(), "Downloads");
        if (!dir.exists() && !dir.mkdir()) {
            errorLogger.logError(new IOException("Failed to create internal downloads directory."));
        }
        return dir;
    }

    @Provides
    @Singleton
    @Named(INTERNAL_CACHED)
    protected Cache internalCached(Application application, ErrorLogger errorLogger) {
        // SimpleCache expects one instance per folder, which the singleton scope keeps to one per
        // component. NoOpCacheEvictor never removes entries, so the cache grows until content is
        // deleted.
        return new SimpleCache(internalDownloadsDir(application, errorLogger), new NoOpCacheEvictor());
    }

    @Provides
    @Singleton
    @Named(EXTERNAL_CACHED)
    protected Cache externalCached(Application application, ErrorLogger errorLogger) {
        return new SimpleCache(externalDownloadsDir(application, errorLogger), new NoOpCacheEvictor());
    }

    @Provides
    @Named(EXTERNAL_DOWNLOADS_DIR)
    protected File externalDownloadsDir(Application application, ErrorLogger errorLogger) {
        File[] files = application.getExternalFilesDirs(Environment.DIRECTORY_MOVIES);
        // Takes the second volume when one exists and is available, otherwise the first. Example:
        // [primary, card] picks 1, while [primary, null] or [primary] picks 0.
        int index = files.length <= 1 || files[1] == null ? 0 : 1;
        File dir = new File(files[index], "Downloads");
        if (!dir.exists() && !dir.mkdir()) {
            errorLogger.logError(new IOException("Failed to create external downloads directory."));
        }
        return dir;
    }

    @Provides
    @Singleton
    WritableDownloadIndex actionFileObject(@Named(DOWNLOAD_ACTIONS_FILE) DatabaseProvider actionFile) {
        // Singleton, so every consumer shares one index over one database provider.
        return new DefaultDownloadIndex(actionFile);
    }

    @Provides
    @Named(DOWNLOAD_ACTIONS_FILE)
    DatabaseProvider providesDownloadActionFile(Application application) {
        // Not scoped; in this module its only consumer is the singleton download index.
        return new ExoDatabaseProvider(application);
    }

    @Provides
    DownloadServiceStarter providesServiceStarter(Application app) {
        return (DownloadServiceStarter) app;
    }

    /**
     * The cast holds because the UserProvider binding below always builds a StoreUserProvider.
     */
    @Provides
    @Singleton
    StoreUserProvider providesStoreUserProvider(UserProvider provider) {
        // So the object attached to UserProvider is the same object for StoreUserProvider
        return (StoreUserProvider) provider;
    }

    /**
     * Builds the store-specific provider but exposes it under the base UserProvider type. The user
     * file is the one qualified as "user.json".
     */
    @Provides
    @Singleton
    UserProvider providesAbstractUserProvider(SharedPreferences sharedPreferences,
                                              ErrorLogger errorLogger,
                                              ApiCaller apiCaller,
                                              @Named("user.json") File userFile,
                                              FileController fileController,
                                              UserToken userToken,
                                              ErrorState errorState,
                                              AccountController accountController) {

        return new StoreUserProvider(sharedPreferences, errorLogger, apiCaller, userFile,
                fileController, userToken, errorState, accountController);
    }

    @Provides
    @Singleton
    public GoogleHelper provideGoogleHelper(Application application, StringUtils stringUtils) {
        // Passes the application context rather than the Application instance itself.
        return new GoogleHelper(application.getApplicationContext(), stringUtils);
    }

}
