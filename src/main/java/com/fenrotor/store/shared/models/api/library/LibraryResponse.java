package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.store.shared.models.api.StoreResponse;
import com.google.gson.annotations.SerializedName;

public class LibraryResponse extends StoreResponse {

    @SerializedName("ContentData")
    private LibraryContentData contentData;

    public LibraryContentData getContentData() {
        return contentData;
    }
}
