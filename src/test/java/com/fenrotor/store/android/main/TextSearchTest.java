package com.fenrotor.store.android.main;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.screens.pdp.PDPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The toolbar's search: the overlay, the server's matches page by page, a tap, no result, offline. */
@RunWith(StoreTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextSearchTest {

    @Test
    public void aSearchListsTheMatchesPageByPageAndATapOpensTheProductPage() throws Exception {
        ActivityController<MainActivity> controller = StoreTestRunner.launchLauncherActivity();
        MainActivity main = controller.get();
        // the search and one cast button
        assertEquals(2, ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().size());
        expandSearch(main);
        assertTrue(main.findViewById(R.id.search_results_container).isShown());
        assertFalse(main.findViewById(R.id.bottom_navigation).isShown());

        // the system hands the submitted query to MainActivity; the older query's answer comes in after the newer
        // query went out, and is dropped
        controller.newIntent(search("northern"));
        controller.newIntent(search("the"));
        TextView total = main.findViewById(R.id.search_total_count_text);
        RecyclerView results = main.findViewById(R.id.search_results_recycler);
        // the server answers ten a page: nearing the list's end asks for the second page
        StoreTestRunner.waitUntil("both pages are listed", () -> results.getAdapter().getItemCount() == 11);
        assertEquals("11 results for \"the\"", total.getText().toString());
        assertEquals("Starfall Academy", results.getChildAt(0).getContentDescription());
        assertEquals("The Last Ferry", results.getChildAt(1).getContentDescription());

        results.getChildAt(1).performClick();
        Intent pdp = shadowOf(main).getNextStartedActivity();
        assertEquals(PDPActivity.class.getName(), pdp.getComponent().getClassName());
        assertEquals(1005, pdp.getIntExtra("PDPProductId", 0));
        assertEquals("The Last Ferry", pdp.getStringExtra("PDPTitle"));

        controller.newIntent(search("zebra"));
        TextView hint = main.findViewById(R.id.search_hint_text);
        StoreTestRunner.waitUntil("no result is said", hint::isShown);
        assertEquals("No results for \"zebra\"", hint.getText().toString());
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void offlineExploreShowsItsOfflineStateAndSearchTheNoConnectionDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) StoreTestRunner.application()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        MainActivity main = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        // Explore shows its offline state
        StoreTestRunner.waitUntil("Explore is offline", () -> main.findViewById(R.id.explore_offline_cta).isShown());
        assertFalse(main.findViewById(R.id.explore_modules).isShown());

        expandSearch(main);
        assertFalse(main.findViewById(R.id.search_results_container).isShown());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.search_check_connection),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    private static void expandSearch(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.main_toolbar);
        toolbar.getMenu().findItem(R.id.search_view).expandActionView();
    }

    private static Intent search(String query) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
    }
}
