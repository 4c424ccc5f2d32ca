package com.fenrotor.digital.foundation;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.domain.account.card.credit.CreditCard;
import com.fenrotor.digital.foundation.models.domain.account.card.credit.CreditCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.gift.GiftCard;
import com.fenrotor.digital.foundation.models.domain.account.card.gift.GiftCardProvider;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCard;
import com.fenrotor.digital.foundation.models.domain.account.card.scene.SceneCardProvider;
import com.fenrotor.digital.foundation.util.AsyncResult;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.application.MobileApplicationComponent;
import com.fenrotor.store.android.screens.account.LoginActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutTest;
import com.fenrotor.store.shared.models.api.genres.GenresList;
import com.fenrotor.store.shared.util.OnFail;
import com.fenrotor.stubs.backend.BackendServer;

import com.google.firebase.FirebaseApp;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The foundation's own calls and the background work, each as the app's Dagger graph provides it. */
@RunWith(StoreTestRunner.class)
public class FoundationCallsTest {

    private final MobileApplicationComponent graph = StoreTestRunner.application().getMobileApplicationComponent();
    private final List<Object> results = new ArrayList<>();

    @Test
    public void paymentGiftAndSceneCardsThroughTheServerRenewingAnExpiredAppSession() throws Exception {
        logIn();
        String appSession = appSessionToken();
        BackendServer.expireApplicationSessions();
        List<List<CreditCard>> credit = new ArrayList<>();
        CreditCardProvider creditCards = graph.creditCardProvider();
        creditCards.subscribe(update -> credit.add(update.getValue()));
        creditCards.loadCards(null, LanguageType.ENGLISH, false);

        GiftCardProvider gift = graph.giftCardProvider();
        gift.addGiftCard(null, "6050110010099999", "0000", LanguageType.ENGLISH, results::add, results::add);
        StoreTestRunner.waitUntil("the wrong PIN is refused", () -> !results.isEmpty());
        assertEquals("The gift card number or PIN is incorrect.", ((ApiResult) results.get(0)).getMessage());
        gift.addGiftCard(null, "6050110010099999", "4321", LanguageType.ENGLISH, results::add, results::add);
        StoreTestRunner.waitUntil("two gift cards", () -> gift.getCachedCards().size() == 2);
        GiftCard first = gift.getCachedCards().get(0);
        assertEquals(25, first.getBalance());
        gift.removeGiftCard(null, first, LanguageType.ENGLISH, results::add, results::add);
        StoreTestRunner.waitUntil("one removed", () -> results.size() == 3);
        gift.loadCards(null, LanguageType.ENGLISH, true);
        StoreTestRunner.waitUntil("the server's one gift card", () -> gift.getCachedCards().size() == 1);
        assertEquals("6050110010099999", gift.getCachedCards().get(0).getCardNumber());

        SceneCardProvider scene = graph.sceneCardProvider();
        scene.loadCards(null, LanguageType.ENGLISH, true);
        StoreTestRunner.waitUntil("the Scene card", () -> scene.getCachedCards().size() == 1);
        scene.addSceneCard("6046000011112222", "Vera Viewer", results::add, results::add);
        StoreTestRunner.waitUntil("the Scene card added", () -> scene.getCachedCards().size() == 2);
        assertEquals(2500, scene.getTotalScenePoints());
        scene.removeSceneCard(scene.getCachedCards().get(0), results::add, results::add);
        StoreTestRunner.waitUntil("the Scene card removed", () -> scene.getCachedCards().size() == 1);
        assertEquals(0, scene.getTotalScenePoints());

        StoreTestRunner.waitUntil("the payment card", () -> credit.size() == 2);
        assertEquals("Card ending in 1111", credit.get(1).get(0).getFriendlyName());
        StoreTestRunner.waitUntil("the renewed app session saved", () -> !appSession.equals(appSessionToken()));
    }

    @Test
    public void theUserIsKeptAcrossARestart() {
        graph.userService().login("viewer@moviehouse.example", "wrong", this::result);
        StoreTestRunner.waitUntil("the wrong password refused", () -> results.size() == 1);
        assertTrue(results.get(0) instanceof AsyncResult.Failure);
        assertEquals("", savedUser());
        graph.userService().login("viewer@moviehouse.example", "Popcorn-123", this::result);
        StoreTestRunner.waitUntil("logged in", () -> results.size() == 2);
        assertTrue(results.get(1) instanceof AsyncResult.Success);
        StoreTestRunner.waitUntil("the user is saved", () -> !savedUser().isEmpty());

        // the next start: a new application graph over the same database
        graph.internalCache().release();
        graph.externalCache().release();
        LeakCanaryInternals.installedRefWatcher = null;
        FirebaseApp.clearInstancesForTest();
        StoreTestRunner.application().onCreate();
        StoreTestRunner.application().getMobileApplicationComponent().userService();
        assertEquals("viewer@moviehouse.example", savedUser());
    }

    @Test
    public void theIpAddressFollowsTheNetworkState() {
        StoreTestRunner.waitUntil("the public IP", () -> "127.0.0.1".equals(graph.ipTracker().getIpAddress()));
        List<Object> states = new ArrayList<>();
        graph.networkStateTracker().subscribe(states::add);

        setMobileNetwork(NetworkInfo.State.DISCONNECTED);
        StoreTestRunner.waitUntil("offline", () -> "N/A".equals(graph.ipTracker().getIpAddress()));
        assertEquals("None", states.get(states.size() - 1).toString());
        assertEquals("N/A", graph.errorState().ipAddress);

        setMobileNetwork(NetworkInfo.State.CONNECTED);
        StoreTestRunner.waitUntil("online", () -> "127.0.0.1".equals(graph.ipTracker().getIpAddress()));
        assertEquals("Cellular", states.get(states.size() - 1).toString());
    }

    @Test
    public void aLocaleChangeRefreshesTheGenres() {
        Locale english = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CANADA_FRENCH);
            StoreTestRunner.application().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            List<GenresList> held = new ArrayList<>();
            graph.genresListProvider().subscribe(held::add, new OnFail() {
                @Override
                public void run() {
                    throw new AssertionError(message);
                }
            });
            StoreTestRunner.waitUntil("the French genres", () -> held.stream()
                    .anyMatch(list -> list.getItems().stream().anyMatch(genre -> genre.getLabel().equals("Aventure"))));
        } finally {
            Locale.setDefault(english);
        }
    }

    private void logIn() {
        CheckoutTest.signIn(new Intent(StoreTestRunner.application(), LoginActivity.class));
    }

    private Unit result(AsyncResult<Unit> result) {
        results.add(result);
        return Unit.INSTANCE;
    }

    private static String savedUser() {
        return query("select email from UserModel where token <> ''");
    }

    private static String appSessionToken() {
        return query("select token from AppSessionInfo");
    }

    private static String query(String sql) {
        String path = StoreTestRunner.application().getDatabasePath("FoundationDatabase").getPath();
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /** The phone's only network comes or goes, as the system reports it to the registered callbacks. */
    private static void setMobileNetwork(NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) StoreTestRunner.application()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, state);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(manager).setActiveNetworkInfo(state == NetworkInfo.State.CONNECTED ? info : null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (state == NetworkInfo.State.CONNECTED) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
    }
}
