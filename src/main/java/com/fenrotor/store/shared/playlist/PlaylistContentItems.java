package com.fenrotor.store.shared.playlist;

import com.fenrotor.store.shared.screens.explore.Playlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A playlist's name and items, handed to the playlist screen as an intent extra.
 */
public class PlaylistContentItems implements Serializable {

    private final String name;
    private final ArrayList<Playlist.Item> items;

    public PlaylistContentItems(String name, List<Playlist.Item> items) {
        this.name = name;
        this.items = new ArrayList<>(items);
    }

    public String getName() {
        return name;
    }

    public List<Playlist.Item> getItems() {
        return new ArrayList<>(items);
    }
}
