/*
 * Gson model whose JSON key allMeta is read into one SearchRecordMeta.
 */
package com.fenrotor.store.shared.models.api.search;

import com.google.gson.annotations.SerializedName;

public class SearchRecord {
    @SerializedName("allMeta")
    private SearchRecordMeta meta;

    public SearchRecordMeta getMeta() {
        return meta;
    }
}
