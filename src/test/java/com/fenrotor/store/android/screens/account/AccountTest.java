package com.fenrotor.store.android.screens.account;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrotor.stubs.backend.BackendServer;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutTest;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.android.screens.settings.SettingsActivity;
import com.fenrotor.store.android.screens.web.WebViewActivity;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab, its management pages, log out and the settings, from the launcher. */
@RunWith(StoreTestRunner.class)
public class AccountTest {

    private MainActivity activity;

    /** The app's io work (its file saves and deletions) runs here, counted, so that a test can wait for its end. */
    private final ExecutorService ioThreads = Executors.newCachedThreadPool();
    private final AtomicInteger ioTasks = new AtomicInteger();

    @Before
    public void countTheIoTasks() {
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            ioTasks.incrementAndGet();
            ioThreads.execute(() -> {
                try {
                    task.run();
                } finally {
                    ioTasks.decrementAndGet();
                }
            });
        }));
    }

    @After
    public void resetTheIoScheduler() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theAccountTabSignedInAndItsManagementPages() throws Exception {
        openAccountTab();
        assertTrue(this.<TextView>view(R.id.account_not_logged_in_version).getText().toString().startsWith("Version 4.3.1"));
        logIn();

        StoreTestRunner.waitUntil("the profile's name (its own call)", () -> "Vera Viewer".equals(
                this.<TextView>view(R.id.account_profile_full_name).getText().toString()));
        assertEquals("viewer@moviehouse.example", this.<TextView>view(R.id.account_profile_email).getText().toString());
        assertEquals("2,500", this.<TextView>view(R.id.account_scene_info_scene_balance).getText().toString());

        view(R.id.account_profile_edit).performClick();
        Intent manage = shadowOf(activity).getNextStartedActivity();
        String token = manage.getStringExtra(AccountManagementActivity.TOKEN);
        assertEquals(savedUserToken(), token);
        WebView page = Robolectric.buildActivity(AccountManagementActivity.class, manage).setup().get()
                .findViewById(R.id.in_app_web_view);
        assertEquals("https://uat.store.example/Account/CreateUserToken?token=" + token
                + "&language=1&redirectUrl=Account/Profile/Manage", shadowOf(page).getLastLoadedUrl());

        view(R.id.account_add_scene_card).performClick();
        assertEquals("Account/SceneCards/Manage", shadowOf(activity).getNextStartedActivity()
                .getStringExtra(AccountManagementActivity.REDIRECT_URL));
        view(R.id.account_button_help).performClick();
        assertEquals("https://store.example/help", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void logOutEndsTheSessionAndClearsTheUsersFiles() throws Exception {
        openAccountTab();
        logIn();
        String token = savedUserToken();
        assertEquals(1, status("GetRegisteredDevices", token));
        // each user update of the sign-in may start a library load, saved to library.json once answered: log out after them
        waitUntilSettled("the sign-in's library loads answered and saved");

        view(R.id.account_button_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StoreTestRunner.waitUntil("the logged-out panel", () -> view(R.id.account_not_logged_in_view_section).isShown());

        assertFalse(view(R.id.account_logged_in_view_section).isShown());
        assertFalse(view(R.id.account_button_logout).isShown());
        // the logged-out user's save and the user files' deletion run on their own threads: either may end last
        StoreTestRunner.waitUntil("the user's files cleared", () -> {
            String saved = userFileToken();
            return !"?".equals(saved) && !token.equals(saved)
                    && !new File(activity.getFilesDir(), "models/library.json").exists();
        });
        assertEquals(26, status("GetRegisteredDevices", token));
    }

    @Test
    public void aSessionEndedElsewhereShowsTheLoggedOutPanel() throws Exception {
        openAccountTab();
        logIn();
        assertEquals(1, status("LogOut", savedUserToken()));
        ViewPager pager = activity.findViewById(R.id.navigation_view_pager);
        pager.setCurrentItem(0);
        pager.setCurrentItem(3);
        StoreTestRunner.waitUntil("the logged-out panel", () -> view(R.id.account_not_logged_in_view_section).isShown());
        assertFalse(view(R.id.account_logged_in_view_section).isShown());
    }

    @Test
    public void learnMoreOnAnUhdTitleOpensItsPageInTheApp() {
        PDPActivity pdp = Robolectric.buildActivity(PDPActivity.class, new Intent(StoreTestRunner.application(),
                PDPActivity.class).putExtra(PDPActivity.PDP_EXTRA_PRODUCT_ID, 1002)
                .putExtra(PDPActivity.PDP_EXTRA_TITLE, "Northern Lights: The Thaw")
                .putExtra(PDPActivity.PDP_EXTRA_IMAGE_URL, "")).setup().get();
        StoreTestRunner.waitUntil("the UHD notes", () -> pdp.findViewById(R.id.pdp_learn_more).isShown());
        pdp.findViewById(R.id.pdp_learn_more).performClick();
        WebView page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(pdp).getNextStartedActivity())
                .setup().get().findViewById(R.id.in_app_web_view);
        assertEquals("https://store.example/help/4k-uhd", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aSettingsChangeIsKeptAcrossARestart() throws Exception {
        openAccountTab();
        logIn();
        view(R.id.account_button_settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView streamQuality = settings.findViewById(R.id.settings_stream_quality);
        streamQuality.getChildAt(1).performClick();
        ((SwitchCompat) settings.findViewById(R.id.settings_download_over_cellular)).setChecked(true);

        // the next start: a new application graph over the same device
        StoreTestRunner.application().getMobileApplicationComponent().internalCache().release();
        StoreTestRunner.application().getMobileApplicationComponent().externalCache().release();
        LeakCanaryInternals.installedRefWatcher = null;
        FirebaseApp.clearInstancesForTest();
        StoreTestRunner.application().onCreate();
        openAccountTab();
        view(R.id.account_button_settings).performClick();
        settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(ScreenQualityType.HD,
                StoreTestRunner.application().getMobileApplicationComponent().userSettingsProvider().getStreamQuality());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.settings_download_over_cellular)).isChecked());
        assertFalse(((SwitchCompat) settings.findViewById(R.id.settings_stream_over_cellular)).isChecked());
        RecyclerView delete = settings.findViewById(R.id.settings_delete_downloads);
        assertEquals("No downloaded movies", ((TextView) delete.getChildAt(0)
                .findViewById(R.id.view_single_string_supplement_text)).getText().toString());
    }

    private void openAccountTab() throws Exception {
        activity = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        ViewPager pager = activity.findViewById(R.id.navigation_view_pager);
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        StoreTestRunner.waitUntil("the account tab", () -> pager.getCurrentItem() == 3);
    }

    private void logIn() {
        CheckoutTest.signIn(new Intent(activity, LoginActivity.class));
        StoreTestRunner.waitUntil("the Scene points", () -> view(R.id.account_scene_info).isShown());
    }

    /** The token in the saved user file, once written (the app saves it in the background). */
    public static String savedUserToken() {
        String[] saved = new String[1];
        StoreTestRunner.waitUntil("the user saved", () -> (saved[0] = userFileToken()) != null && !"?".equals(saved[0]));
        return saved[0];
    }

    /** The token in the user file now: null when there is no file or it holds none, "?" while it is being written. */
    private static String userFileToken() {
        File userFile = new File(StoreTestRunner.application().getFilesDir(), "models/user.json");
        try {
            JsonElement token = JsonParser.parseString(new String(Files.readAllBytes(userFile.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject().get("token");
            return token == null || token.isJsonNull() ? null : token.getAsString();
        } catch (NoSuchFileException e) {
            return null;
        } catch (IOException | RuntimeException e) {
            return "?";
        }
    }

    /**
     * Idles the main looper until no call to the server is in flight, no io task is left and nothing is due on the
     * main looper, checked in that order: calls and io tasks hand their answers to the main looper before they end.
     */
    private void waitUntilSettled(String what) throws ReflectiveOperationException {
        Dispatcher calls = httpClient().dispatcher();
        StoreTestRunner.waitUntil(what, () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && ioTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The app's one OkHttpClient: its Dagger graph hands it to every service and has no accessor for it. */
    @SuppressWarnings("unchecked")
    private static OkHttpClient httpClient() throws ReflectiveOperationException {
        Object graph = StoreTestRunner.application().getMobileApplicationComponent();
        Field client = graph.getClass().getDeclaredField("providesHttpClientProvider");
        client.setAccessible(true);
        return ((Provider<OkHttpClient>) client.get(graph)).get();
    }

    @SuppressWarnings("unchecked")
    private <T extends android.view.View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    /** The status the server answers a connect call made with this user session token. */
    private static int status(String call, String userToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(BackendServer.PROPERTY)
                + "/uat/connect/v1/" + call).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"UserSessionToken\":\"" + userToken + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        return (answer.has("Result") ? answer.getAsJsonObject("Result") : answer).get("Status").getAsInt();
    }
}
