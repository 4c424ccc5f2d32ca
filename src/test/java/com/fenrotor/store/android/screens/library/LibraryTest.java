package com.fenrotor.store.android.screens.library;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library tab, logged out, empty, with a paid rental and purchase, and a device removed. */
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
        signIn(main, library);

        StoreTestRunner.waitUntil("the empty library", () -> library.emptyLayout.isShown());
        library.exploreButton.performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.navigation_view_pager)).getCurrentItem());
    }

    @Test
    public void paidRentalAndPurchaseAreListedAndOfflineOnlyDownloadedTitlesShow() throws Exception {
        MainActivity main = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        BackendServer.acceptPayments(true);
        order(CheckoutTest.checkout(ProductPageTest.openFromExplore(main, "Orbit of Nine"), 0, true));
        order(CheckoutTest.checkout(ProductPageTest.open(new Intent(main, PDPActivity.class)
                .putExtra(PDPActivity.PDP_EXTRA_PRODUCT_ID, 1013).putExtra(PDPActivity.PDP_EXTRA_TITLE, "Mile Zero")), 3, false));

        LibraryFragment library = libraryTab(main);
        StoreTestRunner.waitUntil("the titles", () -> ProductPageTest.find(library.libraryRecycler, "Mile Zero") != null);
        assertTrue(ProductPageTest.texts(library.libraryRecycler).toString(), ProductPageTest.texts(library.libraryRecycler)
                .containsAll(Arrays.asList("Rented (1)", "Expires in 30 days", "Owned (1)")));
        assertTrue(ProductPageTest.find(library.libraryRecycler, "Orbit of Nine") != null);

        ProductPageTest.find(library.libraryRecycler, "Orbit of Nine").performClick();
        Intent page = CheckoutTest.nextStarted(main);
        assertEquals(1007, page.getIntExtra(PDPActivity.PDP_EXTRA_PRODUCT_ID, 0));
        assertTrue(page.getBooleanExtra(PDPActivity.PDP_IS_IN_LIBRARY, false));

        // offline, nothing downloaded: the offline banner over the empty state
        goOffline(library);
        assertEquals(null, ProductPageTest.find(library.libraryRecycler, "Orbit of Nine"));
        assertEquals(null, ProductPageTest.find(library.libraryRecycler, "Mile Zero"));
    }

    @Test
    public void aDeviceRemovedOnTheServerLogsTheUserOut() throws Exception {
        MainActivity main = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        LibraryFragment library = libraryTab(main);
        StoreTestRunner.waitUntil("the logged-out view", () -> library.loggedOutView.isShown());
        signIn(main, library);
        StoreTestRunner.waitUntil("the empty library", () -> library.emptyLayout.isShown());

        // from another device (a tablet signed in to the same account) the user removes this phone
        String session = post("Login", "{\"Source\":1,\"Email\":\"viewer@moviehouse.example\",\"Password\":\"Popcorn-123\"}")
                .get("UserSessionToken").getAsString();
        post("StoreActivateDevice", "{\"UserSessionToken\":\"" + session + "\",\"DeviceId\":\"tablet-1\"}");
        post("UnregisterDevice", "{\"UserSessionToken\":\"" + session + "\",\"UnregisterDeviceRequest\":{\"DeviceId\":\""
                + StoreTestRunner.ANDROID_ID + "\"}}");

        library.onRefresh();
        StoreTestRunner.waitUntil("the logged-out view", () -> library.loggedOutView.isShown());
        assertFalse(library.emptyLayout.isShown());
    }

    /** Signs in through the library's log-in button, the sheet's log-in with email and the login screen. */
    private static void signIn(MainActivity main, LibraryFragment library) {
        library.loginButton.performClick();
        assertEquals(main.getString(R.string.login_with_cineplex), sheetButton(library, "LoginOptions"));
        library.getChildFragmentManager().findFragmentByTag("LoginOptions").requireView()
                .findViewById(R.id.cineplex_main_button).performClick();
        Intent login = CheckoutTest.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        CheckoutTest.signIn(login);
    }

    private static JsonObject post(String name, String body) throws Exception {
        URL url = new URL(System.getProperty(BackendServer.PROPERTY) + "/uat/connect/v1/" + name);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void order(CheckoutActivity checkout) {
        checkout.findViewById(R.id.checkout_confirm_order).performClick();
        StoreTestRunner.waitUntil("the order", checkout::isFinishing);
    }

    /** The device loses its network; the library shows its offline state. */
    public static void goOffline(LibraryFragment library) {
        ConnectivityManager connectivity = library.requireContext().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(null);
        }
        StoreTestRunner.waitUntil("the offline library", () -> library.offlineBanner.isShown());
    }

    public static LibraryFragment libraryTab(MainActivity main) {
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
