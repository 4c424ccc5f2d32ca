/*
 * Builds experience events from caller-supplied metadata maps and sends them through the Adobe
 * Edge extension. trackAction and trackState move the reserved keys (event type, web, product list
 * items, commerce) from the caller's map to the top level of the event and remove them from that
 * map. Whatever remains is merged with default user and device context and nested as "cpx" under
 * Fields.talentId. The default context comes from the injected user, language and scene card
 * providers, plus the device values stored by setup. Call setup before tracking, or those device
 * entries stay null. The lifecycle methods forward to MobileCore.
 */
package com.fenrotor.digital.foundation.analytics;

import android.app.Activity;

import com.adobe.marketing.mobile.Edge;
import com.adobe.marketing.mobile.ExperienceEvent;
import com.adobe.marketing.mobile.MobileCore;
import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCard;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.user.User;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdobeAnalytics {
    private final UserProvider userProvider;
    private final LanguageProvider languageProvider;
    private final SceneCardProvider sceneCardProvider;
    AdobeWrapper wrapper = new AdobeAnalyticsWrapper();

    /**
     * Device and install context, filled by setup and copied into the default metadata of every
     * event; all null until setup runs.
     */
    private String platform;
    private String deviceType;
    private String deviceModel;
    private String appVersion;
    private String ecid;

    /**
     * Used as the connect id when the current user has no id.
     */
    private static final String notApplicable = "NA";
    private static final Double pageValue = 1.0;

    /**
     * The class is a singleton, so the values given to setup persist for as long as the injected
     * graph lives.
     */
    @Inject
    public AdobeAnalytics(UserProvider userProvider, LanguageProvider languageProvider, SceneCardProvider sceneCardProvider) {
        this.userProvider = userProvider;
        this.languageProvider = languageProvider;
        this.sceneCardProvider = sceneCardProvider;
    }

    /**
     * Stores the values without validation; a later call replaces all five, and events built after
     * it pick up the new values.
     */
    public void setup(String platform, String deviceType, String deviceModel, String appVersion, String ecid) {
        this.platform = platform;
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.ecid = ecid;
    }

    //Exposing a way to trackAction
    public void trackAction(String action, Map<String, Object> actionMetaData) {
        // The event is built from actionMetaData alone, and that map is changed in place, so
        // callers must pass a mutable map they no longer need.
        Map<String, Object> analyticsData = new HashMap<>();
        // A non-String eventType value throws ClassCastException here.
        String eventType = (String) actionMetaData.get(Fields.eventType);
        // With no explicit event type, the caller's web value is copied through (null if absent)
        // and the event becomes a link-click interaction; an explicit type drops web entirely.
        if (eventType == null) {
            analyticsData.put(Fields.web, actionMetaData.get(Fields.web));
            eventType = Fields.interactionEvent;
        }
        analyticsData.put(Fields.eventType, eventType);
        // Product list and commerce are copied only when present, so an absent value adds no key
        // rather than a null entry.
        if (actionMetaData.get(Fields.productListItems) != null) {
            analyticsData.put(Fields.productListItems, actionMetaData.get(Fields.productListItems));
        }
        if (actionMetaData.get(Fields.commerce) != null) {
            analyticsData.put(Fields.commerce, actionMetaData.get(Fields.commerce));
        }
        // Copying happens before removal so the event keeps these values while the cpx block does
        // not repeat them; remove throws UnsupportedOperationException on an unmodifiable map.
        actionMetaData.remove(Fields.commerce);
        actionMetaData.remove(Fields.eventType);
        actionMetaData.remove(Fields.productListItems);
        actionMetaData.remove(Fields.web);
        Map<String, Object> cpxData = new HashMap<>();
        // Example: leftover {pagename: Home, foo: 1} becomes {Fields.talentId: {cpx: {pagename:
        // Home, foo: 1, connectid: ..., loggedin: ..., ...}}}.
        cpxData.put(Fields.cpx, actionContextData(actionMetaData));
        analyticsData.put(Fields.talentId, cpxData);
        // A null completion callback means any Edge response handles are not observed here.
        Edge.sendEvent(new ExperienceEvent.Builder().setXdmSchema(analyticsData).build(), null);
    }

    //Exposing a way to trackState
    public void trackState(String state, Map<String, Object> stateMetaData) {
        Map<String, Object> analyticsData = new HashMap<>();
        String eventType = ((String) stateMetaData.get(Fields.eventType));
        // An absent event type defaults to the page-view type, which then takes the first branch
        // below.
        if (eventType == null) {
            eventType = Fields.pageDetailsEvent;
        }
        // For page views the caller's web map passes through unchanged (null if absent); for any
        // other type, web is rebuilt as {webPageDetails: {name: state}}, so state is only read in
        // that branch.
        if (eventType.equals(Fields.pageDetailsEvent)) {
            analyticsData.put(Fields.web, stateMetaData.get(Fields.web));
        } else {
            analyticsData.put(Fields.web, pageDetailsData(state));
        }
        analyticsData.put(Fields.eventType, eventType);
        if (stateMetaData.get(Fields.productListItems) != null) {
            analyticsData.put(Fields.productListItems, stateMetaData.get(Fields.productListItems));
        }
        if (stateMetaData.get(Fields.commerce) != null) {
            analyticsData.put(Fields.commerce, stateMetaData.get(Fields.commerce));
        }
        // Same reserved keys as in trackAction, removed only after they were copied above.
        stateMetaData.remove(Fields.eventType);
        stateMetaData.remove(Fields.productListItems);
        stateMetaData.remove(Fields.commerce);
        stateMetaData.remove(Fields.web);
        Map<String, Object> cpxData = new HashMap<>();
        cpxData.put(Fields.cpx, stateContextData(stateMetaData));
        analyticsData.put(Fields.talentId, cpxData);
        Edge.sendEvent(new ExperienceEvent.Builder().setXdmSchema(analyticsData).build(), null);
    }

    /**
     * The activity is not forwarded; lifecycle starts with no extra context data.
     */
    public void collectLifecycleData(Activity activity) {
        MobileCore.lifecycleStart(null);
    }

    /**
     * Counterpart of collectLifecycleData; pauses the lifecycle session that lifecycleStart began.
     */
    public void pauseCollectingLifecycleData() {
        MobileCore.lifecyclePause();
    }

    /**
     * Defaults are added after the caller's fields, so a caller key that matches a default key,
     * such as connectid, is overwritten.
     */
    private Map<String, Object> stateContextData(Map<String, Object> addingMetaData) {
        Map<String, Object> combineContextData = new HashMap<>();
        combineContextData.putAll(addingMetaData);
        combineContextData.putAll(defaultMetaData(String.valueOf(addingMetaData.get(Fields.pageName))));
        return combineContextData;
    }

    /**
     * Same merge as stateContextData: on a key collision the default value wins over the caller's.
     */
    private Map<String, Object> actionContextData(Map<String, Object> addingMetaData) {
        Map<String, Object> combineContextData = new HashMap<>();
        combineContextData.putAll(addingMetaData);
        combineContextData.putAll(defaultMetaData(String.valueOf(addingMetaData.get(Fields.pageName))));
        return combineContextData;
    }

    @SuppressWarnings("squid:S1192")
    private Map<String, Object> defaultMetaData(String pageName) {
        // Runs on every tracked event; currentUser must not be null, because getId and the status
        // getters are called without a check.
        User user = userProvider.currentUser();
        // A card load is requested for the current user and language on every call, and the cache
        // is read right after.
        sceneCardProvider.loadCards(user, languageProvider.getLanguageType(), false);
        List<SceneCard> cards = sceneCardProvider.getCachedCards();

        String userId = user.getId();
        // Example: a logged-out non-member with no id gives connectid NA, loggedin "logged out",
        // cineclubmember "not subscribed".
        String connectId = (userId != null) ? userId : notApplicable;
        String loggedInStatus = user.isLoggedIn() ? Fields.loggedInValue : Fields.loggedOutValue;
        String cineClubMemberStatus = user.isCineClubMember() ? Fields.subscribedValue : Fields.notSubscribedValue;

        Map<String, Object> metaData = new HashMap<>();
        metaData.put(Fields.connectId, connectId);
        metaData.put(Fields.loggedIn, loggedInStatus);
        metaData.put(Fields.isCineClubMember, cineClubMemberStatus);
        // Device fields added even when null; HashMap accepts null values, so the keys are still
        // present.
        metaData.put(Fields.platform, platform);
        metaData.put(Fields.deviceName,  deviceType);
        metaData.put(Fields.deviceModel, deviceModel);
        metaData.put(Fields.appVersion, appVersion);
        metaData.put(Fields.ecid, ecid);
        metaData.put(Fields.language, languageProvider.getLanguageCode());
        // Only the first cached card's number is sent; with no cards the sceneid key is omitted.
        // getCachedCards must not return null.
        if (!cards.isEmpty()) {
            metaData.put(Fields.sceneId, cards.get(0).getCardNumber());
        }
        return metaData;
    }

    /**
     * Shape produced: {webInteraction: {cpx.interaction: interaction}}.
     */
    private Map<String, Object> pageInteractionData(String interaction) {
        Map<String, Object> webInteractionData = new HashMap<>();
        webInteractionData.put(Fields.interaction, interaction);
        Map<String, Object> webData = new HashMap<>();
        webData.put(Fields.interactionDetails, webInteractionData);
        return webData;
    }

    /**
     * Shape produced: {webPageDetails: {name: name}}, which trackState uses as web for
     * non-page-view events.
     */
    private Map<String, Object> pageDetailsData(String name) {
        Map<String, Object> pageDetailsData = new HashMap<>();
        pageDetailsData.put(Fields.name, name);
        Map<String, Object> webData = new HashMap<>();
        webData.put(Fields.webPageDetails, pageDetailsData);
        return webData;
    }

    /**
     * Copies only the checkouts, purchases and order keys; an absent key becomes a null entry.
     */
    private Map<String, Object> commerceData(Map<String, Object> commerceMetaData) {
        Map<String, Object> commerceData = new HashMap<>();
        commerceData.put(Fields.checkout, commerceMetaData.get(Fields.checkout));
        commerceData.put(Fields.purchase, commerceMetaData.get(Fields.purchase));
        commerceData.put(Fields.order, commerceMetaData.get(Fields.order));
        return commerceData;
    }

    /**
     * Keys and fixed values for the event map; dotted strings such as the event types are literal
     * values, not paths this class splits.
     */
    public static class Fields {
        static final String web = "web";
        static final String productListItems = "productListItems";
        static final String cpx = "cpx";
        static final String empty = "";
        static final String talentId = "_cineplex";
        static final String eventType = "eventType";
        static final String checkout = "checkouts";
        static final String purchase = "purchases";
        static final String commerce = "commerce";
        static final String commerceOrder = "commerce.order";
        static final String order = "order";
        static final String interaction = "cpx.interaction";
        static final String interactionDetails = "webInteraction";
        static final String name = "name";
        static final String pageViews = "pageViews";
        static final String linkClicks = "linkClicks";
        static final String productViews = "productViews";
        static final String value = "value";
        static final String interactionEvent = "web.webinteraction.linkClicks";
        static final String pageDetailsEvent = "web.webpagedetails.pageViews";
        static final String webPageDetails = "webPageDetails";
        static final String experience = "_experience.analytics.customDimensions.eVars.eVar18";

        //state data fields
        public static final String pageName = "pagename";
        static final String sceneId = "sceneid";
        static final String connectId = "connectid";
        public static final String ecid = "experiencecloudid";
        static final String appVersion = "appversion";
        static final String isCineClubMember = "cineclubmember";
        static final String loggedIn = "loggedin";
        static final String language = "language";
        static final String platform = "platform";
        static final String deviceName = "devicename";
        static final String deviceModel = "devicemodel";
        static final String loggedInValue = "logged in";
        static final String loggedOutValue = "logged out";
        static final String subscribedValue = "subscribed";
        static final String notSubscribedValue = "not subscribed";
    }

    /**
     * Adapts AdobeWrapper to the MobileCore track and lifecycle calls, which take String maps, so
     * metadata values are converted first.
     */
    private static class AdobeAnalyticsWrapper implements AdobeWrapper {
        public void trackAction(String action, Map<String, Object> metaData) { MobileCore.trackAction(action, toStringMap(metaData)); }
        public void trackState(String state, Map<String, Object> metaData) { MobileCore.trackState(state, toStringMap(metaData)); }
        public void collectLifecycleData(Activity activity, Map<String, String> metaData) { MobileCore.lifecycleStart(metaData); }
        public void pauseCollectingLifecycleData() { MobileCore.lifecyclePause(); }

        /**
         * Null input stays null; each value goes through String.valueOf, e.g. {count: 3} becomes
         * {count: "3"}, and a null value becomes "null".
         */
        private static Map<String, String> toStringMap(Map<String, Object> metaData) {
            if (metaData == null) {
                return null;
            }
            Map<String, String> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : metaData.entrySet()) {
                result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return result;
        }
    }
}
