/*
 * Gives VideoPlayerPresenter its cast hooks. Because isConnected returns false, a presenter using
 * this class as written requests STREAM playback and plays on the device instead of casting.
 */
package com.fenrotor.store.shared.screens.video;

import android.content.Context;

import com.fenrotor.store.shared.models.api.video.StoreViewContentResult;
import com.fenrotor.store.shared.models.domain.movie.Movie;

/**
 * Stubbed-out Google Cast controller; it never reports a connection and does nothing.
 */
public class CastController {

    public boolean isConnected() {
        return false;
    }

    public void registerListener(CastListener listener) {
    }

    public void unregisterListener(CastListener listener) {

    }

    public void castVideo(Movie movieOrTrailer, boolean isTrailer, Context context, StoreViewContentResult result) {

    }


}
