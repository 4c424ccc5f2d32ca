/*
 * Implements ExploreComponent. The builder takes no inputs, and itemsAdapter constructs a new
 * ExplorePlaylistItemsAdapter on each call without caching it.
 */
package com.fenrotor.store.android.screens.explore;

public final class DaggerExploreComponent implements ExploreComponent {
  private final DaggerExploreComponent exploreComponent = this;

  private DaggerExploreComponent() {


  }

  public static Builder builder() {
    return new Builder();
  }

  public static ExploreComponent create() {
    return new Builder().build();
  }

  @Override
  public ExplorePlaylistItemsAdapter itemsAdapter() {
    return new ExplorePlaylistItemsAdapter();
  }

  public static final class Builder {
    private Builder() {
    }

    public ExploreComponent build() {
      // Dagger component for the explore screen; it exposes only the playlist items adapter.
      return new DaggerExploreComponent();
    }
  }
}
