/*
 * Dagger module that holds the values handed in when the graph is built: the Application, the prod
 * and debug flags, the application key and the user agent. It exposes each under a @Named
 * qualifier and pulls in ApplicationModule and ApiModule. The token is the only value that can
 * change after construction: updateToken stores it and provideImprevaToken reads it on each
 * injection. Objects injected after an update receive the new token; ones already holding a string
 * keep the old one.
 */
package com.fenrotor.digital.foundation.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.fenrotor.digital.foundation.api.ApiModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(includes = {ApplicationModule.class, ApiModule.class})
public class FoundationModule {
	public FoundationModule(Application application, boolean isProd, boolean isDebug, String applicationKey, String userAgent) {
		this.application = application;
		this.isProd = isProd;
		this.isDebug = isDebug;
		this.applicationKey = applicationKey;
		this.userAgent = userAgent;
	}

	private boolean isProd;
	private boolean isDebug;
	private String imprevaToken;
	private final String applicationKey;
	private final String userAgent;
	private Application application;
	public static final String IS_PROD = "is_prod";
	public static final String IS_DEBUG = "is_debug";
	public static final String APPLICATION_KEY = "Application-Key";
	public static final String USER_AGENT = "User-Agent";
	public static final String IMPREVA_TOKEN = "Impreva-Token";

	@Provides
	public Application provideApplication() {
		return application;
	}

	@Provides
	@Named(IS_PROD)
	public boolean provideIsProd() {
		return isProd;
	}

	@Provides
	@Named(IS_DEBUG)
	public boolean provideIsDebug() {
		return isDebug;
	}

	@Provides
	@Named(APPLICATION_KEY)
	public String provideApplicationKey() {
		return applicationKey;
	}

	@Provides
	@Named(USER_AGENT)
	public String provideUserAgent() {
		return userAgent;
	}

	@Provides
	@Named(FoundationModule.IMPREVA_TOKEN)
	public String provideImprevaToken() {
		if (imprevaToken != null){
			Log.d("Impreva Token ->", "present");
			return imprevaToken;
		} else {
			Log.d("Impreva Token ->", "missing");
			// Before any updateToken call, or after updateToken(null), consumers get an empty
			// string. Returning null here would fail Dagger's non-null check.
			return "";
		}
	}

	public void updateToken(String token) {
		// The log records only that an update happened, never the token value.
		Log.d("Updated Impreva Token", "token updated");
		this.imprevaToken = token;
	}

	@Provides
	Context providesContext(Application application) {
		return application;
	}

}
