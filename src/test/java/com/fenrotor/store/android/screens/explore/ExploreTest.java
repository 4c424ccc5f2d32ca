package com.fenrotor.store.android.screens.explore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** Issue 7: the first-time pager, Explore's billboard and playlists from the server, a playlist's "see all". */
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
