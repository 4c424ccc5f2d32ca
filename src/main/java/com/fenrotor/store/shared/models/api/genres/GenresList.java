/*
 * Store response holding genre items, copied on the way in and out, with lookup by name.
 */
package com.fenrotor.store.shared.models.api.genres;

import com.fenrotor.store.shared.models.api.StoreResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GenresList extends StoreResponse {

    @SerializedName("Items")
    private final List<GenreItem> items;

    public GenresList(List<GenreItem> items) {
        this.items = new ArrayList<>(items);
    }

    public List<GenreItem> getItems() {
        return new ArrayList<>(items);
    }

    /**
     * Linear search that returns the first item whose name equals the argument exactly, or null
     * when none does; an item with a null name throws NullPointerException.
     */
    public GenreItem getItem(String name) {
        for (GenreItem item : items) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }
}
