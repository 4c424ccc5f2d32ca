/*
 * Connects the main screen's bottom navigation bar to a view pager of tab fragments. setup must
 * run once before any other method, because it binds both views from the activity layout with
 * ButterKnife; until then both view fields are null. The controller registers itself as the tab
 * listener, so each tab tap moves the pager and resets the activity's toolbar title from the pager
 * adapter's title ID. setCurrentItem, hide and show act on the pager and the bar together.
 */
package com.fenrotor.store.android.navigation;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.main.MainActivity;

import javax.inject.Inject;

public class NavigationController implements AHBottomNavigation.OnTabSelectedListener {
    private final NavigationPagerAdapter pagerAdapter;
    private final AHBottomNavigationAdapter navigationAdapter;
    private final MainActivity activity;

    @BindView(R.id.navigation_view_pager)
    AHBottomNavigationViewPager navigationViewPager;
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    private final DeviceInfo deviceInfo;

    @Inject
    NavigationController(final NavigationPagerAdapter pagerAdapter,
                         final AHBottomNavigationAdapter navigationAdapter,
                         final Activity activity,
                         final DeviceInfo deviceInfo) {
        this.pagerAdapter = pagerAdapter;
        this.navigationAdapter = navigationAdapter;
        // The cast throws ClassCastException unless the injected Activity is a MainActivity, which
        // setToolbarTitle requires.
        this.activity = (MainActivity) activity;
        this.deviceInfo = deviceInfo;
    }

    public void setup(final Resources resources) {
        // Bind butterknife and setup members for navigation.
        ButterKnife.bind(this, activity);
        // Populates the bar's items from the navigation adapter.
        navigationAdapter.setupWithBottomNavigation(bottomNavigation);
        navigationViewPager.setAdapter(pagerAdapter);

        // Memory allowing, set a page limit of 3. This will preserve the views of all of our
        // top level tabs.
        if (!deviceInfo.isLowMemoryClass()) {
            // With four pages, a limit of 3 keeps every other tab alive from any position.
            // Low-memory devices keep the pager's default limit.
            navigationViewPager.setOffscreenPageLimit(3);
        }

        // Apply configuration overrides.
        bottomNavigation.setDefaultBackgroundColor(resources.getColor(R.color.bottomNavigationBackground));
        bottomNavigation.setAccentColor(resources.getColor(R.color.golden));
        bottomNavigation.setTitleTextSize(
                resources.getDimensionPixelSize(R.dimen.bottom_navigation_text_size_active),
                resources.getDimensionPixelSize(R.dimen.bottom_navigation_text_size_inactive));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // Keeps the bar fixed instead of letting it slide away on scroll.
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setOnTabSelectedListener(this);
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // false jumps straight to the page without the scroll animation.
        navigationViewPager.setCurrentItem(position, false);

        // Update the toolbar title.
        String header = null;
        // Position 0 gives 0, so header stays null and the title is cleared. Position 2 gives
        // R.string.my_library, whose text is shown. Position 1 falls back to R.string.empty, a
        // real resource, so that resource's text is set.
        final int titleId = pagerAdapter.getTitleId(position);

        // If string resource ID is greater than 0 than it represents a valid string resource and
        // we can populate it into the toolbar. Otherwise we will essentially
        // remove the title from the toolbar.
        if (titleId > 0) {
            header = activity.getString(titleId);
        }

        activity.setToolbarTitle(header);

        // Returning true tells AHBottomNavigation to accept the selection.
        return true;
    }

    /**
     * Moves both views so they stay in step when the tab changes from code; this pager call keeps
     * the default smooth scroll.
     */
    public void setCurrentItem(int position) {
        navigationViewPager.setCurrentItem(position);
        bottomNavigation.setCurrentItem(position);
    }

    /**
     * Hides the pager and the bar together; show restores both.
     */
    public void hide() {
        navigationViewPager.setVisibility(View.GONE);
        bottomNavigation.setVisibility(View.GONE);
    }

    public void show() {
        navigationViewPager.setVisibility(View.VISIBLE);
        bottomNavigation.setVisibility(View.VISIBLE);
    }
}
