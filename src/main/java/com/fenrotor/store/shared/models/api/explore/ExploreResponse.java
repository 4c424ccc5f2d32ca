/*
 * Store response that adds the list of explore modules.
 */
package com.fenrotor.store.shared.models.api.explore;

import com.fenrotor.store.shared.models.api.StoreResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ExploreResponse extends StoreResponse {

    @SerializedName("Modules")
    private List<ExploreModule> modules;

    public List<ExploreModule> getModules() {
        // Returns a copy; a reply without Modules makes this throw NullPointerException.
        return new ArrayList<>(modules);
    }
}
