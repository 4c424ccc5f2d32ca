package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

public class LibraryItemInfo {

    @SerializedName("ProductId")
    private final int productId;

    @SerializedName("FilmTitle")
    private String filmTitle;

    @SerializedName("FilmDescription")
    private String filmDescription;

    @SerializedName("FilmRating")
    private String filmRating;

    @SerializedName("FilmImageURL")
    private final String filmImageURL;

    @SerializedName("ProgressPercentage")
    private int progressPercentage;

    @SerializedName("PurchaseDateTime")
    private DateTime purchaseDateTime;

    @SerializedName("IsComingSoon")
    private final boolean isComingSoon;

    public LibraryItemInfo(int productId, String filmImageURL, boolean isComingSoon) {
        this.productId = productId;
        this.filmImageURL = filmImageURL;
        this.isComingSoon = isComingSoon;
    }

    public int getProductId() {
        return productId;
    }

    public String getFilmTitle() {
        return filmTitle;
    }

    public String getFilmDescription() {
        return filmDescription;
    }

    public String getFilmRating() {
        return filmRating;
    }

    public String getFilmImageURL() {
        return filmImageURL;
    }

    public int getProgressPercentage() {
        return progressPercentage;
    }

    public DateTime getPurchaseDateTime() {
        return purchaseDateTime;
    }

    public boolean isComingSoon() {
        return isComingSoon;
    }
}
