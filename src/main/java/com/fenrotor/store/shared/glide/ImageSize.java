package com.fenrotor.store.shared.glide;

/**
 * Pre-defined Image sizes
 */
public enum ImageSize {
    /**
     * Base sizes, multiplied by a scale factor of 1 to 4. The largest, FTE_TABLET_IMAGE at scale
     * 4, is 3840x2880.
     */
    BOX_ART(128, 192),
    THUMBNAIL(300, 150),
    PROFILE_IMAGE(400, 400),
    BILLBOARD(375, 667),
    MARQUEE_PHONE(264, 469),
    MARQUEE_TABLET(512, 384),
    TT_IMAGE(247, 72),
    FTE_IMAGE(640, 480),
    FTE_TABLET_IMAGE(960, 720),
    FTE_ICON(100, 100);

    private final int width;
    private final int height;

    /**
     * Creates the ImageSize
     *
     * @param width  width of the image.
     * @param height height of the image.
     */
    ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the scaled width
     */
    int getWidth(int scaleFactor) {
        return width * scaleFactor;
    }

    /**
     * Returns the scaled height
     */
    int getHeight(int scaleFactor) {
        return height * scaleFactor;
    }
}
