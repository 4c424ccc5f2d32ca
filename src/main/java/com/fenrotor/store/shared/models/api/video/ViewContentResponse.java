package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The requested data associated with an Api request.
 */
class ViewContentResponse {

    @SerializedName("ContextId")
    private String contextId;

    @SerializedName("Fault")
    private Fault fault;

    @SerializedName("MaintenanceMode")
    private boolean maintenanceMode;

    @SerializedName("AvailableMedia")
    private List<AvailableMediaItem> availableMedia;

    @SerializedName("AssociatedDeliveryCapability")
    private int associatedDeliveryCapability;

    @SerializedName("UpdatedPolicies")
    private List<UpdatedPolicy> updatedPolicies;

    @SerializedName("LicenseRequestToken")
    private String licenseRequestToken;

    @SerializedName("DowngradedDueToOutputProtection")
    private boolean downgradedDueToOutputProtection;

    @SerializedName("ProgramAiring")
    private ProgramAiringInfo programAiring;

    @SerializedName("ProgramContext")
    private ProgramContextInfo programContext;

    @SerializedName("ContentUrl")
    private String contentUrl;

    @SerializedName("ViewableMedia")
    private List<ViewableMedia> viewableMedia;

    @SerializedName("MediaId")
    private int mediaId;

    @SerializedName("ViewContentReference")
    private String viewContentReference;

    @SerializedName("ProgressSeconds")
    private int progressSeconds;

    /**
     * Gets a media item from index.
     *
     * @param index the index
     * @return The item in list at the index.
     */
    AvailableMediaItem getAvailableMediaItem(int index) {
        // Returns null when the list is missing or the index is past its end. A negative index
        // reaches List.get and throws.
        if (availableMedia != null) {
            if (index < availableMedia.size()) {
                return availableMedia.get(index);
            }
        }
        return null;
    }

    /**
     * Gets a list of Dash media contents.
     *
     * @return The list of only dash media items.
     */
    List<AvailableMediaItem> getDashMediaItems() {
        // Always returns a list, empty when AvailableMedia is missing, so callers can iterate it
        // without a null check.
        List<AvailableMediaItem> dashList = new ArrayList<>(0);
        if (availableMedia != null) {
            for (AvailableMediaItem item : availableMedia) {

                // An item counts as dash when ".mpd" appears anywhere in its url, not only at the
                // end.
                if (item.getMediaUrl().contains(".mpd")) {
                    dashList.add(item);
                }
            }
        }
        return dashList;

    }

    /**
     * Gets the smooth stream media item.
     *
     * @return the smooth stream item
     */
    AvailableMediaItem getSmoothStreamItem() {

        if (availableMedia != null) {
            for (AvailableMediaItem item : availableMedia) {

                // The first url containing ".ism" wins, and later matches are ignored.
                if (item.getMediaUrl().contains(".ism")) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Gets the current content url for media item.
     *
     * @return The url of the media item.
     */
    String getContentUrl() {
        return contentUrl;
    }

    /**
     * Internal method for connect to keep track of the request in general.
     *
     * @return The view content reference.
     */
    String getViewContentReference() {
        return viewContentReference;
    }

    /**
     * Gets unique license request token.
     *
     * @param mediaUrl media url to get token for.
     * @return The unique token.
     */
    String getLicenseTokenForMedia(String mediaUrl) {
        // Matching uses exact string equality, and the first match wins.
        for (ViewableMedia item : viewableMedia) {
            if (item.getContentUrl().equals(mediaUrl)) {
                return item.getLicenseRequestToken();
            }
        }
        return "";
    }

    int getProgressSeconds() {
        return progressSeconds;
    }
}
