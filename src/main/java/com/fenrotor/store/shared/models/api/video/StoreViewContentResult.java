package com.fenrotor.store.shared.models.api.video;

import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The main class that contains data returned from the API.
 */

public class StoreViewContentResult {

    @SerializedName("JSONData")
    private String jsonData;

    @SerializedName("SessionInfo")
    private ConnectSessionInfo sessionInfo;

    @SerializedName("LicenseRequest")
    private LicenseRequest licenseRequest;

    @SerializedName("MediaPlayback")
    private MediaPlayback mediaPlayback;

    @SerializedName("ViewContentResponse")
    private ViewContentResponse viewContentResponse;

    /**
     * Picks the dash media item matching the requested screen quality, falling back to the SD item.
     *
     * @param quality The preferred screen quality.
     * @return The matching dash media item, or the SD item (possibly null) if none matches.
     */

    public AvailableMediaItem getPreferredDashMediaItem(ScreenQualityType quality) {
        // Keeps the last item seen for each quality. If several dash items share a quality, the
        // later one in the list wins.
        AvailableMediaItem hdMediaItem = null;
        AvailableMediaItem uhdMediaItem = null;
        AvailableMediaItem sdMediaItem = null;

        List<AvailableMediaItem> dashList = getDashMediaItems();

        // Anything that is neither HD nor UHD counts as SD, including unknown quality codes.
        for (AvailableMediaItem item : dashList) {
            if (item.getMediaQuality() == AvailableMediaItem.Quality.HD) {
                hdMediaItem = item;
            } else if (item.getMediaQuality() == AvailableMediaItem.Quality.UHD) {
                uhdMediaItem = item;
            } else {
                sdMediaItem = item;
            }
        }

        // honour screen quality settings first. null checked.
        if (quality == ScreenQualityType.HD && hdMediaItem != null) {
            return hdMediaItem;
        } else if (quality == ScreenQualityType.UHD && uhdMediaItem != null) {
            return uhdMediaItem;

        } else {
            return sdMediaItem;
        }
    }


    /**
     * Gets the smooth stream url.
     *
     * @return The url for the smooth stream item.
     */
    public String getSmoothStreamMediaUrl() {

        // Only the first item whose url contains ".ism" is used.
        AvailableMediaItem smoothStreamItem = this.viewContentResponse.getSmoothStreamItem();

        if (smoothStreamItem != null) {
            return smoothStreamItem.getMediaUrl();
        }
        return null;
    }

    /**
     * Gets the full thumbnail url.
     *
     * @return The full image path.
     */
    public String getThumbnailUrl() {
        // Takes index 0 of all available media, not only the dash items. It is null when the list
        // is missing or empty.
        AvailableMediaItem dashMediaItem = this.viewContentResponse.getAvailableMediaItem(0);

        if (dashMediaItem != null) {
            return dashMediaItem.getThumbnailUrl();
        }
        return null;
    }

    /**
     * Gets the title.
     *
     * @return The title of video.
     */
    public String getDisplayName() {
        AvailableMediaItem dashMediaItem = this.viewContentResponse.getAvailableMediaItem(0);

        if (dashMediaItem != null) {
            return dashMediaItem.getDisplayName();
        }
        // Returned instead of null when there is no first media item.
        return "Unknown";
    }

    /**
     * Gets the url for Closed Captioning and subtitles.
     *
     * @return The closed captions url.
     */
    public String getClosedCaptionUrl() {
        ClosedCaption closedCaption = this.mediaPlayback.getClosedCaption();
        if (closedCaption != null) {
            return closedCaption.getUrl();
        }
        return null;
    }

    /**
     * Gets the url to request license validation from license server.
     *
     * @return The license validation url.
     */
    public String getLicenseUrl() {
        return this.licenseRequest.getUrl();
    }

    /**
     * Gets the unique session id for user.
     *
     * @return Session id.
     */
    public String getSessionId() {
        return this.sessionInfo.getSessionId();
    }

    /**
     * Gets the unique license request token for media item.
     *
     * @return The unique license request token.
     */
    public String getLicenseTokenForMedia(String mediaUrl) {
        // Returns an empty string, not null, when no viewable media url equals mediaUrl exactly.
        return this.viewContentResponse.getLicenseTokenForMedia(mediaUrl);
    }



    /**
     * Internal method for connect to keep track of the request in general.
     *
     * @return The view content reference.
     */
    public String getViewContentReference() {
        return this.viewContentResponse.getViewContentReference();
    }

    public int getProgressSeconds() {
        return this.viewContentResponse.getProgressSeconds();
    }


    /**
     * Gets the current list of available dash media items.
     *
     * @return The list of dash media items.
     */
    private List<AvailableMediaItem> getDashMediaItems() {
        return this.viewContentResponse.getDashMediaItems();
    }
}
