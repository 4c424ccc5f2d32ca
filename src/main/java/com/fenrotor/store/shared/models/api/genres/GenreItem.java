/*
 * Immutable genre entry holding a display label, a lookup name, a background image and a title
 * count, each set once by the constructor or by deserialization.
 */
package com.fenrotor.store.shared.models.api.genres;

import com.google.gson.annotations.SerializedName;

public class GenreItem {

    @SerializedName("GenreLabel")
    private final String label;

    /**
     * GenresList.getItem matches on this name, not on the label.
     */
    @SerializedName("GenreName")
    private final String name;

    @SerializedName("BackgroundImage")
    private final String backgroundImage;

    @SerializedName("TotalTitles")
    private final int totalTitles;

    /**
     * The parameter order differs from the field order: the image comes first and the count last.
     */
    public GenreItem(String backgroundImage, String label, String name, int totalTitles) {
        this.backgroundImage = backgroundImage;
        this.label = label;
        this.name = name;
        this.totalTitles = totalTitles;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getTotalTitles() {
        return totalTitles;
    }
}
