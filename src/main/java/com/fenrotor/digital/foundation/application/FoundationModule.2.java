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

    public final static String IS_PROD = "is_prod";
    public final static String IS_DEBUG = "is_debug";
    public final static String APPLICATION_KEY = "Application-Key";
    public final static String USER_AGENT = "User-Agent";
    public final static String IMPREVA_TOKEN = "Impreva-Token";

    private Application application;

    private boolean isProd;

    private boolean isDebug;

    private final String applicationKey;
    private final String userAgent;
    private String imprevaToken;

    public FoundationModule(Application application, boolean isProd,
                            boolean isDebug, String applicationKey, String userAgent) {
        this.application = application;
        this.isProd = isProd;
        this.isDebug = isDebug;
        this.applicationKey = applicationKey;
        this.userAgent = userAgent;
    }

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
    @Named(IMPREVA_TOKEN)
    public String provideImprevaToken(){
        if (imprevaToken != null ) {
            Log.d("Impreva Token ->", "present");
        }else {
            Log.d("Impreva Token ->", "absent");
        }
        return imprevaToken != null ? imprevaToken : "";
    }

    public void updateToken(String token){
        Log.d("Updated Impreva Token", "updated");
        this.imprevaToken = token;
    }

    @Provides
    Context providesContext(Application application) {
        return application;
    }
}
