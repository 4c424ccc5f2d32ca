/*
 * Dagger module that supplies Android services and storage locations built from the injected
 * Application. The models directory under the app's private files directory is created on first
 * request. The user and session files are placed inside it, so their providers get modelsDir
 * through the graph and trigger that creation first. Only ActivityManager and StringUtils are
 * singletons. Every other binding is rebuilt on each injection; for example, each consumer gets a
 * fresh CompositeDisposable.
 */
package com.fenrotor.digital.foundation.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.fenrotor.digital.foundation.util.DrawableHelper;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.KeyboardManager;
import com.fenrotor.digital.foundation.util.StringUtils;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {
	public static final String SESSION_INFO_FILE = "session.json";
	public static final String USER_FILE = "user.json";
	public static final String MODELS_DIR = "models";
	public static final String SHARED_PREFS_FILE = "CineplexPrefs";

	private static final String TAG = "ApplicationModule";


	@Provides
	protected SharedPreferences providesSharedPreferences(Application application) {
		return application.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
	}

	@Provides
	protected CompositeDisposable providesCompositeDisposable() {
		// Unscoped, so each injection point gets its own container, and disposing one leaves the
		// others untouched.
		return new CompositeDisposable();
	}

	@Provides
	@Named(MODELS_DIR)
	protected File modelsDir(Application application, ErrorLogger errorLogger) {
		File filesDirectory = application.getFilesDir();
		File dir = new File(filesDirectory, MODELS_DIR);

		// mkdir creates only the last path level. If it fails, the error is logged and the
		// directory File is still returned, with nothing behind it on disk.
		if (!dir.exists()) {
			if (!dir.mkdir()) {
				errorLogger.logError(new IOException("Failed to create models directory."));
			}
		}

		return dir;
	}

	@Provides
	@Named(USER_FILE)
	protected File userFile(@Named(MODELS_DIR) File modelsDir) {
		return new File(modelsDir, USER_FILE);
	}

	@Provides
	@Named(SESSION_INFO_FILE)
	protected File sessionInfoFile(@Named(MODELS_DIR) File modelsDir) {
		return new File(modelsDir, SESSION_INFO_FILE);
	}

	@Provides
	protected Resources resources(Application application) {
		return application.getResources();
	}

	@Provides
	public KeyboardManager provideKeyboardManager(Application application) {
		return new KeyboardManager(application.getApplicationContext());
	}

	@Provides
	public DrawableHelper provideDrawableHelper() {
		return new DrawableHelper();
	}

	@Provides
	@Singleton
	public ActivityManager providesActivityManager(Application application) {
		return (ActivityManager)application.getSystemService(Context.ACTIVITY_SERVICE);
	}

	@Provides
	@Singleton
	public StringUtils provideStringUtils(Application application) {
		return new StringUtils(application);
	}
}
