package com.fenrotor.store.shared.models.api.library;

import com.google.gson.annotations.SerializedName;

/**
 * Screen quality of a pricing plan, sent as a number (the numbers of a media item's MediaQuality).
 */
public enum ScreenQualityType {
    @SerializedName("-1") NA(-1),
    @SerializedName("0") UNSPECIFIED(0),
    @SerializedName("1") SD(1),
    @SerializedName("2") HD(2),
    @SerializedName("3") UHD(3),
    @SerializedName("4") ALL(4);

    private final int value;

    ScreenQualityType(int value) {
        this.value = value;
    }

    public static ScreenQualityType parse(int value) {
        for (ScreenQualityType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NA;
    }

    public static int toInt(ScreenQualityType type) {
        return type.value;
    }
}
