package com.fenrotor.store.android.screens.explore;

import dagger.Component;

@Component
@FunctionalInterface
public interface ExploreComponent {

    /**
     * Single provision method; with only one abstract method the interface also qualifies as
     * functional.
     */
    ExplorePlaylistItemsAdapter itemsAdapter();

}
