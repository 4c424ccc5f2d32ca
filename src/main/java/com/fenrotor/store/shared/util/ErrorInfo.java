package com.fenrotor.store.shared.util;

import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.models.api.video.PlaybackType;
import com.fenrotor.store.shared.models.domain.movie.Movie;

import java.util.HashMap;

/**
 * The custom data ErrorLogger logs along a playback or download error.
 */
public class ErrorInfo extends HashMap<String, String> {

    public static ErrorInfo playbackInfo(Movie movie, String licenseUrl, boolean isPreview,
                                         ScreenQualityType screenQuality, PlaybackType playbackType,
                                         String mediaUrl) {
        ErrorInfo info = new ErrorInfo();
        info.put("MovieId", Integer.toString(movie.getProductId()));
        info.put("LicenseUrl", licenseUrl);
        info.put("IsPreview", Boolean.toString(isPreview));
        info.put("ScreenQuality", String.valueOf(screenQuality));
        info.put("PlaybackType", String.valueOf(playbackType));
        info.put("MediaUrl", mediaUrl);
        return info;
    }
}
