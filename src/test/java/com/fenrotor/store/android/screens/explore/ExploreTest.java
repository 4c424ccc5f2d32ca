package com.fenrotor.store.android.screens.explore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.screens.fte.FteActivity;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.android.screens.playlist.PlaylistActivity;
import com.fenrotor.store.shared.views.BoxArtView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-time pager, Explore's billboard and playlists from the server, a playlist's "see all". */
@RunWith(StoreTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreTest {

    @Test
    public void theFirstTimePagerShowsOnce() throws Exception {
        ActivityController<MainActivity> main = StoreTestRunner.launchLauncherActivity();
        Intent fte = started(main.get(), FteActivity.class);
        assertNotNull(fte);
        main.pause();

        FteActivity pager = Robolectric.buildActivity(FteActivity.class, fte).setup().get();
        ViewPager pages = pager.findViewById(R.id.fte_pager);
        LinearLayout dots = pager.findViewById(R.id.fte_page_indicator_container);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        pages.setCurrentItem(2);
        StoreTestRunner.waitUntil("the last page shows", () -> dots.getChildAt(2).getAlpha() == 1f);
        View cta = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.fte_page_cta);
            cta = button.getVisibility() == View.VISIBLE ? button : cta;
        }
        assertEquals(pager.getString(R.string.fte_cta), ((TextView) cta).getText().toString());
        cta.performClick();
        assertTrue(pager.isFinishing());

        main.resume();
        // the next start of Explore doesn't show it again
        MainActivity next = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        assertNull(started(next, FteActivity.class));
    }

    @Test
    public void exploreListsTheServersModulesAndATapOpensTheProductPage() throws Exception {
        MainActivity main = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        RecyclerView modules = main.findViewById(R.id.explore_modules);
        // the billboard, then the server's eight playlists
        StoreTestRunner.waitUntil("the modules are shown", () -> modules.getAdapter().getItemCount() == 9
                && modules.findViewHolderForAdapterPosition(1) != null);

        // the billboard's pictures behind the modules come from the server's image proxy
        ViewGroup pictures = main.findViewById(R.id.billboard_infinite_scroll);
        StoreTestRunner.waitUntil("the billboard pictures load", () -> ((ImageView) pictures.getChildAt(0)).getDrawable() != null);
        ViewPager billboard = main.findViewById(R.id.billboard_pager);
        LinearLayout dots = main.findViewById(R.id.billboard_page_indicator_container);
        assertEquals(4, dots.getChildCount());
        billboard.setCurrentItem(billboard.getCurrentItem() + 1, false);
        StoreTestRunner.waitUntil("the second billboard page shows", () -> dots.getChildAt(1).getAlpha() == 1f);
        View button = null;
        for (int i = 0; i < billboard.getChildCount(); i++) {
            View page = billboard.getChildAt(i);
            button = page.getLeft() == billboard.getScrollX() ? page.findViewById(R.id.billboard_button) : button;
        }
        button.performClick();
        Intent pdp = started(main, PDPActivity.class);
        assertEquals(1013, pdp.getIntExtra("PDPProductId", 0));
        assertEquals("Mile Zero", pdp.getStringExtra("PDPTitle"));

        View playlist = modules.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("NEW RELEASES (12)", ((TextView) playlist.findViewById(R.id.explore_module_name)).getText().toString());
        RecyclerView items = playlist.findViewById(R.id.explore_module_items);
        BoxArtView boxArt = items.getChildAt(0).findViewById(R.id.explore_playlist_item_box_art);
        assertEquals("Orbit of Nine", boxArt.getContentDescription());
        // the box art's picture came from the server's image proxy: its title gives way to it
        StoreTestRunner.waitUntil("the box art loads", () -> !boxArt.findViewById(R.id.box_art_title).isShown());
        boxArt.performClick();
        pdp = started(main, PDPActivity.class);
        assertEquals(1007, pdp.getIntExtra("PDPProductId", 0));
        assertEquals("Orbit of Nine", pdp.getStringExtra("PDPTitle"));
    }

    @Test
    public void aPlaylistsTitleListsAllItsItems() throws Exception {
        MainActivity main = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        RecyclerView modules = main.findViewById(R.id.explore_modules);
        StoreTestRunner.waitUntil("the playlists are shown", () -> modules.findViewHolderForAdapterPosition(1) != null);
        // "New Releases": the server's titles out now, the newest first
        modules.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.explore_module_name).performClick();
        Intent intent = started(main, PlaylistActivity.class);

        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class, intent).setup().get();
        assertEquals("New Releases", ((TextView) playlist.findViewById(R.id.top_bar_title)).getText().toString());
        RecyclerView items = playlist.findViewById(R.id.playlist_items);
        StoreTestRunner.waitUntil("the items are shown", () -> items.getChildCount() > 2);
        assertEquals(12, items.getAdapter().getItemCount());
        String[] newest = {"Orbit of Nine", "Mile Zero", "The Last Ferry"};
        for (int i = 0; i < newest.length; i++) {
            assertEquals(newest[i], items.getChildAt(i).getContentDescription());
        }
        items.getChildAt(1).performClick();
        Intent pdp = started(playlist, PDPActivity.class);
        assertEquals(1013, pdp.getIntExtra("PDPProductId", 0));
        assertEquals("Mile Zero", pdp.getStringExtra("PDPTitle"));
    }

    /** The intent the activity started for the given screen, or null. */
    static Intent started(Activity activity, Class<? extends Activity> screen) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
