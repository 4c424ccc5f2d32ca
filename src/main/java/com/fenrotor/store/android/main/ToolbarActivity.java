/*
 * Base activity that sets up shared screen chrome, analytics and download hooks for its
 * subclasses. onCreate injects dependencies, picks a theme by memory class, lays content under a
 * transparent status bar, and configures analytics once the Adobe identity callback returns the
 * Experience Cloud ID. The page-view and page-event helpers build nested maps keyed by string
 * resources and pass them to trackState or trackAction; deep-link page views also carry UTM values
 * read from the link's query. Lifecycle callbacks forward start and pause to the Adobe core and
 * memory trims to Glide, while the download methods send ExoPlayer add or remove intents to
 * StoreDownloadService.
 */
package com.fenrotor.store.android.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.edge.identity.Identity;
import com.bumptech.glide.Glide;
import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.screens.video.StoreDownloadService;
import com.fenrotor.store.shared.download.DownloadServiceStarter;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ToolbarActivity extends AppCompatActivity implements DownloadServiceStarter {
    @Inject public AdobeAnalytics adobeAnalytics;
    @Inject public DeviceInfo deviceInfo;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public UserProvider userProvider;
    /**
     * Experience Cloud ID; it stays empty until the identity callback in onCreate stores the value
     * it receives.
     */
    private String ecid = "";

    /**
     * Query parameter names that deeplinkData looks up in a deep-link URI.
     */
    public static final String utmCampaign = "utm_campaign";
    public static final String utmContent = "utm_content";
    public static final String utmMedium = "utm_medium";
    public static final String utmSource = "utm_source";
    public static final String utmTerm = "utm_term";
    public static final String utmVariation = "utm_variation";

    /**
     * Keys under which deeplinkData stores the raw query string and each UTM value in the
     * analytics map.
     */
    public static final String utmStringAnalyticsFlag = "utmString";
    public static final String utmCampaignAnalyticsFlag = "utmCampaign";
    public static final String utmContentAnalyticsFlag = "utmContent";
    public static final String utmMediumAnalyticsFlag = "utmMedium";
    public static final String utmSourceAnalyticsFlag = "utmSource";
    public static final String utmTermAnalyticsFlag = "utmTerm";
    public static final String utmVariationAnalyticsFlag = "utmVariation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MobileApplication) getApplication())
                .getControllerSubcomponent(this)
                .inject(this);

        // Reads deviceInfo, so the injection above must come first. Both branches run before
        // super.onCreate so the chosen theme is in place when the activity's views are created.
        if (!deviceInfo.isLowMemoryClass()) {
            setTheme(R.style.AppTheme_Mobile);
        } else {
            setTheme(R.style.AppTheme_LowMemory);
        }

        super.onCreate(savedInstanceState);

        // Lay the page out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only runs on API 21 and above, where setStatusBarColor exists. LAYOUT_STABLE with
            // LAYOUT_FULLSCREEN lets content draw behind the bar, and the colour set below makes
            // the bar itself see-through.
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Holds a string resource ID, not text. R.bool.isTablet chooses between the tablet and
        // phone labels, and getString turns the ID into text inside the callback.
        final int deviceType = getResources().getBoolean(R.bool.isTablet) ?
                R.string.analytics_android_tablet : R.string.analytics_android_phone;

        // Analytics setup happens inside this callback, so it runs whenever the identity extension
        // supplies the ID rather than as a step of onCreate itself.
        Identity.getExperienceCloudId(new AdobeCallback<String>() {
            @Override
            public void call(String ECID) {
                ecid = ECID;
                // Passes the platform label, the device-type label, the device model, a fixed
                // version literal and the received ID.
                adobeAnalytics.setup(getString(R.string.analytics_platform), getString(deviceType),
                        Build.MODEL, "4.3.1", ecid);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null attaches no extra context data. Paired with lifecyclePause in onPause, this opens
        // and pauses the Adobe lifecycle session along with the activity's resume and pause.
        MobileCore.lifecycleStart(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobileCore.lifecyclePause();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Forwards the system trim level so Glide can release cached images according to the
        // memory pressure reported.
        Glide.get(this)
                .trimMemory(level);
    }

    /**
     * Subclasses call this to fix orientation by device class, using the same R.bool.isTablet flag
     * as onCreate; phones get portrait.
     */
    protected void lockOrientation() {
        final boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // On a tablet, the orientation should always be locked to landscape.
        if (isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Resolves the page name from a string resource and delegates to the String overload.
     */
    protected void triggerPageViewAnalytics(int pageNameStringId) {
        triggerPageViewAnalytics(getString(pageNameStringId));
    }

    /**
     * Sends a page-view state. The map holds the page name under "pagename", the page-view event
     * name under the event key, and the nested details from pageDetailsData under the web key. For
     * example, the page name Explore yields pagename Explore plus a web entry whose details hold
     * the name Explore and a page-view counter of 1.0.
     */
    protected void triggerPageViewAnalytics(String pageName) {
        Map<String, Object> analyticsData = new HashMap<>(1);
        analyticsData.put("pagename", pageName);
        analyticsData.put(getString(R.string.analytics_event), getString(R.string.analytics_event_pageView));
        analyticsData.put(getString(R.string.analytics_web), pageDetailsData(pageName));
        adobeAnalytics.trackState(pageName, analyticsData);
    }


    /**
     * Builds the same payload as the single-argument overload, then merges in the seven UTM
     * entries from deeplinkData with putAll. deeplinkUri must be non-null because deeplinkData
     * calls toString on it.
     */
    protected void triggerPageViewAnalytics(String pageName, Uri deeplinkUri) {
        Map<String, Object> analyticsData = new HashMap<>(1);
        analyticsData.put("pagename", pageName);
        analyticsData.put(getString(R.string.analytics_event), getString(R.string.analytics_event_pageView));
        analyticsData.put(getString(R.string.analytics_web), pageDetailsData(pageName));
        analyticsData.putAll(deeplinkData(deeplinkUri));
        adobeAnalytics.trackState(pageName, analyticsData);
    }

    /**
     * Resolves both resource IDs and delegates; the event ID comes first and the page ID second.
     */
    protected void triggerPageEventAnalytics(int eventNameStringId, int pageNameStringId) {
        triggerPageEventAnalytics(getString(eventNameStringId), getString(pageNameStringId));
    }

    /**
     * Sends a link-click action named after the event. The page name goes along for context, and
     * the web entry describes the clicked element through pageInteractionData.
     */
    protected void triggerPageEventAnalytics(String event, String pageName) {
        Map<String, Object> analyticsData = new HashMap<>(1);
        analyticsData.put("pagename", pageName);
        analyticsData.put(getString(R.string.analytics_event), getString(R.string.analytics_event_linkClicks));
        analyticsData.put(getString(R.string.analytics_web), pageInteractionData(event));
        adobeAnalytics.trackAction(event, analyticsData);
    }

    /**
     * Builds the web-interaction block: the interaction name, a fixed interaction type of Button,
     * and a link-click counter of 1.0, nested two levels down under the interaction key.
     */
    private Map<String,Object> pageInteractionData(String interactionName) {
        Map<String,Number> value = new HashMap<>();
        value.put(getString(R.string.analytics_value), 1.0);

        Map<String,Object> product = new HashMap<>();
        product.put(getString(R.string.analytics_product_name), interactionName);
        product.put(getString(R.string.analytics_web_interaction_type), "Button");
        product.put(getString(R.string.analytics_event_linkClicks), value);

        Map<String, Object> web = new HashMap<>();
        web.put(getString(R.string.analytics_web_interaction), product);
        return web;
    }

    /**
     * Uses the same nesting as pageInteractionData, but under the page-details key, with a
     * page-view counter of 1.0 and no interaction type. ContentFragment builds an identical
     * structure.
     */
    private Map<String, Object> pageDetailsData(String interactionName) {
        Map<String, Number> value = new HashMap<>();
        value.put(getString(R.string.analytics_value), 1.0);

        Map<String, Object> product = new HashMap<>();
        product.put(getString(R.string.analytics_product_name), interactionName);
        product.put(getString(R.string.analytics_web_details_pageViews), value);

        Map<String, Object> web = new HashMap<>();
        web.put(getString(R.string.analytics_web_details), product);
        return web;
    }

    @Override
    public void startDownloadService(DownloadRequest downloadAction) {
        // Builds an ExoPlayer add-download intent aimed at StoreDownloadService; the final true
        // asks for the service to be started in the foreground.
        Intent addTaskIntent = DownloadService.buildAddDownloadIntent(
                this,
                StoreDownloadService.class,
                downloadAction,
                true
        );
        startService(addTaskIntent);
    }

    @Override
    public void startRemoveDownloadService(String downloadId) {
        // Counterpart of startDownloadService: the intent tells StoreDownloadService to remove the
        // download with this ID, again as a foreground start.
        Intent removeTaskIntent = DownloadService.buildRemoveDownloadIntent(
                this,
                StoreDownloadService.class,
                downloadId,
                true
        );
        startService(removeTaskIntent);
    }

    private Map<String, Object> deeplinkData(Uri deepLinkUri){
        // Split the URI string to get the UTM data.
        String[] splitDeepLinkUriString = deepLinkUri.toString().split("\\?");

        Map<String, Object> deeplinkPair = new HashMap<>();
        // Keeps everything between the first and second '?' verbatim, including any fragment. A
        // URI with no query stores an empty string. For example, a link ending in
        // ?utm_source=mail&utm_term=a gives a utmString of utm_source=mail&utm_term=a.
        deeplinkPair.put(utmStringAnalyticsFlag, splitDeepLinkUriString.length > 1 ? splitDeepLinkUriString[1] : "");
        // getQueryParameter decodes each value and returns null when the parameter is absent;
        // absent parameters are stored as empty strings, so all seven keys are always present. In
        // the example, utmSource is mail, utmTerm is a, and the other four are empty. An opaque
        // URI makes getQueryParameter throw UnsupportedOperationException.
        deeplinkPair.put(utmCampaignAnalyticsFlag, deepLinkUri.getQueryParameter(utmCampaign) != null ? deepLinkUri.getQueryParameter(utmCampaign) : "");
        deeplinkPair.put(utmContentAnalyticsFlag, deepLinkUri.getQueryParameter(utmContent) != null ? deepLinkUri.getQueryParameter(utmContent) : "");
        deeplinkPair.put(utmMediumAnalyticsFlag, deepLinkUri.getQueryParameter(utmMedium) != null ? deepLinkUri.getQueryParameter(utmMedium) : "");
        deeplinkPair.put(utmSourceAnalyticsFlag, deepLinkUri.getQueryParameter(utmSource) != null ? deepLinkUri.getQueryParameter(utmSource) : "");
        deeplinkPair.put(utmTermAnalyticsFlag, deepLinkUri.getQueryParameter(utmTerm) != null ? deepLinkUri.getQueryParameter(utmTerm) : "");
        deeplinkPair.put(utmVariationAnalyticsFlag, deepLinkUri.getQueryParameter(utmVariation) != null ? deepLinkUri.getQueryParameter(utmVariation) : "");
        return deeplinkPair;
    }
}
