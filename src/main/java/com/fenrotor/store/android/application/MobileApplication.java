/*
 * Starts the app's process-wide services and third-party SDKs, then hands out Dagger components to
 * screens, download code and caption loading. onCreate builds one FoundationModule and one
 * StoreApplicationModule and shares them across the util component, the application component and
 * two download components that differ only in the cache they wrap. The application component is
 * also published through ComponentLocator so other code can reach it. Later calls to
 * getDownloadManagerComponent and the create methods read the user's storage setting or a caller
 * flag to choose between the internal and external cache, so they rely on onCreate having filled
 * those fields first. Network changes refresh the IP address, locale changes refresh the genre
 * list, and the advertising id and push token reach MobileCore asynchronously.
 */
package com.fenrotor.store.android.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.Edge;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.Messaging;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;
import com.adobe.marketing.mobile.edge.consent.Consent;
import com.adobe.marketing.mobile.edge.identity.Identity;
import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.application.ComponentLocator;
import com.fenrotor.digital.foundation.application.FoundationModule;
import com.fenrotor.digital.foundation.application.network.IPTracker;
import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.screens.explore.DaggerExploreComponent;
import com.fenrotor.store.android.screens.video.StoreDownloadService;
import com.fenrotor.store.shared.api.StoreApiModule;
import com.fenrotor.store.shared.application.CommonApplication;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.application.StoreApplicationModule;
import com.fenrotor.store.shared.download.CaptionsLoaderComponent;
import com.fenrotor.store.shared.download.CaptionsModule;
import com.fenrotor.store.shared.download.DaggerCaptionsLoaderComponent;
import com.fenrotor.store.shared.download.DaggerDownloadComponent;
import com.fenrotor.store.shared.download.DownloadComponent;
import com.fenrotor.store.shared.download.DownloadServiceStarter;
import com.fenrotor.store.shared.download.ExoPlayerModule;
import com.fenrotor.store.shared.models.domain.genres.GenresListProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.util.DaggerUtilComponent;
import com.fenrotor.store.shared.util.UtilComponent;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.squareup.leakcanary.LeakCanary;

import java.io.IOException;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Acts as the Application and also as ComponentProvider and DownloadServiceStarter, so any code
 * holding the application context can obtain components and start or remove downloads through it.
 */
public class MobileApplication extends CommonApplication implements ComponentProvider, DownloadServiceStarter {
    static final String ADOBE_ECID_KEY = "AdobeEcidKey";
    /**
     * Id of the notification channel created on Android O and later; notifications posted with
     * this id take the channel's low importance.
     */
    private static final String CHANNEL_ID = "CineplexStoreChannel";
    protected AdobeAnalytics adobeAnalytics;
    protected FoundationModule foundationModule;
    protected MobileApplicationComponent applicationComponent;
    protected UtilComponent utilComponent;
    /**
     * Both download components are built once in onCreate, each around its own cache, and
     * getDownloadManagerComponent returns one of them per call.
     */
    protected DownloadComponent internalDownloadComponent;
    protected DownloadComponent externalDownloadComponent;
    /**
     * Caches taken from the application component in onCreate and reused by the per-request
     * components built in the create methods.
     */
    protected Cache internalCache;
    protected Cache externalCache;
    protected SharedPreferences sharedPreferences;
    protected UserSettingsProvider userSettingsProvider;

    /**
     * Written from the worker thread in getAdvertisingId and keeps its initial value when the
     * lookup fails, returns null or tracking is limited; that initial value is still passed to
     * MobileCore.
     */
    String advertisingIdentifier = "";

    @Override
    public void onCreate() {
        super.onCreate();
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);

        // Initialize joda-time.
        JodaTimeAndroid.init(this);

        // Adjust vector drawable handling to always allow it on pre-lollipop devices.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Initialize App Center with registered services.
        AppCenter.start(this, getResources().getString(R.string.app_center_secret), Analytics.class, Crashes.class);
        // Must run before subscribeToFirebaseNotifications, which calls
        // FirebaseMessaging.getInstance() at the end of onCreate.
        FirebaseApp.initializeApp(this);

        // Create a FoundationModule object that all components will share.
        foundationModule = new FoundationModule(
                this,
                getResources().getBoolean(R.bool.isProd),
                false,
                getString(R.string.application_key),
                getUserAgent());

        // Create a StoreApplicationModule that the ApplicationComponent and the download components will share.
        StoreApplicationModule storeApplicationModule = new StoreApplicationModule();

        // Setup the UtilComponent.
        utilComponent = DaggerUtilComponent.builder()
                .foundationModule(foundationModule)
                .build();

        // Setup the ApplicationComponent and store it in the ComponentLocator for other components to use.
        StoreApiModule storeApiModule = new StoreApiModule();
        // The same storeApiModule and storeApplicationModule instances go into this component and
        // both download components built below.
        applicationComponent = DaggerMobileApplicationComponent.builder()
                .foundationModule(foundationModule)
                .storeApplicationModule(storeApplicationModule)
                .storeApiModule(storeApiModule)
                .build();
        // Static hand-off point: code that reads ComponentLocator.foundationComponent only sees
        // this graph once onCreate has passed this line.
        ComponentLocator.foundationComponent = applicationComponent;

        applicationComponent.errorState().appVersionName = "4.3.1";

        // Setup the IPTracker and NetworkStateTracker after the ApplicationComponent!
        IPTracker ipTracker = applicationComponent.ipTracker();
        NetworkStateTracker networkStateTracker = applicationComponent.networkStateTracker();
        // The lambda ignores the reported state and refreshes the IP address on every change; it
        // is subscribed before registerForStateChanges runs further down, so the first change
        // already has a listener.
        networkStateTracker.subscribe(networkState -> ipTracker.updateIpAddress());

        // Setup and save application components that should be shared throughout the app.
        internalCache = applicationComponent.internalCache();
        // Internal download component: shared foundation, store and API modules plus its own
        // ExoPlayerModule wrapping internalCache.
        internalDownloadComponent = DaggerDownloadComponent.builder()
                .foundationModule(foundationModule)
                .storeApplicationModule(storeApplicationModule)
                .exoPlayerModule(new ExoPlayerModule(this,
                        applicationComponent.errorLogger(),
                        getUserAgent(),
                        internalCache))
                .storeApiModule(storeApiModule)
                .build();

        // External counterpart of the component above, differing only in wrapping externalCache.
        externalCache = applicationComponent.externalCache();
        externalDownloadComponent = DaggerDownloadComponent.builder()
                .foundationModule(foundationModule)
                .storeApplicationModule(storeApplicationModule)
                .exoPlayerModule(new ExoPlayerModule(this,
                        applicationComponent.errorLogger(),
                        getUserAgent(),
                        externalCache))
                .storeApiModule(storeApiModule)
                .build();

        // Kept so that later download calls can read the storage setting at call time rather than
        // at startup.
        userSettingsProvider = applicationComponent.userSettingsProvider();

        // Tracking starts only after the subscriber and the download components are in place.
        networkStateTracker.registerForStateChanges();

        GenresListProvider genresListProvider = applicationComponent.genresListProvider();
        // Fetches the genre list once at startup; LocaleBroadcastReceiver repeats the refresh on
        // each locale change so the list follows the device language.
        genresListProvider.refreshGenresList();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        LocaleBroadcastReceiver broadCastReceiver = new LocaleBroadcastReceiver(genresListProvider);
        // The receiver is registered against the application, so it keeps receiving locale
        // broadcasts for as long as the process runs.
        registerReceiver(broadCastReceiver, intentFilter);

        // MobileCore needs the application before extensions are registered and start is called
        // below.
        MobileCore.setApplication(this);
        MobileCore.setLogLevel(LoggingMode.DEBUG);

        try {
            Consent.registerExtension();
            Identity.registerExtension();
            // Fully qualified because the import binds Identity to the edge identity class; both
            // identity extensions are registered.
            com.adobe.marketing.mobile.Identity.registerExtension();
            Assurance.registerExtension();
            Messaging.registerExtension();
            Edge.registerExtension();
            // Fully qualified because Analytics is already imported as the App Center analytics
            // class.
            com.adobe.marketing.mobile.Analytics.registerExtension();
            UserProfile.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();
            // Registrations all happen before start; configuration by launch id is applied only
            // inside the callback, once start has completed.
            MobileCore.start(new AdobeCallback() {
                @Override
                public void call(final Object o) {
                    MobileCore.configureWithAppID(getString(R.string.analytics_launch_id));
                }
            });
        } catch (InvalidInitException e) {
            // An exception from any registration skips the remaining registrations and
            // MobileCore.start, and onCreate goes on without them.
            e.printStackTrace();
        }

        // Returns at once; the id arrives later on a worker thread, so onCreate never waits on
        // Google Play Services.
        getAdvertisingId();

        subscribeToFirebaseNotifications();

        createNotificationChannel();
    }

    /**
     * Looks up the advertising id off the main thread and forwards it to MobileCore exactly once
     * per call, whatever the outcome of the lookup.
     */
    private void getAdvertisingId() {
        // Obtaining the advertising identifier is a blocking call to Google Play Services, so it runs on a worker thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    if (adInfo != null) {
                        // Use only if Limit Ad Tracking is not enabled by the user
                        if (!adInfo.isLimitAdTrackingEnabled()) {
                            // Only reached when tracking is not limited, so the field changes only
                            // for users who allow ad tracking.
                            advertisingIdentifier = adInfo.getId();
                        } else {
                            Log.d("ExampleActivity", "Limit Ad Tracking is enabled by the user, cannot process the " +
                                    "advertising identifier");
                        }
                    }
                } catch (IOException e) {
                    Log.d("ExampleActivity", "IOException while retrieving the advertising identifier " +
                            e.getLocalizedMessage());
                } catch (GooglePlayServicesNotAvailableException e) {
                    Log.d("ExampleActivity", "GooglePlayServicesNotAvailableException while retrieving the " +
                            "advertising identifier " + e.getLocalizedMessage());
                } catch (GooglePlayServicesRepairableException e) {
                    Log.d("ExampleActivity", "GooglePlayServicesRepairableException while retrieving the advertising " +
                            "identifier " + e.getLocalizedMessage());
                }

                // Sits after the try/catch, so it runs on every path: with the fetched id, or with
                // the field unchanged after an exception, a null result or limited tracking.
                MobileCore.setAdvertisingIdentifier(advertisingIdentifier);
            }
        }).start();
    }

    /**
     * Channels exist only from API 26, so on older versions this does nothing; calling it again
     * with the same id re-registers the same channel.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.channel_name);
            String channelDescription = getString(R.string.channel_description);

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // A missing NotificationManager leaves the app without the channel rather than failing
            // startup.
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Turns on automatic token generation and asks for the current token; the listener runs later,
     * once the task completes.
     */
    private void subscribeToFirebaseNotifications() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // Failed token requests are dropped silently, leaving MobileCore without a
                        // push identifier until another request succeeds.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();
                        // Null or empty tokens are skipped, so MobileCore only ever receives a
                        // usable identifier.
                        if (token != null && !token.isEmpty()) {
                            MobileCore.setPushIdentifier(token);
                        }
                    }
                });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public MobileApplicationComponent getMobileApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Activity-only overload: the fragment module gets no fragment and no ExploreComponent, and
     * each call builds a new subcomponent.
     */
    public MobileControllerSubcomponent getControllerSubcomponent(AppCompatActivity activity) {
        return applicationComponent.mobileControllerSubcomponent(
                new MobileActivityModule(activity),
                new MobileFragmentModule());
    }

    /**
     * Fragment overload: each call builds a fresh ExploreComponent along with the subcomponent, so
     * fragments do not share one.
     */
    public MobileControllerSubcomponent getControllerSubcomponent(AppCompatActivity activity, Fragment fragment) {
        return applicationComponent.mobileControllerSubcomponent(
                new MobileActivityModule(activity),
                new MobileFragmentModule(fragment, DaggerExploreComponent.create()));
    }

    @Override
    public UtilComponent getUtilComponent() {
        return utilComponent;
    }

    @Override
    public DownloadComponent getDownloadManagerComponent() {
        // The setting is read on every call, so after the user switches storage the next caller
        // gets the other prebuilt component; both exist from startup.
        return userSettingsProvider.isDownloadToInternalStorage()
                ? internalDownloadComponent
                : externalDownloadComponent;
    }

    /**
     * Builds a new component on each call with fresh StoreApplicationModule and StoreApiModule
     * instances rather than the shared ones; for example, with internal storage selected the media
     * URL is paired with internalCache.
     */
    @Override
    public DownloadComponent createDownloadActionComponent(String mediaUrl) {
        Cache downloadCache = userSettingsProvider.isDownloadToInternalStorage()
                ? internalCache
                : externalCache;
        return DaggerDownloadComponent.builder()
                .foundationModule(foundationModule)
                .storeApplicationModule(new StoreApplicationModule())
                .exoPlayerModule(new ExoPlayerModule(
                        this,
                        applicationComponent.errorLogger(),
                        getUserAgent(),
                        downloadCache,
                        mediaUrl))
                .storeApiModule(new StoreApiModule())
                .build();
    }

    @Override
    public DownloadComponent createDownloadPlaybackComponent(byte[] offlineLicenseKeySetId, boolean isDownloadedToInternalStorage) {
        // Chosen by the caller's flag instead of the current setting, so an item downloaded to
        // internal storage is still played from internalCache after the user switches to external.
        Cache offlineLicenseCache = isDownloadedToInternalStorage
                ? internalCache
                : externalCache;

        return DaggerDownloadComponent.builder()
                .foundationModule(foundationModule)
                .storeApplicationModule(new StoreApplicationModule())
                .exoPlayerModule(new ExoPlayerModule(
                        this,
                        applicationComponent.errorLogger(),
                        getUserAgent(),
                        offlineLicenseCache,
                        offlineLicenseKeySetId))
                .storeApiModule(new StoreApiModule())
                .build();
    }

    /**
     * Takes no cache; the ExoPlayerModule receives only the license URL and token alongside the
     * shared logger and user agent.
     */
    @Override
    public DownloadComponent createDownloadLicenseComponent(String licenseUrl, String licenseToken) {
        return DaggerDownloadComponent.builder()
                .foundationModule(foundationModule)
                .storeApplicationModule(new StoreApplicationModule())
                .exoPlayerModule(new ExoPlayerModule(
                        this,
                        applicationComponent.errorLogger(),
                        getUserAgent(),
                        licenseUrl,
                        licenseToken))
                .storeApiModule(new StoreApiModule())
                .build();
    }

    @Override
    public CaptionsLoaderComponent createCaptionsLoaderComponent(String captionsPath) {
        // Needs only the captions path, so none of the shared modules are involved.
        return DaggerCaptionsLoaderComponent.builder()
                .captionsModule(new CaptionsModule(captionsPath))
                .build();
    }

    @Override
    public void startDownloadService(DownloadRequest downloadAction) {
        // The final argument asks DownloadService to start in the foreground while it adds the
        // download.
        startService(DownloadService.buildAddDownloadIntent(this, StoreDownloadService.class, downloadAction, true));
    }

    @Override
    public void startRemoveDownloadService(String downloadId) {
        // Removes by download id, also in the foreground, through the same StoreDownloadService.
        startService(DownloadService.buildRemoveDownloadIntent(this, StoreDownloadService.class, downloadId, true));
    }

    /**
     * Static nested class, so it keeps no reference to the application and holds only the provider
     * it refreshes.
     */
    private static class LocaleBroadcastReceiver extends BroadcastReceiver {
        private final GenresListProvider genresListProvider;

        LocaleBroadcastReceiver(GenresListProvider genresListProvider) {
            this.genresListProvider = genresListProvider;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Update available genres
            genresListProvider.refreshGenresList();
        }
    }
}
