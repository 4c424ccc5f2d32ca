/*
 * Declares the calls a video screen must answer: preparing and starting local playback of streamed
 * or downloaded movies, handing off to Google Cast, toggling captions, pausing, resuming,
 * reporting position and duration, and showing network and availability errors.
 */
package com.fenrotor.store.shared.screens.video;

import com.fenrotor.store.shared.models.domain.movie.Movie;

public interface VideoPlayerView {
    public void preparePlayer();
    public void streamVideoLocallyWithCaptions(String uri, String envelopKey, String captionsUrl, int clientId, String language);
    /**
     * The argument order differs from the captions variant: language comes before clientId here.
     */
    public void streamVideoLocallyWithoutCaptions(String uri, String envelopKey, String language, int clientId);
    public void playDownloadedVideoLocallyWithCaptions(Movie movie, int clientId);
    public void playDownloadedVideoLocally(Movie movie, int clientId);
    void displayDashNotAvailableError(String movieTitle, int postplayExternalId);

    void switchToGoogleCast(boolean playingLocally);

    void showClosedCaptions();
    void hideClosedCaptions();
    void displayClosedCaptionsButton();
    void pauseVideo();
    void resumePlayer();
    public long getPlayerCurrentPosition();
    public long getPlayerDuration();

    public void displayStreamingOverCellularDialog();
    public void displayNetworkNotAvailableError();
    public void displayTrailerNotAvailableError();

}
