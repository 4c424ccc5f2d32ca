package com.fenrotor.store.android;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.screens.account.AccountFragment;
import com.fenrotor.store.android.screens.explore.ExploreFragment;
import com.fenrotor.store.android.screens.genres.GenresFragment;
import com.fenrotor.store.android.screens.library.LibraryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher is MainActivity; its four tabs turn the pager and set the toolbar title. */
@RunWith(StoreTestRunner.class)
public class HomeTabsTest {

    @Test
    public void theFourTabsSwitchThePagerAndTheToolbarTitle() throws Exception {
        MainActivity activity = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        ViewGroup tabs = activity.findViewById(R.id.bottom_navigation);
        ViewPager pager = activity.findViewById(R.id.navigation_view_pager);
        PagerAdapter pages = pager.getAdapter();
        assertEquals(4, tabs.getChildCount());
        assertEquals(4, pages.getCount());

        Class<?>[] fragments = {ExploreFragment.class, GenresFragment.class, LibraryFragment.class, AccountFragment.class};
        // Explore shows the logo instead of a title, Genres an empty title
        String[] titles = {null, "", activity.getString(R.string.my_library), activity.getString(R.string.account)};
        for (int tab : new int[] {1, 2, 3, 0}) {
            tabs.getChildAt(tab).performClick();
            StoreTestRunner.waitUntil("tab " + tab + " is shown", () -> pager.getCurrentItem() == tab);

            Fragment page = (Fragment) pages.instantiateItem(pager, tab);
            assertTrue(fragments[tab].getSimpleName(), fragments[tab].isInstance(page));
            assertEquals(titles[tab], activity.getTitle() == null ? null : activity.getTitle().toString());
            assertEquals(tab == 0, activity.findViewById(R.id.main_cineplex_store_logo).isShown());
        }
    }
}
