package com.fenrotor.store.android.screens.video;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.CastStandIn;
import com.fenrotor.store.android.StartupGenresTest;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.cast.ExpandedControlsActivity;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.screens.account.AccountTest;
import com.fenrotor.store.android.screens.account.LoginActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutTest;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.stubs.backend.BackendServer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play a trailer or an owned movie from the product page, and cast. */
@RunWith(StoreTestRunner.class)
public class PlayTest {

    @Test
    public void theTrailerButtonOpensThePlayerOnTheServersTrailerStream() throws Exception {
        PDPActivity pdp = openProductPage(1004, false);
        View mainAction = pdp.findViewById(R.id.pdp_main_action);
        StoreTestRunner.waitUntil("the product page loads", mainAction::isEnabled);

        mainAction.performClick();
        Intent playIntent = started(pdp, VideoPlayerActivity.class);
        int productId = 1004;
        assertEquals(productId, playIntent.getIntExtra("VideoProductId", 0));
        assertTrue(playIntent.hasExtra("VideoPreviewId"));

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, playIntent).setup().get();
        PlayerView view = player.findViewById(R.id.exo_player);
        StoreTestRunner.waitUntil("the player gets its media", () -> view.getPlayer() != null
                && ((Player) view.getPlayer()).getCurrentMediaItem() != null);
        String uri = ((Player) view.getPlayer()).getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(uri, uri.endsWith("/media/trailer-" + productId + "-SD/manifest.mpd"));
    }

    @Test
    public void anOwnedMovieResumesFromItsSavedProgressAndSavesNewProgress() throws Exception {
        PDPActivity pdp = openProductPage(1001, true);
        buy(pdp, 3);

        ActivityController<VideoPlayerActivity> player = playMovie(pdp);
        Player exo = ((PlayerView) player.get().findViewById(R.id.exo_player)).getPlayer();
        assertTrue(exo.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/media/1001-SD/manifest.mpd"));
        StoreTestRunner.waitUntil("the manifest gives the duration", () -> exo.getDuration() > 0);
        assertEquals(112 * 60_000L, exo.getDuration());
        assertEquals(0, exo.getCurrentPosition());
        exo.seekTo(exo.getDuration() / 2);
        player.pause().stop(); // leaving the player (not destroyed: LeakCanary 1.6 would dump the heap)

        player = playMovie(pdp);
        Player resumed = ((PlayerView) player.get().findViewById(R.id.exo_player)).getPlayer();
        StoreTestRunner.waitUntil("the movie resumes at half way", () -> resumed.getCurrentPosition() == 56 * 60_000L);
    }

    @Test
    public void aRentalNotYetStartedWarnsBeforeItsFortyEightHoursStart() throws Exception {
        PDPActivity pdp = openProductPage(1001, true);
        buy(pdp, 0);
        View mainAction = pdp.findViewById(R.id.pdp_main_action);
        StoreTestRunner.waitUntil("the rental shows", () -> mainAction.isEnabled() && ((TextView) pdp.findViewById(
                R.id.pdp_main_action_info)).getText().length() > 0);
        mainAction.performClick();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(pdp.getString(R.string.play_rental_warning_message),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());

        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent intent = started(pdp, VideoPlayerActivity.class);
        assertTrue(intent.getIntExtra("VideoPricingPlanId", 0) > 0);
    }

    @Test
    @Config(shadows = {CastStandIn.ShadowGoogleApiAvailability.class, CastStandIn.ShadowCastContext.class})
    public void withACastSessionTheOwnedMovieAndItsTrailerCastToTheReceiverWithTheSessions() throws Exception {
        PDPActivity pdp = openProductPage(1001, true);
        buy(pdp, 3);
        Robolectric.buildActivity(ExpandedControlsActivity.class, pressPlay(pdp, ExpandedControlsActivity.class)).setup();
        JSONObject movie = castRequest();
        assertEquals(1001, movie.getJSONObject("video").getInt("productId"));
        assertTrue(movie.getJSONObject("video").getInt("pricingPlanId") > 0);
        assertEquals("Northern Lights", movie.getJSONObject("video").getString("title"));
        assertEquals("en", movie.getJSONObject("settings").getString("language"));
        assertEquals(pdp.getString(R.string.chromecast_receiver_id), movie.getJSONObject("settings").getString("chromecastAppId"));
        assertEquals(StoreTestRunner.ANDROID_ID, movie.getJSONObject("session").getString("id"));
        assertEquals(StartupGenresTest.applicationSessionToken(), movie.getJSONObject("session").getString("sessionToken"));
        assertEquals(AccountTest.savedUserToken(), movie.getJSONObject("session").getString("userSessionToken"));

        pdp.findViewById(R.id.pdp_secondary_action).performClick(); // the trailer
        started(pdp, ExpandedControlsActivity.class);
        JSONObject trailer = castRequest();
        assertEquals(1001, trailer.getJSONObject("video").getInt("productId"));
        assertFalse(trailer.getJSONObject("video").has("pricingPlanId"));
    }

    /** The custom data of the load request the stand-in's cast session was last given. */
    private static JSONObject castRequest() {
        return ((CastStandIn.MediaClient) CastContext.getSharedInstance(StoreTestRunner.application()).getSessionManager()
                .getCurrentCastSession().getRemoteMediaClient()).request.getCustomData();
    }

    static ActivityController<VideoPlayerActivity> playMovie(PDPActivity pdp) {
        Intent intent = pressPlay(pdp, VideoPlayerActivity.class);
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        PlayerView view = player.get().findViewById(R.id.exo_player);
        StoreTestRunner.waitUntil("the player gets its media", () -> view.getPlayer() != null
                && view.getPlayer().getCurrentMediaItem() != null);
        return player;
    }

    /** Presses the owned movie's play button; the activity of that class it starts. */
    static Intent pressPlay(PDPActivity pdp, Class<?> opens) {
        View mainAction = pdp.findViewById(R.id.pdp_main_action);
        StoreTestRunner.waitUntil("the movie is owned", () -> mainAction.isEnabled() && ((TextView) pdp.findViewById(
                R.id.pdp_main_action_title)).getText().toString().equalsIgnoreCase(pdp.getString(R.string.movie)));
        mainAction.performClick();
        return started(pdp, opens);
    }

    /** Buys the plan through the product page's checkout. */
    static void buy(PDPActivity pdp, int plan) {
        View price = pdp.findViewById(R.id.get_movie_price);
        StoreTestRunner.waitUntil("the price shows", price::isShown);
        price.performClick();
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.dynamic_bottom_sheet_dialog_recycler_view);
        StoreTestRunner.waitUntil("the plans show", () -> plans.getChildCount() > plan);
        plans.getChildAt(plan).performClick();
        Intent intent = started(pdp, CheckoutActivity.class);
        BackendServer.acceptPayments(true);
        ActivityController<CheckoutActivity> checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup();
        checkout.get().findViewById(R.id.checkout_confirm_order).performClick();
        StoreTestRunner.waitUntil("the order is paid", checkout.get()::isFinishing);
        shadowOf(pdp).receiveResult(intent, shadowOf(checkout.get()).getResultCode(), shadowOf(checkout.get()).getResultIntent());
    }

    /** Waits for the next activity of that class the app starts. */
    static Intent started(Activity activity, Class<?> cls) {
        Intent[] intent = new Intent[1];
        StoreTestRunner.waitUntil(cls.getSimpleName() + " starts", () -> {
            intent[0] = shadowOf(activity).getNextStartedActivity();
            return intent[0] != null && intent[0].getComponent() != null
                    && intent[0].getComponent().getClassName().equals(cls.getName());
        });
        return intent[0];
    }

    /** The app's start on wifi, signed in through the login screen or not, then the product page as a box art's tap opens it. */
    static PDPActivity openProductPage(int productId, boolean signIn) throws Exception {
        ConnectivityManager connectivity = StoreTestRunner.application().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        StoreTestRunner.launchLauncherActivity();
        if (signIn) {
            CheckoutTest.signIn(new Intent(StoreTestRunner.application(), LoginActivity.class));
        }
        Intent intent = new Intent(StoreTestRunner.application(), PDPActivity.class).putExtra("PDPProductId", productId)
                .putExtra("PDPTitle", "").putExtra("PDPImageUrl", "");
        return Robolectric.buildActivity(PDPActivity.class, intent).setup().get();
    }
}
