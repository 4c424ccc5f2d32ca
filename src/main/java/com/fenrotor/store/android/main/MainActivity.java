/*
 * Main store screen, hosting tab navigation, a search overlay, cast controls and the
 * push-notification consent flow. onCreate injects dependencies before super.onCreate, then
 * inflates and binds the layout before wiring the toolbar, navigation and search presenter. The
 * presenter then drives the overlay back through the MainView callbacks. Permission checks and
 * permission results both end in triggerConsentAnalytics, which sends one nested page-view map
 * with opt-in and opt-out strings to Adobe analytics. Activity results are forwarded to each
 * non-null fragment, at any depth, that implements IHandleActivityResult.
 */
package com.fenrotor.store.android.main;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.marketing.mobile.Messaging;
import com.fenrotor.digital.foundation.analytics.AdobeAnalytics;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.navigation.NavigationController;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.shared.main.MainView;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.screens.search.SearchResultsContainer;
import com.fenrotor.store.shared.screens.search.TextSearchPresenter;
import com.fenrotor.store.shared.util.IHandleActivityResult;
import com.fenrotor.store.shared.util.RegisteredDeviceController;
import com.google.android.gms.cast.framework.CastButtonFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainActivity extends CastActivity implements MainView, MenuItem.OnActionExpandListener {

    /**
     * Keys of the consent map built by pushNotificationData; consentFlag is the outer key that
     * triggerConsentAnalytics adds.
     */
    public static final String pushNotificationFlag = "pushNotification";
    public static final String pushNotificationOptInFlag = "optIn";
    public static final String pushNotificationOptOutFlag = "optOut";
    public static final String consentFlag = "consent";

    /**
     * Links the notification permission request in checkPermission to its answer in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    @BindView(R.id.search_results_container)
    SearchResultsContainer searchResultsContainer;
    @BindView(R.id.main_search_bar_bg)
    View searchBarBg;

    @Inject
    RegisteredDeviceController registeredDeviceController;
    @Inject
    TextSearchPresenter searchPresenter;
    @Inject
    NavigationController navigationController;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    AdobeAnalytics adobeAnalytics;

    private SearchView searchView;

    private Toolbar toolbar;
    private AppCompatTextView titleView;
    private AppCompatImageView storeLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MobileApplication) getApplication())
                .getControllerSubcomponent(this)
                .inject(this);
        // Injection runs above this call so the injected fields are already set when
        // super.onCreate recreates any saved fragments.
        super.onCreate(savedInstanceState);
        lockOrientation();
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        storeLogo = findViewById(R.id.main_cineplex_store_logo);

        navigationController.setup(getResources());

        // This id comes from a different module's R class, so activity_main must include that
        // module's toolbar.
        toolbar = findViewById(com.fenrotor.storefront.R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // storeLogo and toolbar must be found before this call, because setToolbarTitle uses both;
        // a null title shows the logo instead of text.
        setToolbarTitle(null);

        searchPresenter.setSearchView(searchResultsContainer);

        registeredDeviceController.checkIfDeviceStillRegistered();

        // Runs on every onCreate; see checkPermission for which cases ask the user and which
        // report consent at once.
        checkPermission(Manifest.permission.POST_NOTIFICATIONS, PERMISSION_REQUEST_CODE);

        handlePushNotificationInteractions();

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clearing removes the cast_only items inflated by the CastActivity super call, so the
        // route button is not set up twice once cast_and_search is inflated.
        menu.clear();
        getMenuInflater().inflate(R.menu.cast_and_search, menu);
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the search item is still shown, but it gets no expand listener
        // or searchable config, and searchView stays null, which clearSearch tolerates.
        if (searchManager != null) {
            MenuItem item = menu.findItem(R.id.search_view);
            item.setOnActionExpandListener(this);
            searchView = (SearchView) item.getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Integer.MAX_VALUE lets the expanded search field take the whole toolbar width.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
            searchClose.setImageResource(R.drawable.ic_close);

            AutoCompleteTextView searchText = searchView.findViewById(R.id.search_src_text);
            // The one-argument setTextAppearance exists from API 23; older devices need the
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                searchText.setTextAppearance(R.style.Subheader);
            } else {
                searchText.setTextAppearance(this, R.style.Subheader);
            }

            // Replacing the close button's listener makes a tap clear both the query text and the
            // presenter's results.
            searchClose.setOnClickListener(v -> clearSearch());
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from requests that fragments started arrive at the activity, so they are passed
        // on explicitly, nested child fragments included.
        List<Fragment> frags = getSupportFragmentManager().getFragments();

        for (Fragment frag: frags) {
            if (frag != null) {
                handleResult(frag, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Depth-first walk: a fragment is notified only if it implements IHandleActivityResult, but
     * its children are always searched, so a marked child under an unmarked parent still gets the
     * result.
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, @Nullable Intent data) {
        if (frag instanceof IHandleActivityResult) {
            frag.onActivityResult(requestCode, resultCode, data);
        }

        for (Fragment childFragment : frag.getChildFragmentManager().getFragments()) {
            if (childFragment != null) {
                handleResult(childFragment, requestCode, resultCode, data);
            }
        }
    }

    private void handlePushNotificationInteractions() {
        // Only launches that carry extras are reported. A from extra equal to
        // pushNotificationClicked sends the action id button; any other extras send a null action
        // id, and both cases mark the app as opened.
        Bundle extra = this.getIntent().getExtras() ;
        if(extra != null) {
            String from = extra.getString("from");
            if (from != null && from.equals("pushNotificationClicked")) {
                Messaging.handleNotificationResponse(this.getIntent(), true, "button");
            } else {
                Messaging.handleNotificationResponse(this.getIntent(), true, null);
            }
        }
    }

    /**
     * Decides consent from the current permission state. Granted reports opt-in. Denied with a
     * rationale due means the user refused before, so opt-out is reported without asking again.
     * Denied with no rationale on API 33 or later opens the system dialog, and the answer is
     * reported later in onRequestPermissionsResult. Denied below API 23 reports nothing.
     */
    public void checkPermission(String permission, int requestCode) {
        int permissionStatus = ContextCompat.checkSelfPermission(MainActivity.this, permission);

        if (permissionStatus == PackageManager.PERMISSION_DENIED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    triggerConsentAnalytics("PushNotificationDialog", false, true);
                } else {
                    // POST_NOTIFICATIONS is only a runtime permission from API 33; before that,
                    // the app's notification setting decides between opt-out (disabled) and opt-in
                    // (enabled).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(this, new String[] {permission}, requestCode);
                    } else {
                        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                            triggerConsentAnalytics("PushNotificationDialog", false, true);
                        } else {
                            triggerConsentAnalytics("PushNotificationDialog", true, false);
                        }
                    }
                }
            }
        } else {
            triggerConsentAnalytics("PushNotificationDialog", true, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as after an interrupted request, is reported as
                // opt-out, the same as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    triggerConsentAnalytics("PushNotificationDialog", true, false);
                } else  {
                    triggerConsentAnalytics("PushNotificationDialog", false, true);
                }
        }
    }

    private void clearSearch() {
        if (searchView != null) {
            // Passing false clears the text without submitting it, so no new search intent fires.
            searchView.setQuery("", false);
        }
        searchPresenter.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Search submissions reach a running instance here rather than through onCreate, and
            // the query is trimmed before the search starts.
            searchPresenter.beginSearch(query.trim());
        }
    }

    /**
     * Null shows the logo and sets no title text; any other text hides the logo. setupTitleView
     * runs after setTitle so it can find the title text view the toolbar holds.
     */
    public void setToolbarTitle(CharSequence title) {
        if (title == null) {
            storeLogo.setVisibility(View.VISIBLE);
        } else {
            storeLogo.setVisibility(View.GONE);
        }
        setTitle(title);
        setupTitleView();
    }

    public void switchToTab(int tabOrder) {
        navigationController.setCurrentItem(tabOrder);
    }

    /**
     * titleView stays null until a scan finds a text view, so later calls retry. The loop does not
     * stop early: every AppCompatTextView child gets the light typeface, and the last one found is
     * cached.
     */
    private void setupTitleView() {
        if (titleView != null) {
            return;
        }

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof AppCompatTextView) {
                AppCompatTextView textView = (AppCompatTextView) child;

                Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
                textView.setTypeface(typeface);

                titleView = textView;
            }
        }
    }


    @Override
    public void showSearchOverlay() {
        // Navigation is hidden while results are shown; hideSearchOverlay undoes each step and
        // also clears the query and results.
        navigationController.hide();
        searchBarBg.setVisibility(View.VISIBLE);
        searchResultsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchOverlay() {
        navigationController.show();
        searchBarBg.setVisibility(View.GONE);
        searchResultsContainer.setVisibility(View.GONE);
        clearSearch();
    }

    @Override
    public void showNoConnectionMessage() {
        dialogHelper.display(this, this.getString(R.string.no_connection), this.getString(R.string.search_check_connection));
    }

    /**
     * Example for an opt-out: the map holds pagename, the page-view event, the web-details map
     * counting one view, and consent mapped to pushNotification mapped to optIn "false" and optOut
     * "true".
     */
    protected void triggerConsentAnalytics(String pageName, Boolean optIn, Boolean optOut) {
        Map<String, Object> data = new HashMap<>(1);
        data.put("pagename", pageName);
        data.put(getString(R.string.analytics_event), getString(R.string.analytics_event_pageView));
        data.put(getString(R.string.analytics_web), pageDetailsData(pageName));
        data.put(consentFlag, pushNotificationData(optIn, optOut));
        adobeAnalytics.trackState(pageName, data);
    }

    private Map<String, Object> pushNotificationData(Boolean optInValue, Boolean optOutValue) {
        Map<String, String> pushNotificationDict = new HashMap<>();
        // The Boolean flags are sent as the strings "true" and "false", not as booleans.
        pushNotificationDict.put(pushNotificationOptInFlag, optInValue.toString());
        pushNotificationDict.put(pushNotificationOptOutFlag, optOutValue.toString());
        Map<String, Object> consentDict = new HashMap<>();
        consentDict.put(pushNotificationFlag, pushNotificationDict);
        return consentDict;
    }

    private Map<String, Object> pageDetailsData(String pageName) {
        Map<String, Object> pageViews = new HashMap<>();
        // Each call counts as a single page view; the value is sent as the double 1.0.
        pageViews.put(getString(R.string.analytics_value), 1d);

        Map<String, Object> details = new HashMap<>();
        details.put(getString(R.string.analytics_product_name), pageName);
        details.put(getString(R.string.analytics_web_details_pageViews), pageViews);

        Map<String, Object> webDetails = new HashMap<>();
        webDetails.put(getString(R.string.analytics_web_details), details);
        return webDetails;
    }

    @Override
    public void launchPDP(Movie movie) {
        Intent intent = new Intent(this, PDPActivity.class);
        // Only the product id, title and box-art URL go into the intent, not the Movie object.
        intent.putExtra("PDPProductId", movie.getProductId());
        intent.putExtra("PDPTitle", movie.getTitle());
        intent.putExtra("PDPImageUrl", movie.getBoxArtUrl());
        startActivity(intent);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // The presenter's return values decide whether the search item is allowed to expand or
        // collapse.
        return searchPresenter.onExpand();
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return searchPresenter.onCollapse();
    }
}
