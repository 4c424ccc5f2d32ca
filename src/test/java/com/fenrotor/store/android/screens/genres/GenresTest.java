package com.fenrotor.store.android.screens.genres;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.screens.pdp.PDPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Genres tab: the genre picker, a genre's picture, count and titles, the Newest sort, the choice kept. */
@RunWith(StoreTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = GenresTest.PhoneMemory.class)
public class GenresTest {

    /** A phone's memory class (Robolectric reports 16 MB, where the app leaves genre pictures out). */
    @Implements(ActivityManager.class)
    public static class PhoneMemory extends ShadowActivityManager {
        @Implementation
        @Override
        protected int getMemoryClass() {
            return 256;
        }
    }

    @Test
    public void aGenrePickListsItsTitlesAndTheNewestSortReordersThem() throws Exception {
        MainActivity main = openGenres();
        RecyclerView picker = main.findViewById(R.id.select_genre_fte_recycler);
        // first time: the picker with the server's genres
        StoreTestRunner.waitUntil("the genre picker shows", () -> picker.isShown() && child(picker, "Science Fiction") != null);
        assertEquals(10, picker.getAdapter().getItemCount());
        // the start's genre-list loads (the application's refresh and the tab's own) are answered before the pick
        StoreTestRunner.waitUntil("the genre lists are answered", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
        child(picker, "Drama").performClick();

        RecyclerView results = main.findViewById(R.id.genre_results_recycler);
        StoreTestRunner.waitUntil("Drama's titles are listed", () -> results.getChildCount() == 6);
        assertEquals("Drama", text(results.getChildAt(0), R.id.genre_select_button));
        assertEquals("5 titles", text(results.getChildAt(0), R.id.genre_titles_count));
        assertTitles(results, "The Last Ferry", "Northern Lights: Midnight Sun", "Northern Lights",
                "Northern Lights: The Thaw", "Le Jardin de verre");
        ImageView background = main.findViewById(R.id.genres_background);
        StoreTestRunner.waitUntil("the genre's picture loads", () -> background.getDrawable() != null);

        results.getChildAt(0).findViewById(R.id.genre_sort_button).performClick();
        results.getChildAt(0).findViewById(R.id.genre_sort_newest_button).performClick();
        StoreTestRunner.waitUntil("the newest come first",
                () -> results.getChildCount() == 6 && "Le Jardin de verre".equals(results.getChildAt(3).getContentDescription()));
        assertTitles(results, "The Last Ferry", "Northern Lights: Midnight Sun", "Le Jardin de verre",
                "Northern Lights: The Thaw", "Northern Lights");
        results.getChildAt(3).performClick();
        Intent pdp = shadowOf(main).getNextStartedActivity();
        assertEquals(PDPActivity.class.getName(), pdp.getComponent().getClassName());
        assertEquals(1011, pdp.getIntExtra("PDPProductId", 0));

        // the next start goes straight to the chosen genre
        MainActivity next = openGenres();
        RecyclerView nextResults = next.findViewById(R.id.genre_results_recycler);
        StoreTestRunner.waitUntil("Drama is shown again", () -> nextResults.getChildCount() == 6);
        assertEquals("Drama", text(nextResults.getChildAt(0), R.id.genre_select_button));
        assertFalse(next.findViewById(R.id.select_genre_fte_text).isShown());
    }

    private static MainActivity openGenres() throws Exception {
        MainActivity main = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        return main;
    }

    private static View child(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertTitles(RecyclerView results, String... titles) {
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], results.getChildAt(i + 1).getContentDescription());
        }
    }
}
