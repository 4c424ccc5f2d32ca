package com.fenrotor.store.shared.models.api.video;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

/**
 * One media rendition as parsed by Gson. Fields are filled by JSON key, so changing a
 * SerializedName value stops that field from being read, with no error.
 */
public class AvailableMediaItem {

    @SerializedName("Description")
    private String description;

    @SerializedName("DowngradeMediaId")
    private int downgradeMediaId;

    @SerializedName("MediaUrl")
    private String mediaUrl;

    @SerializedName("ThumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("DisplayName")
    private String displayName;

    @SerializedName("Type")
    private int type;

    @SerializedName("MediaQuality")
    private int mediaQuality;

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Subtype")
    private int subtype;

    @SerializedName("PeerRatingCount")
    private int peerRatingCount;

    @SerializedName("PeerRating")
    private float peerRating;

    @SerializedName("AvailabilityEnd")
    private DateTime availabilityEnd;

    @SerializedName("AvailabilityStart")
    private DateTime availabilityStart;

    @SerializedName("RequiresPurchase")
    private boolean requiresPurchase;

    @SerializedName("RequiresPendingPurchase")
    private boolean requiresPendingPurchase;

    /**
     * Gets the url for the media item.
     *
     * @return The media url for the item.
     */
    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * Gets the full thumbnail url.
     *
     * @return The full image path.
     */
    String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Gets the user friendly name associated with the media item.
     *
     * @return The display name of the media item.
     */
    String getDisplayName() {
        return displayName;
    }

    /**
     * Maps the raw quality code. 3 gives UHD and 2 gives HD. Any other value, including 0 when the
     * key is missing, gives SD.
     */
    public Quality getMediaQuality() {
        if (mediaQuality == 3){
            return Quality.UHD;
        }
        else if (mediaQuality == 2){
            return Quality.HD;
        }
        return Quality.SD;
    }

    public enum Quality {UHD, HD, SD}
}
