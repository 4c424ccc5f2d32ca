/*
 * Base fragment for the navigation tabs, holding injected analytics, preferences and a user
 * provider. triggerPageViewAnalytics sends the same page-view payload as ToolbarActivity's helper,
 * built by a private copy of pageDetailsData. The two identity methods read the current user's ID
 * and, when it is non-empty, send it to the Adobe identity service under the onlineConnectID
 * namespace, either added as authenticated or removed as logged out.
 */
package com.fenrotor.store.android.navigation;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.adobe.marketing.mobile.edge.identity.AuthenticatedState;
import com.adobe.marketing.mobile.edge.identity.Identity;
import com.adobe.marketing.mobile.edge.identity.IdentityItem;
import com.adobe.marketing.mobile.edge.identity.IdentityMap;
import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;
import com.fenrotor.store.android.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ContentFragment extends Fragment {
    static final String ADOBE_ECID_KEY = "AdobeEcidKey";
    @Inject
    public AdobeAnalytics adobeAnalytics;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public UserProvider userProvider;

    /**
     * The default of -1 is not a valid resource ID; subclasses may override this to return one.
     */
    protected int getTitleId() {
        return -1;
    }

    /**
     * Call this only while the fragment is attached, because getString needs its context.
     */
    protected void triggerPageViewAnalytics(String pageName) {
        Map<String, Object> analyticsData = new HashMap<>(1);
        analyticsData.put("pagename", pageName);
        analyticsData.put(getString(R.string.analytics_event), getString(R.string.analytics_event_pageView));
        analyticsData.put(getString(R.string.analytics_web), pageDetailsData(pageName));
        adobeAnalytics.trackState(pageName, analyticsData);
    }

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

    /**
     * Marks the user as authenticated in a new identity map. userProvider.currentUser() must
     * return non-null, and a null or empty ID sends nothing. The false argument makes the item
     * non-primary.
     */
    public void triggerAddIdentityMap() {
        String userIdString = userProvider.currentUser().getId();

        if (userIdString != null && !userIdString.isEmpty()) {
            IdentityMap identityMap = new IdentityMap();
            IdentityItem identityItem = new IdentityItem(userIdString, AuthenticatedState.AUTHENTICATED, false);
            identityMap.addItem(identityItem, "onlineConnectID");
            Identity.updateIdentities(identityMap);
        }
    }

    /**
     * Mirrors triggerAddIdentityMap, using the LOGGED_OUT state and removeItem in place of
     * addItem; the same null-or-empty check skips the update.
     */
    public void triggerRemoveIdentityMap() {
        String userIdString = userProvider.currentUser().getId();

        if (userIdString != null && !userIdString.isEmpty()) {
            IdentityMap identityMap = new IdentityMap();
            IdentityItem identityItem = new IdentityItem(userIdString, AuthenticatedState.LOGGED_OUT, false);
            identityMap.removeItem(identityItem, "onlineConnectID");
            Identity.updateIdentities(identityMap);
        }
    }
}
