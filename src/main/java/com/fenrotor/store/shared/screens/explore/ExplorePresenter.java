/*
 * Loads the explore screen's billboard and playlists and tells an ExploreView what to show. setup
 * attaches the view, listens for network changes and starts the fetch. A request is sent only
 * while online, not already loading and not yet loaded. handleResponse splits the reply into one
 * billboard and a playlist list, then calls show. Until data arrives, placeholder content is shown
 * with the loading flag set; when offline, the view gets offline mode instead. teardown clears the
 * view so show no longer reaches it.
 */
package com.fenrotor.store.shared.screens.explore;

import android.accounts.NetworkErrorException;
import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ReactiveSubscriber;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.api.explore.DeviceAndLanguageRequest;
import com.fenrotor.store.shared.models.api.explore.ExploreModule;
import com.fenrotor.store.shared.models.api.explore.ExploreResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExplorePresenter extends ReactiveSubscriber {
    /**
     * Preference key set to true by fteCompleted; while it is false or absent, setup calls
     * showFte.
     */
    static final String DID_EXIT_FTE = "DidExitFte";
    private static final String TAG = "ExplorePresenter";
    private final StoreApiCaller apiCaller;
    private final NetworkStateTracker networkStateTracker;
    private final SharedPreferences sharedPreferences;
    private final ErrorLogger errorLogger;
    private final boolean isTablet;
    /**
     * Last known network state. onNetworkStateChange compares against it, so notifications that do
     * not change the state cause no refetch.
     */
    private boolean isOnline;
    /**
     * Blocks a second request while one is pending. It is cleared in both the success and the
     * error callback.
     */
    private boolean callingApi;
    private ExploreView view;
    /**
     * Nothing sets this back to false, so once it is true this presenter never fetches again.
     */
    private boolean detailsReady;
    private Billboard billboard = Billboard.emptyBillboard();
    private List<Playlist> playlistList = Playlist.emptyPlaylistList();

    @Inject
    ExplorePresenter(CompositeDisposable compositeDisposable,
                      StoreApiCaller apiCaller,
                      NetworkStateTracker networkStateTracker,
                      SharedPreferences sharedPreferences,
                      ErrorLogger errorLogger,
                     DeviceInfo deviceInfo) {
        super(compositeDisposable);
        this.apiCaller = apiCaller;
        this.networkStateTracker = networkStateTracker;
        this.sharedPreferences = sharedPreferences;
        this.errorLogger = errorLogger;
        isTablet = deviceInfo.isTablet();

        isOnline = networkStateTracker.isOnline();
    }

    public void setup(ExploreView exploreView) {
        this.view = exploreView;
        // Each notification rereads the tracker's state instead of using the emitted value.
        addDisposable(networkStateTracker.subscribe(isOnline -> onNetworkStateChange()));

        fetchExploreIfNeeded();

        if (!sharedPreferences.getBoolean(DID_EXIT_FTE, false)) {
            view.showFte();
        }
    }

    @Override
    public void teardown() {
        view = null;
        super.teardown();
    }

    public void fteCompleted() {
        sharedPreferences.edit().putBoolean(DID_EXIT_FTE, true).apply();
    }

    /**
     * The first module becomes the billboard; each later module is kept only if it parses as a
     * playlist. For example, modules [billboard, playlist, other] give one playlist. An empty
     * module list leaves the placeholders in place and detailsReady false, so a later
     * fetchExploreIfNeeded call can try again.
     */
    private void handleResponse(ExploreResponse exploreResponse) {
        callingApi = false;
        List<ExploreModule> modules = exploreResponse.getModules();

        if (!modules.isEmpty()) {
            billboard = Billboard.parse(modules.get(0));
            List<Playlist> playlistList = new ArrayList<>(modules.size() - 1);
            for (int i = 1; i < modules.size(); i += 1) {
                if (Playlist.parse(modules.get(i)) != null) {
                    playlistList.add(Playlist.parse(modules.get(i)));
                }
            }
            this.playlistList = playlistList;
            detailsReady = true;
            show();
        }
    }

    private void onNetworkStateChange() {
        boolean newOnline = networkStateTracker.isOnline();

        if (newOnline != isOnline) {
            isOnline = newOnline;
            fetchExploreIfNeeded();
        }
    }

    private void fetchExploreIfNeeded() {
        if (!detailsReady && isOnline) {
            if (!callingApi) {
                callingApi = true;
                // On failure, callingApi is reset and the error is logged without updating the
                // view, so a later network change can retry.
                apiCaller.getExploreModules(new DeviceAndLanguageRequest(isTablet), this::handleResponse, apiResult -> {
                    callingApi = false;
                    errorLogger.logError(new NetworkErrorException(), apiResult);
                });
            }
        } else {
            // Reached when offline or already loaded, so the view gets either offline mode or the
            // stored data.
            show();
        }
    }

    private void show() {
        if (view != null) {
            if (isOnline) {
                // The loading flag is the inverse of detailsReady, so placeholders are reported as
                // loading.
                view.displayExploreDetails(!detailsReady, billboard, playlistList);
            } else {
                view.displayOfflineMode();
            }
        }
    }

}
