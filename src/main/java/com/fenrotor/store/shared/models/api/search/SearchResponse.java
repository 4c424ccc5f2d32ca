/*
 * Gson-mapped search reply that holds the record list, a total count and the query echoed back. It
 * exposes them through ApiResponse so it can travel where other API replies do. The list is copied
 * on the way in and on the way out.
 */
package com.fenrotor.store.shared.models.api.search;

import com.fenrotor.digital.foundation.api.ApiResponse;
import com.fenrotor.digital.foundation.api.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchResponse implements ApiResponse {
    @SerializedName("Records")
    private final List<SearchRecord> searchRecords;
    /**
     * Stored as received and never checked against searchRecords.size(), so it may count more
     * records than this page holds.
     */
    @SerializedName("totalRecordCount")
    private final int totalRecordCount;
    @SerializedName("originalQuery")
    private final String originalQuery;
    public SearchResponse(List<SearchRecord> searchRecords, int totalRecordCount, String originalQuery) {
        // Copies the caller's list so later changes to it do not reach this response. A null list
        // makes the ArrayList constructor throw NullPointerException.
        this.searchRecords = new ArrayList<>(searchRecords);
        this.totalRecordCount = totalRecordCount;
        this.originalQuery = originalQuery;
    }

    public List<SearchRecord> getRecords() {
        // Returns a new list on each call, so callers may sort or trim it freely; the SearchRecord
        // objects inside are still shared.
        return new ArrayList<>(searchRecords);
    }

    public int getTotalRecordCount() {
        return totalRecordCount;
    }

    public String getOriginalQuery() {
        return originalQuery;
    }

    @Override
    public ApiResult getResult() {
        // Builds the same fixed result on every call, whatever the records or count are.
        return new ApiResult(1,"Search Results", "N/A");
    }
}
