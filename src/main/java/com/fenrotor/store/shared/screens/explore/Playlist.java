/*
 * Turns PLAYLIST explore modules into a named list of items, each holding a content ID, thumbnail
 * URL and title. It also supplies placeholder playlists to show before real data loads. parse maps
 * every content item without filtering, and getItems returns a copy so the stored list stays
 * unchanged.
 */
package com.fenrotor.store.shared.screens.explore;

import com.fenrotor.store.shared.models.api.explore.ContentItem;
import com.fenrotor.store.shared.models.api.explore.ExploreModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Playlist {
    private final String name;
    private final String referenceName;
    private final List<Item> items;

    private Playlist(String name, String referenceName, List<Item> items) {
        this.name = name;
        this.referenceName = referenceName;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public String getReferenceName() {
        return referenceName;
    }

    /**
     * Returns a new list on each call, and an empty list when no items are stored.
     */
    public List<Item> getItems() {
        if (items != null) {
            return new ArrayList<>(items);
        }

        return new ArrayList<>(0);
    }

    /**
     * Returns null for any module that is not PLAYLIST. Items keep the module's order, and none
     * are dropped.
     */
    public static Playlist parse(ExploreModule module) {
        if (module.getType() == ExploreModule.Type.PLAYLIST) {
            List<ContentItem> contentItems = module.getContentItems();
            List<Item> parsedItems = new ArrayList<>(contentItems.size());

            for (ContentItem contentItem : contentItems) {
                parsedItems.add(new Item(
                        contentItem.getProductId(),
                        contentItem.getThumbnailUrl(),
                        contentItem.getProductName()));
            }

            return new Playlist(module.getName(), module.getReferenceName(), parsedItems);
        } else {
            return null;
        }
    }

    /**
     * Builds three playlists of six blank items each. All three playlists share the same item
     * list, and every item has ID 0 with a null thumbnail and title.
     */
    static List<Playlist> emptyPlaylistList() {
        List<Playlist> playlistList = new ArrayList<>(3);
        List<Item> list = new ArrayList<>(6);

        for (int i = 0; i < 6; i += 1) {
            list.add(new Item(0, null, null));
        }

        for (int i = 0; i < 3; i += 1) {
            playlistList.add(new Playlist("", "", list));
        }

        return playlistList;
    }

    /**
     * Implements Serializable while Playlist does not, so an item can be serialized on its own.
     */
    public static class Item implements Serializable {
        private final int contentID;
        private final String thumbnailUrl;
        private final String title;

        Item(int contentID, String thumbnailUrl, String title) {
            this.contentID = contentID;
            this.thumbnailUrl = thumbnailUrl;
            this.title = title;
        }

        public int getContentID() {
            return contentID;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
