package com.fenrotor.store.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo_Factory;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.api.StoreApiModule;
import com.fenrotor.store.shared.api.StoreApiModule_ProvidesStoreGsonFactory;
import com.fenrotor.store.shared.models.api.explore.ExploreResponse;
import com.fenrotor.store.shared.models.api.library.FullProductDetails;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.playlist.PlaylistContentItems;
import com.fenrotor.store.shared.screens.explore.Billboard;
import com.fenrotor.store.shared.screens.explore.ExplorePresenter;
import com.fenrotor.store.shared.screens.explore.ExplorePresenter_Factory;
import com.fenrotor.store.shared.screens.explore.ExploreView;
import com.fenrotor.store.shared.screens.explore.Playlist;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Two rules the store's screens rest on, through the real classes and the store's own Gson:
 * who owns a movie (PricingInfo, read by Movie) and how an explore response becomes the billboard and the playlists.
 */
@RunWith(StoreTestRunner.class)
@Config(application = Application.class)
public class PricingAndExploreRulesTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final ErrorLogger errorLogger = new ErrorLogger(application, new Secure(), new ErrorState());
    private final Gson gson = StoreApiModule_ProvidesStoreGsonFactory.providesStoreGson(new StoreApiModule(), errorLogger);

    private Movie movieEntitledTo(String entitledPlan) {
        String json = "{\"ProductId\":7,\"ProductName\":\"Title\",\"Status\":1,"
                + "\"RentPricingPlans\":[{\"PricingPlanId\":11,\"ContentType\":2,\"ChargeAmount\":5.99,\"DiscountedAmount\":4.99,"
                + "\"ScreenQualityType\":2,\"PricingPlanType\":0,\"ExpiresInHours\":\"PT48H\"}],"
                + "\"BuyPricingPlans\":[{\"PricingPlanId\":12,\"ContentType\":3,\"ChargeAmount\":19.99,\"DiscountedAmount\":19.99,"
                + "\"ScreenQualityType\":3,\"PricingPlanType\":1}],"
                + "\"EntitledPricingPlan\":" + entitledPlan + "}";
        return new Movie(gson.fromJson(json, FullProductDetails.class), errorLogger);
    }

    @Test
    public void aRentalIsOwnedOnlyWithItsExpiryHours() {
        Movie rented = movieEntitledTo("{\"PricingPlanId\":11,\"ContentType\":2,\"ExpiresInHours\":\"PT48H\"}");
        assertEquals(Movie.PurchaseState.RENTED, rented.getPurchaseState());
        assertEquals(11, rented.getEntitledPricingPlanId());
        long secondsLeft = rented.getExpiryDateTime().getSecondsFromNow();
        assertTrue(secondsLeft > 47 * 3600 && secondsLeft <= 48 * 3600);

        Movie noExpiry = movieEntitledTo("{\"PricingPlanId\":11,\"ContentType\":2}");
        assertEquals(Movie.PurchaseState.UNOWNED, noExpiry.getPurchaseState());
        assertNull(noExpiry.getExpiryDateTime());
    }

    @Test
    public void aPurchaseIsOwnedOrPreOrderedAndNoPlanOwnsNothing() {
        Movie bought = movieEntitledTo("{\"PricingPlanId\":12,\"ContentType\":3}");
        assertEquals(Movie.PurchaseState.OWNED, bought.getPurchaseState());
        assertNull(bought.getExpiryDateTime());

        // a pre-order is a purchase whose plan is not available yet
        Movie preOrdered = movieEntitledTo("{\"PricingPlanId\":12,\"ContentType\":3,\"IsPreOrder\":true,"
                + "\"AvailabilityStart\":\"2099-01-01T00:00:00Z\"}");
        assertEquals(Movie.PurchaseState.PRE_ORDERED, preOrdered.getPurchaseState());

        for (String none : new String[] {"{\"PricingPlanId\":0,\"ContentType\":3}", "{\"PricingPlanId\":12,\"ContentType\":0}"}) {
            Movie unowned = movieEntitledTo(none);
            assertEquals(Movie.PurchaseState.UNOWNED, unowned.getPurchaseState());
            assertEquals(-1, unowned.getEntitledPricingPlanId());
        }

        // the plans themselves: rentable and buyable, from the lowest price, up to 4K
        assertTrue(bought.getPricingInfo().isRentable() && bought.getPricingInfo().isBuyable());
        assertEquals(4.99, bought.getPricingInfo().getLowestPrice(), 0.001);
        assertTrue(bought.getPricingInfo().is4kAvailable());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void moduleZeroIsTheBillboardAndThePlaylistsKeepEveryItemForSeeAll() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            items.append(i > 1 ? "," : "").append("{\"Id\":").append(100 + i)
                    .append(",\"ProductName\":\"Movie ").append(i).append("\",\"ThumbnailUrl\":\"http://img/").append(i).append(".jpg\"}");
        }
        String json = "{\"Status\":1,\"Modules\":["
                + "{\"Name\":\"Top\",\"Template\":\"Billboard\",\"ReferenceName\":\"top\",\"Items\":["
                + "{\"ProductId\":7,\"TitleText\":\"Seven\",\"ButtonText\":\"Watch\",\"Type\":0,\"BillboardImages\":["
                + "{\"ImageType\":0,\"ImageUrl\":\"http://img/tt.png\"},{\"ImageType\":1,\"ImageUrl\":\"http://img/phone.jpg\"}]},"
                + "{\"ProductId\":8,\"TitleText\":\"Eight\",\"Type\":1}]},"
                + "{\"Name\":\"New releases\",\"Template\":\"Playlist\",\"ReferenceName\":\"new\",\"Items\":[" + items + "]}]}";
        ExploreResponse response = gson.fromJson(json, ExploreResponse.class);

        StoreApiCaller apiCaller = mock(StoreApiCaller.class);
        doAnswer(call -> {
            ((Consumer<ExploreResponse>) call.getArgument(1)).accept(response);
            return null;
        }).when(apiCaller).getExploreModules(any(), any(), any());
        NetworkStateTracker networkStateTracker = mock(NetworkStateTracker.class);
        when(networkStateTracker.isOnline()).thenReturn(true);
        when(networkStateTracker.subscribe(any())).thenReturn(Disposables.empty());
        ExploreView view = mock(ExploreView.class);

        ExplorePresenter presenter = ExplorePresenter_Factory.newInstance(new CompositeDisposable(), apiCaller,
                networkStateTracker, application.getSharedPreferences("explore", Context.MODE_PRIVATE), errorLogger,
                DeviceInfo_Factory.newInstance(application.getResources(),
                        (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)));
        presenter.setup(view);

        ArgumentCaptor<Billboard> billboard = ArgumentCaptor.forClass(Billboard.class);
        ArgumentCaptor<List<Playlist>> playlists = ArgumentCaptor.forClass(List.class);
        verify(view).displayExploreDetails(anyBoolean(), billboard.capture(), playlists.capture());

        // module 0: the billboard, its unsupported item dropped, its pictures by type
        assertEquals(1, billboard.getValue().getItems().size());
        Billboard.Item item = billboard.getValue().getItems().get(0);
        assertEquals(7, item.productID);
        assertEquals("http://img/tt.png", item.getImageUrlFor(Billboard.Item.ImageType.TT_BUTTON));
        assertEquals("http://img/phone.jpg", item.getImageUrlFor(Billboard.Item.ImageType.PHONE));
        assertNull(item.getImageUrlFor(Billboard.Item.ImageType.TABLET));

        // the other modules: playlists keeping all 30 items, which the "see all" tile (the 24th) hands on in its extra
        assertEquals(1, playlists.getValue().size());
        Playlist playlist = playlists.getValue().get(0);
        assertEquals("New releases", playlist.getName());
        assertEquals(30, playlist.getItems().size());
        assertEquals(124, playlist.getItems().get(23).getContentID());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(new PlaylistContentItems(playlist.getName(), playlist.getItems()));
        PlaylistContentItems extra = (PlaylistContentItems) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("New releases", extra.getName());
        assertEquals(30, extra.getItems().size());
        assertEquals("Movie 30", extra.getItems().get(29).getTitle());
    }
}
