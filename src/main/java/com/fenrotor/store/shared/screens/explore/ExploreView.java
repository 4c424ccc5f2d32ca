/*
 * Callbacks through which ExplorePresenter drives the screen: showFte, explore details with a
 * loading flag, or offline mode.
 */
package com.fenrotor.store.shared.screens.explore;

import java.util.List;

public interface ExploreView {
    void showFte();
    void displayExploreDetails(boolean isLoading,
                               Billboard billboard,
                               List<Playlist> playlistList);
    void displayOfflineMode();
}
