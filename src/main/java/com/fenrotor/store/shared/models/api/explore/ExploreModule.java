/*
 * JSON model for one explore module: a name, a template string that decides its display type, and
 * its content items.
 */
package com.fenrotor.store.shared.models.api.explore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ExploreModule {

    @SerializedName("Name")
    private String name;

    @SerializedName("Template")
    private String template;

    @SerializedName("ReferenceName")
    private String referenceName;

    @SerializedName("OrderIndex")
    private int orderIndex;

    @SerializedName("Items")
    private List<ContentItem> contentItems;

    @SuppressWarnings("unused")
    public enum Type {
        BILLBOARD,
        PLAYLIST
    }

    public String getName() {
        return name;
    }

    public String getReferenceName() { return referenceName; }

    public List<ContentItem> getContentItems() {
        // Throws NullPointerException if Items was absent, since a null list cannot be copied.
        return new ArrayList<>(contentItems);
    }

    public Type getType() {
        // Only the exact, case-sensitive template Billboard maps to BILLBOARD; every other string
        // becomes PLAYLIST, and a null template throws NullPointerException.
        return (template.equals("Billboard") ? Type.BILLBOARD : Type.PLAYLIST);
    }
}
