/*
 * Gson model for one search hit's metadata, mapping capitalised JSON keys such as MpaaRating,
 * ThumbnailUrl and Synopsis onto read-only fields. Only getLanguageCode computes anything; every
 * other getter returns its stored field.
 */
package com.fenrotor.store.shared.models.api.search;

import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.google.gson.annotations.SerializedName;

public class SearchRecordMeta {
    @SerializedName("title")
    private String title;
    @SerializedName("MpaaRating")
    private String rating;
    @SerializedName("ThumbnailUrl")
    private String thumbnailUrl;
    @SerializedName("Studio")
    private String studio;
    @SerializedName("Runtime")
    private int runTime;
    @SerializedName("id")
    private int productId;
    /**
     * The only final field, and the only one the constructor sets; the others are filled solely by
     * Gson.
     */
    @SerializedName("languageField")
    private final String languageField;
    @SerializedName("Synopsis")
    private String description;

    SearchRecordMeta(String language) {
        languageField = language;
    }

    public String getTitle() {
        return title;
    }

    public int getProductId() {
        return productId;
    }

    public String getLanguageField() {
        return languageField;
    }

    /**
     * Only the exact string lang_fr yields FRENCH; any other value yields ENGLISH, including null
     * or "LANG_FR". Null cannot throw here because equals is called on the literal.
     */
    public Movie.LanguageCode getLanguageCode() {
        return ("lang_fr".equals(languageField) ? Movie.LanguageCode.FRENCH : Movie.LanguageCode.ENGLISH);
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getStudio() {
        return studio;
    }

    public String getRating() {
        return rating;
    }

    public int getRunTime() {
        return runTime;
    }
}
