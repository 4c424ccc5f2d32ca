package com.fenrotor.store.shared.models.domain.movie;

/**
 * A title shown under a movie: a suggested product, or a movie of a bundle.
 */
public class RelatedProduct {
    private final int id;
    private final String name;
    private final String thumbnailUrl;

    public RelatedProduct(int id, String name, String thumbnailUrl) {
        this.id = id;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
    }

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
