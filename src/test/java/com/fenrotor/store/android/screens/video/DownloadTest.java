package com.fenrotor.store.android.screens.video;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutTest;
import com.fenrotor.store.android.screens.library.LibraryAdapter;
import com.fenrotor.store.android.screens.library.LibraryFragment;
import com.fenrotor.store.android.screens.library.LibraryTest;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.android.screens.pdp.ProductPageTest;
import com.fenrotor.store.android.screens.settings.SettingsActivity;
import com.fenrotor.stubs.backend.BackendServer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.ByteBuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download an owned title for offline, the app's notifications, and the downloaded title offline. */
@RunWith(StoreTestRunner.class)
public class DownloadTest {

    @Test
    public void theStartCreatesTheChannelAndTheDownloadButtonStartsADownload() throws Exception {
        PDPActivity pdp = PlayTest.openProductPage(1001, true);
        NotificationChannel channel = pdp.getSystemService(NotificationManager.class).getNotificationChannel("CineplexStoreChannel");
        assertEquals(pdp.getString(R.string.channel_name), channel.getName().toString());

        PlayTest.buy(pdp, 3);
        View download = pdp.findViewById(R.id.pdp_download_button);
        StoreTestRunner.waitUntil("the movie is owned", download::isShown);
        download.performClick();
        assertTrue("the download button shows its progress", findProgress(download).isShown());
    }

    @Test
    public void aDownloadOnCellularWaitsForWifiWithItsNotificationOpeningTheProductPage() throws Exception {
        PDPActivity pdp = ownedMoviePage();
        // what the product page hands the download service once the licence is fetched (no Widevine here to fetch it);
        // the device is on cellular (Robolectric's default network) and the settings allow downloads on wifi only
        ServiceController<StoreDownloadService> service = handToTheDownloadService(pdp, "1001-SD");

        NotificationManager notifications = pdp.getSystemService(NotificationManager.class);
        StoreTestRunner.waitUntil("a notification for the movie", () -> shadowOf(notifications).getNotification(1 + 1 + 1001) != null);
        Notification waiting = shadowOf(notifications).getNotification(1 + 1 + 1001);
        assertEquals(pdp.getString(R.string.download_waiting), waiting.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Northern Lights", waiting.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent tap = shadowOf(waiting.contentIntent).getSavedIntents()[1];
        assertEquals(PDPActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1001, tap.getIntExtra("PDPProductId", 0));
        service.destroy(); // ExoPlayer keeps one service per class, statically
    }

    @Test
    public void aDownloadOnWifiThatFailsShowsTheFailedNotification() throws Exception {
        PDPActivity pdp = ownedMoviePage();
        // what the product page hands the download service once the licence is fetched (no Widevine here to fetch it);
        // on wifi, for media the server doesn't have, so the download fails
        onWifi(pdp);
        ServiceController<StoreDownloadService> service = handToTheDownloadService(pdp, "1001-4K");

        Notification failed = movieNotification(pdp, com.google.android.exoplayer2.ui.R.string.exo_download_failed);
        assertEquals("Northern Lights", failed.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        service.destroy();
    }

    @Test
    public void aCompletedDownloadShowsOfflineAndPlaysFromTheDeviceUntilTheSettingsDeleteIt() throws Exception {
        PDPActivity pdp = ownedMoviePage();
        onWifi(pdp);
        pdp.findViewById(R.id.pdp_download_button).performClick(); // the app's own steps up to the licence
        ServiceController<StoreDownloadService> service = handToTheDownloadService(pdp, "1001-SD");

        movieNotification(pdp, com.google.android.exoplayer2.ui.R.string.exo_download_completed);

        MainActivity main = StoreTestRunner.<MainActivity>launchLauncherActivity().get();
        LibraryFragment library = LibraryTest.libraryTab(main);
        StoreTestRunner.waitUntil("the library", () -> ProductPageTest.find(library.requireView(), "Northern Lights") != null);
        LibraryTest.goOffline(library);
        View title = ProductPageTest.find(library.requireView(), "Northern Lights");
        assertTrue(title.isShown());

        // offline, its page shows it downloaded and plays it from the device, with the server gone
        title.performClick();
        PDPActivity page = ProductPageTest.open(CheckoutTest.nextStarted(main));
        StoreTestRunner.waitUntil("the page", page.findViewById(R.id.pdp_main_action)::isEnabled);
        assertTrue(ProductPageTest.texts(page.findViewById(R.id.pdp_download_button)).contains(page.getString(R.string.download_button_complete)));
        // its trailer is streamed, so offline it asks for a connection
        page.findViewById(R.id.pdp_secondary_action).performClick();
        assertEquals(page.getString(R.string.no_internet_connection), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        BackendServer.stop();
        page.findViewById(R.id.pdp_main_action).performClick();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                PlayTest.started(page, VideoPlayerActivity.class)).setup().get();
        Player exo = ((PlayerView) player.findViewById(R.id.exo_player)).getPlayer();
        StoreTestRunner.waitUntil("the downloaded manifest gives the duration", () -> exo.getDuration() == 112 * 60_000L);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((RecyclerView) settings.findViewById(R.id.settings_delete_downloads)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StoreTestRunner.waitUntil("the removal sent", () -> shadowOf(settings).peekNextStartedService() != null);
        service.withIntent(shadowOf(settings).getNextStartedService()).startCommand(0, 2);
        Cache downloads = StoreTestRunner.application().getMobileApplicationComponent().internalCache();
        StoreTestRunner.waitUntil("the download removed", () -> downloads.getCacheSpace() == 0);
        LibraryFragment offline = LibraryTest.libraryTab(StoreTestRunner.<MainActivity>launchLauncherActivity().get());
        RecyclerView titles = offline.requireView().findViewById(R.id.library_contents);
        StoreTestRunner.waitUntil("the offline library without it", () -> titles.isShown()
                && offline.requireView().findViewById(R.id.library_offline_banner).isShown()
                && ((LibraryAdapter) titles.getAdapter()).isEmpty());
        service.destroy();
    }

    /** Waits until the movie's notification has that title, and returns the notification the wait saw. */
    private static Notification movieNotification(PDPActivity pdp, int title) {
        NotificationManager notifications = pdp.getSystemService(NotificationManager.class);
        Notification[] shown = new Notification[1];
        StoreTestRunner.waitUntil(pdp.getString(title), () -> (shown[0] = shadowOf(notifications).getNotification(1 + 1 + 1001)) != null
                && pdp.getString(title).equals(shown[0].extras.getString(Notification.EXTRA_TITLE)));
        return shown[0];
    }

    private static void onWifi(PDPActivity pdp) {
        ConnectivityManager connectivity = pdp.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
    }

    private static PDPActivity ownedMoviePage() throws Exception {
        PDPActivity pdp = PlayTest.openProductPage(1001, true);
        PlayTest.buy(pdp, 3);
        StoreTestRunner.waitUntil("the movie is owned", pdp.findViewById(R.id.pdp_download_button)::isShown);
        return pdp;
    }

    /** Hands the download service what the product page hands it once the licence is fetched, and starts the service. */
    private static ServiceController<StoreDownloadService> handToTheDownloadService(PDPActivity pdp, String media) {
        String manifest = System.getProperty(BackendServer.PROPERTY) + "/media/" + media + "/manifest.mpd";
        pdp.startDownloadService(new DownloadRequest.Builder(manifest, Uri.parse(manifest)).setMimeType(MimeTypes.APPLICATION_MPD)
                .setData(ByteBuffer.allocate(4).putInt(1001).array()).build());
        ServiceController<StoreDownloadService> service = Robolectric.buildService(StoreDownloadService.class,
                shadowOf(pdp).getNextStartedService()).create().startCommand(0, 1);
        return service;
    }

    private static ProgressBar findProgress(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ProgressBar found = findProgress(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
