/*
 * Builds a read-only billboard model from an explore module. parse keeps only the supported
 * content items of a BILLBOARD module and turns each one into an Item. emptyBillboard supplies
 * three blank items to show before real data arrives. Each Item stores its images in a SparseArray
 * keyed by image type, so getImageUrlFor can pick the phone, tablet or default image without
 * searching a list. getItems hands out a copy, so callers cannot change the stored list.
 */
package com.fenrotor.store.shared.screens.explore;

import android.util.SparseArray;

import com.fenrotor.store.shared.models.api.explore.BillboardImage;
import com.fenrotor.store.shared.models.api.explore.ContentItem;
import com.fenrotor.store.shared.models.api.explore.ExploreModule;

import java.util.ArrayList;
import java.util.List;

public final class Billboard {

    private final String referenceName;
    private final List<Item> items;

    private Billboard(String referenceName, List<Item> items) {
        this.referenceName = referenceName;
        this.items = items;
    }

    public String getReferenceName() {
        return referenceName;
    }

    /**
     * Returns a fresh list on each call, and an empty list rather than null when no items are
     * stored.
     */
    public List<Item> getItems() {
        if (items != null) {
            return new ArrayList<>(items);
        }

        return new ArrayList<>(0);
    }

    /**
     * Returns null for any module whose type is not BILLBOARD. Unsupported content items are
     * dropped, so the result may hold fewer items than the module, or none at all.
     */
    public static Billboard parse(ExploreModule module) {
        if (module.getType() == ExploreModule.Type.BILLBOARD) {
            List<ContentItem> contentItems = module.getContentItems();
            List<Item> parsedItems = new ArrayList<>(contentItems.size());

            for (ContentItem contentItem : contentItems) {
                if (contentItem.isSupported()) {
                    parsedItems.add(new Item(
                            contentItem.getBillboardProductId(),
                            contentItem.getCampaignId(),
                            contentItem.getReferenceName(),
                            contentItem.getBillboardImages(),
                            contentItem.getButtonText(),
                            contentItem.getTitleText()));
                }
            }

            return new Billboard(module.getReferenceName(), parsedItems);

        } else {
            return null;
        }
    }

    /**
     * Makes three placeholder items with product ID 0, empty strings and no images, so
     * getImageUrlFor returns null for every type.
     */
    static Billboard emptyBillboard() {
        List<Item> list = new ArrayList<>(3);

        for (int i = 0; i < 3; i += 1) {
            list.add(new Item(0, "", "", null, "", ""));
        }

        return new Billboard("", list);
    }

    public static final class Item {

        public enum ImageType {
            TT_BUTTON,
            PHONE,
            TABLET
        }

        public final int productID;
        public final String campaignId;
        public final String refName;
        public final String buttonText;
        public final String title;
        /**
         * Keyed by BillboardImage type; if two images share a type, the later one overwrites the
         * earlier one.
         */
        private final SparseArray<String> images = new SparseArray<>(3);

        private Item(int productID, String campaignId, String refName, List<BillboardImage> images, String buttonText, String title) {
            this.productID = productID;
            this.campaignId = campaignId;
            this.refName = refName;

            if (images != null) {
                for (BillboardImage image : images) {
                    this.images.put(image.getType(), image.getUrl());
                }
            }
            this.buttonText = buttonText;
            this.title = title;
        }

        /**
         * PHONE reads key 1, TABLET reads key 2, and TT_BUTTON falls through to the default, key
         * 0. A missing key gives null.
         */
        public String getImageUrlFor(ImageType type) {
            switch (type) {
                case PHONE:
                    return images.get(1, null);
                case TABLET:
                    return images.get(2, null);
                default:
                    return images.get(0, null);
            }
        }
    }
}
