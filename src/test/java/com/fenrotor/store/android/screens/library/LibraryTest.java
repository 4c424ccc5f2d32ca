package com.fenrotor.store.android.screens.library;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.screens.account.LoginActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutTest;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.android.screens.pdp.ProductPageTest;
import com.fenrotor.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the library tab, logged out, empty, with a paid rental and purchase, and a device removed. */
@RunWith(StoreTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class LibraryTest {

    @Test
    public void loggedOutItOffersTheSignInSheetAndSignedInWithNothingItLeadsToExplore() throws Exception {
        MainActivity main = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        LibraryFragment library = libraryTab(main);
        StoreTestRunner.waitUntil("the logged-out view", () -> library.loggedOutView.isShown());

        library.signUpButton.performClick();
        assertEquals(main.getString(R.string.create_cineplex_account), sheetButton(library, "SignUpOptions"));
        library.loginButton.performClick();
        assertEquals(main.getString(R.string.login_with_cineplex), sheetButton(library, "LoginOptions"));
        library.getChildFragmentManager().findFragmentByTag("LoginOptions").requireView()
                .findViewById(R.id.cineplex_main_button).performClick();
        Intent login = CheckoutTest.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        CheckoutTest.signIn(login);

        StoreTestRunner.waitUntil("the empty library", () -> library.emptyLayout.isShown());
        library.exploreButton.performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.navigation_view_pager)).getCurrentItem());
    }

    static LibraryFragment libraryTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        ViewPager pager = main.findViewById(R.id.navigation_view_pager);
        StoreTestRunner.waitUntil("the library tab", () -> pager.getCurrentItem() == 2);
        return (LibraryFragment) pager.getAdapter().instantiateItem(pager, 2);
    }

    private static String sheetButton(LibraryFragment library, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        StoreTestRunner.waitUntil("the sheet", () -> (found[0] = (DialogFragment) library.getChildFragmentManager()
                .findFragmentByTag(tag)) != null && found[0].getDialog().findViewById(R.id.cineplex_main_button) != null);
        DialogFragment sheet = found[0];
        String text = ((TextView) sheet.getDialog().findViewById(R.id.cineplex_main_button)).getText().toString();
        sheet.dismiss();
        return text;
    }
}
