package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.store.shared.models.api.StoreResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetMoviesResponse extends StoreResponse {

    @SerializedName("Items")
    private List<SubItem> items;

    public List<SubItem> getItems() {
        if (items == null) {
            return new ArrayList<>(0);
        }
        return new ArrayList<>(items);
    }

    public static class SubItem {

        @SerializedName("Id")
        private int id;

        @SerializedName("Name")
        private String name;

        @SerializedName("ThumbnailUrl")
        private String thumbnailUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
