/*
 * Read-only JSON model for one item in an explore module, filled by deserialization and exposed
 * through getters. Only some fields have getters. The billboard image list is returned as a fresh
 * copy and never as null. Whether the item is supported depends solely on its integer Type.
 */
package com.fenrotor.store.shared.models.api.explore;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ContentItem {

    /**
     * The JSON Id key fills this field, while the separate ProductId key fills billboardProductId;
     * an absent key leaves either at 0.
     */
    @SerializedName("Id")
    private int productId;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("TitleText")
    private String titleText;

    @SerializedName("ButtonText")
    private String buttonText;

    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("ThumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("ReferenceName")
    private String referenceName;

    @SerializedName("CampaignId")
    private String campaignId;

    @SerializedName("ReleaseDate")
    private DateTime releaseDate;

    @SerializedName("RunTime")
    private int runTime;

    @SerializedName("Genre")
    private String genre;

    @SerializedName("Language")
    private String language;

    @SerializedName("Studio")
    private String studio;

    @SerializedName("MpaaRating")
    private String mpaaRating;

    @SerializedName("IsDcReady")
    private boolean isDcReady;

    @SerializedName("HasClosedCaptioning")
    private boolean hasClosedCaptioning;

    @SerializedName("DescriptionPlainText")
    private String plainTextDescription;

    /**
     * Read only by isSupported.
     */
    @SerializedName("Type")
    private int type;

    @SerializedName("SubItems")
    private String subItems;

    @SerializedName("BillboardImages")
    private List<BillboardImage> billboardImages;

    @SerializedName("ProductId")
    private int billboardProductId;

    public int getBillboardProductId() {
        return billboardProductId;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public List<BillboardImage> getBillboardImages() {
        // A missing BillboardImages key yields a new empty list rather than null, so callers can
        // iterate without a check.
        return billboardImages != null ? new ArrayList<>(billboardImages) : new ArrayList<>(0);
    }

    public String getTitleText() {
        return titleText;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isSupported() {
        // True only for Type 0; any other value, such as 2, gives false, and an absent key
        // defaults to 0 and so counts as supported.
        return type == 0;
    }
}
