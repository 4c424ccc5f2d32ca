package com.fenrotor.store.android.screens.pdp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page, opened from a box art on the home screen; its plans; a related title; a bundle. */
@RunWith(StoreTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ProductPageTest {

    @Test
    public void aBoxArtOpensTheTitlesPageWithItsDetailsAndPlans() throws Exception {
        PDPActivity page = openFromExplore("Orbit of Nine");
        List<String> texts = texts(page.root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("ORBIT OF NINE", "PG", "2023", "4K UHD",
                "Science Fiction, Action", "Director", "Samuel Ito", "131 min", "Related movies", "TRAILER",
                "GET MOVIE  $5.99", "Rent | Buy · 4K UHD")));
        assertTrue(page.descriptionView.getText().toString().startsWith("Nine engineers, one failing station"));

        // the price button offers the server's plans
        page.getMovie.getMoviePrice.performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.dynamic_bottom_sheet_dialog_recycler_view);
        StoreTestRunner.waitUntil("the plans", () -> sheet.getChildCount() > 0);
        List<String> plans = texts(sheet);
        assertEquals(Arrays.asList("RENT", "SD", "$5.99", "RENT", "HD", "$6.99", "RENT", "4K UHD, HD and SD", "$7.99",
                "BUY", "SD", "$19.99", "BUY", "HD", "$24.99", "BUY", "4K UHD, HD and SD", "$29.99"), withoutPoints(plans));

        // a related title opens its own page
        find(page.relatedTitles, "Mile Zero").performClick();
        Intent related = shadowOf(page).getNextStartedActivity();
        assertEquals(1013, related.getIntExtra(PDPActivity.PDP_EXTRA_PRODUCT_ID, 0));

        // a bundle lists its films, from the server's movies by id
        PDPActivity bundle = open(new Intent(page, PDPActivity.class).putExtra(PDPActivity.PDP_EXTRA_PRODUCT_ID, 2001)
                .putExtra(PDPActivity.PDP_EXTRA_TITLE, "Northern Lights Trilogy"));
        StoreTestRunner.waitUntil("the films of the bundle", () -> bundle.relatedTitles.getChildCount() == 3);
        assertEquals("Movies in this collection", bundle.relatedTitlesText.getText().toString());
        assertTrue(find(bundle.relatedTitles, "Northern Lights: The Thaw") != null);
    }

    /** Taps the box art of the title in the home screen's playlists and opens the page it starts. */
    public static PDPActivity openFromExplore(String title) throws Exception {
        return openFromExplore(StoreTestRunner.<MainActivity>launchLauncherActivity().get(), title);
    }

    public static PDPActivity openFromExplore(MainActivity main, String title) {
        RecyclerView modules = main.findViewById(R.id.explore_modules);
        StoreTestRunner.waitUntil("the playlists", () -> modules.getAdapter().getItemCount() > 1);
        modules.scrollToPosition(1);
        View[] boxArt = new View[1];
        StoreTestRunner.waitUntil("the box art of " + title, () -> (boxArt[0] = find(modules, title)) != null);
        boxArt[0].performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    public static PDPActivity open(Intent intent) {
        PDPActivity page = Robolectric.buildActivity(PDPActivity.class, intent).setup().get();
        StoreTestRunner.waitUntil("the details", () -> page.mainAction.isEnabled());
        return page;
    }

    /** The view whose content description is the title (a box art). */
    public static View find(View view, String title) {
        if (title.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown in the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static List<String> withoutPoints(List<String> texts) {
        texts.removeIf(text -> text.contains("Scene points"));
        return texts;
    }
}
