/*
 * Plays a movie or trailer, either from a finished download on the device or by asking the store
 * API for stream details and passing the media, license and caption URLs to the view. The flags
 * isLocal, isPreview and isPlaying decide how play presses and network changes are handled: a
 * stream is paused when the connection drops, or when it moves to cellular and the user has not
 * allowed streaming there. Watch progress is turned into a percentage, saved locally and reported
 * to the server along with the reference returned by the view-content call. setup subscribes to
 * network changes and registers a cast listener, and teardown undoes both.
 */
package com.fenrotor.store.shared.screens.video;

import android.accounts.NetworkErrorException;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.models.api.StoreSessionQuery;
import com.fenrotor.store.shared.models.api.video.AvailableMediaItem;
import com.fenrotor.store.shared.models.api.video.PlaybackType;
import com.fenrotor.store.shared.models.api.video.StoreUpdateContentProgressRequest;
import com.fenrotor.store.shared.models.api.video.StoreViewContentResult;
import com.fenrotor.store.shared.models.api.video.ViewContentRequest;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.util.ReactiveSubscriber;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.Session;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class VideoPlayerPresenter extends ReactiveSubscriber {

    private static final String TAG = VideoPlayerPresenter.class.getSimpleName();

    private final VideoPlayerView view;
    private final CastController castController;
    private final StoreApiCaller apiCaller;
    private final MovieProvider movieProvider;
    private final UserSettingsProvider settingsProvider;
    private final NetworkStateTracker networkTracker;
    private final ErrorLogger errorLogger;

    /**
     * Created once and kept, so a later setup call registers the same instance that teardown
     * unregistered.
     */
    private GoogleCastListener listener;

    private Movie movie;

    private boolean isLocal;
    private boolean ccAreEnabled;
    private boolean isPreview;
    private boolean isPlaying;

    /**
     * Set only when a stream is prepared, so progress reports for downloaded playback carry the
     * initial value.
     */
    private String viewContentReference = "";

    @Inject
    VideoPlayerPresenter(CompositeDisposable compositeDisposable, VideoPlayerView view,
                         CastController castController, StoreApiCaller apiCaller,
                         MovieProvider movieProvider, UserSettingsProvider settingsProvider,
                         NetworkStateTracker networkTracker,
                         ErrorLogger errorLogger) {
        super(compositeDisposable);
        this.view = view;
        this.castController = castController;
        this.apiCaller = apiCaller;
        this.movieProvider = movieProvider;
        this.settingsProvider = settingsProvider;
        this.networkTracker = networkTracker;
        this.errorLogger = errorLogger;
    }

    public void setup() {
        addDisposable(networkTracker.subscribe(this::onNetworkStateChange));
        if (listener == null) {
            listener = new GoogleCastListener(this);
        }
        castController.registerListener(listener);
    }

    @Override
    public void teardown() {
        super.teardown();
        castController.unregisterListener(listener);
    }

    public void loadAndPlayVideo(int productId, boolean isTrailer, int productOffer) {
        // A movie that is not cached comes back null, and then the video is always streamed.
        movie = movieProvider.getMovieIfCached(productId);
        // isPreview is stored before either branch because getResumePercentage reads it while
        // starting playback.
        isPreview = isTrailer;

        if (movie != null && movie.getDownloadState() == Movie.DownloadState.COMPLETE) {
            isLocal = true;

            if (movie.hasDownloadedCaptions()) {
                view.displayClosedCaptionsButton();
                view.playDownloadedVideoLocallyWithCaptions(movie, getResumePercentage());
            } else {
                view.playDownloadedVideoLocally(movie, getResumePercentage());
            }
        } else {
            fetchStreamingVideo(productId, isTrailer, productOffer);
        }
    }

    /**
     * Cast playback is requested when a cast session is already connected. On success the result
     * goes to prepareVideoPlayback. On failure a trailer shows its own error, while a movie shows
     * the API error message and status, and both failures are logged.
     */
    private void fetchStreamingVideo(int productId, boolean isTrailer, int productOffer) {
        isLocal = false;

        PlaybackType playbackType = PlaybackType.STREAM;

        if (castController.isConnected()) {
            playbackType = PlaybackType.GOOGLECAST;
        }

        ViewContentRequest request =
                new ViewContentRequest(playbackType, productId, isTrailer, productOffer);

        apiCaller.viewContent(request, networkResponse ->
                        prepareVideoPlayback(networkResponse.getStoreViewContentResult()),
                apiCallError -> {
                    if (isTrailer) {
                        view.displayTrailerNotAvailableError();
                    } else {
                        view.displayDashNotAvailableError(apiCallError.getMessage(),
                                apiCallError.getStatus());
                    }

                    errorLogger.logError(new NetworkErrorException(), apiCallError);
                });
    }

    public void toggleClosedCaptions() {
        // The flag starts false, so the first call shows the captions.
        ccAreEnabled = !ccAreEnabled;
        if (ccAreEnabled) {
            view.showClosedCaptions();
        } else {
            view.hideClosedCaptions();
        }
    }

    public void onVideoPaused() {
        isPlaying = false;
    }

    /**
     * playbackState is an ExoPlayer state constant. Downloaded playback skips the network check. A
     * stream needs Wi-Fi, or cellular with the user's permission, and otherwise only a dialog or
     * an error is shown.
     */
    public void onPlayButtonPressed(int playbackState) {
        if (isLocal) {
            //Playing local movie on device
            prepareOrResumePlayer(playbackState);
        } else {
            //Playing streaming video
            NetworkStateTracker.NetworkState currentState = networkTracker.getNetworkState();
            switch (currentState) {
                case WIFI_CONNECTED:
                    prepareOrResumePlayer(playbackState);
                    break;
                case MOBILE_CONNECTED:
                    if (!settingsProvider.isStreamOverCellular()) {
                        view.displayStreamingOverCellularDialog();
                    } else {
                        prepareOrResumePlayer(playbackState);
                    }
                    break;
                case NOT_CONNECTED:
                case AIRPLANE_MODE:
                    view.displayNetworkNotAvailableError();
                    break;
            }
        }
    }

    private void prepareOrResumePlayer(int playbackState) {
        // STATE_IDLE means the player has no media prepared yet, so it is prepared. Any other
        // state is resumed.
        if (playbackState != Player.STATE_IDLE) {
            view.resumePlayer();
        } else {
            view.preparePlayer();
        }
        // Set in both cases so that onNetworkStateChange can pause this playback later.
        isPlaying = true;
    }

    /**
     * Skipped for trailers and uncached movies. For example, position 45,000 ms of duration 90,000
     * ms gives 4,500,000 / 90,000 = 50 percent.
     */
    public void updateMovieProgress(boolean isExiting, long positionMillis, long durationMillis) {
        if (movie != null && !isPreview) {
            int newPercentageDurationWatched =
                    (int) Math.round((double) (positionMillis * 100) / durationMillis);

            // Saving and reporting happen only when the whole percentage changes, or
            // unconditionally on exit, so periodic calls cause at most one request per percent
            // step.
            if (newPercentageDurationWatched != movie.getWatchProgressPercentage() ||
                    isExiting) {
                movie.setWatchProgressPercentage(newPercentageDurationWatched);
                movieProvider.save(movie);

                // Seconds are derived from the rounded percentage, not from the raw position: 50 *
                // 90,000 / 100 / 1000 = 45. Multiplying before dividing keeps the integer math
                // from truncating to zero.
                long progressDurationSeconds = newPercentageDurationWatched * durationMillis / 100 / 1000;

                StoreSessionQuery sessionQuery = new StoreSessionQuery();
                // Exactly 90 counts as incomplete here, whereas getResumePercentage already
                // restarts from the beginning at 90.
                boolean isComplete = newPercentageDurationWatched > 90;
                StoreUpdateContentProgressRequest request =
                        new StoreUpdateContentProgressRequest(sessionQuery, isExiting,
                                movie.getEntitledPricingPlanId(), movie.getProductId(),
                                progressDurationSeconds, isComplete, viewContentReference);

                // Both the response and any error are ignored, so a failed report is neither
                // retried nor shown.
                apiCaller.updateContentProgress(request, networkResponse -> {
                }, apiCallError -> {
                });
            }
        }
    }

    private void prepareVideoPlayback(StoreViewContentResult result) {
        // While a cast session is connected this method does nothing with the result.
        if (!castController.isConnected()) {
            // The media item is chosen according to the user's stream-quality setting.
            AvailableMediaItem mediaItem =
                    result.getPreferredDashMediaItem(settingsProvider.getStreamQuality());

            //The server may return no dash media item
            if (mediaItem != null) {

                // Rental expiry is adjusted only when a full rented movie starts streaming, never
                // for a trailer.
                if (!isPreview && movie != null && movie.getPurchaseState() == Movie.PurchaseState.RENTED) {
                    movie.updateExpiryTimeForRentalIfLongerThan48Hrs();
                    movieProvider.save(movie);
                }

                String licenseUrl = result.getLicenseUrl();
                String mediaUrl = mediaItem.getMediaUrl();
                // The license token is looked up by the chosen media URL, so it matches that
                // particular item.
                String licenseToken = result.getLicenseTokenForMedia(mediaUrl);
                String closedCaptionUrl = result.getClosedCaptionUrl();
                // Kept so that later updateMovieProgress requests can refer to this viewing.
                viewContentReference = result.getViewContentReference();

                // A null or empty caption URL means the stream plays without the captions button.
                if (closedCaptionUrl == null || closedCaptionUrl.isEmpty()) {
                    view.streamVideoLocallyWithoutCaptions(mediaUrl, licenseUrl, licenseToken, getResumePercentage());
                } else {
                    view.displayClosedCaptionsButton();
                    view.streamVideoLocallyWithCaptions(mediaUrl, licenseUrl, licenseToken, getResumePercentage(), closedCaptionUrl);
                }
                isPlaying = true;
            } else if (isPreview) {
                //The preview could not play
                view.displayTrailerNotAvailableError();
            } else {
                //The movie could not play
                view.displayDashNotAvailableError(movie != null ? movie.getTitle() : "", 0);
            }
        }
    }

    /**
     * Acts only on a stream that is playing, and clearing isPlaying stops repeated dialogs on
     * later changes. A return to Wi-Fi does not resume playback, so the user has to press play
     * again.
     */
    void onNetworkStateChange(NetworkStateTracker.NetworkState state) {
        if (!isLocal && isPlaying) {
            switch (state) {
                case MOBILE_CONNECTED:
                    if (!settingsProvider.isStreamOverCellular()) {
                        isPlaying = false;
                        view.pauseVideo();
                        view.displayStreamingOverCellularDialog();
                    }
                    break;
                case NOT_CONNECTED:
                case AIRPLANE_MODE:
                    isPlaying = false;
                    view.pauseVideo();
                    view.displayNetworkNotAvailableError();
                    break;
                case WIFI_CONNECTED:
                    //Do nothing
                    break;
            }
        }
    }

    private int getResumePercentage() {
        // A movie at 90 percent or more restarts from zero. For example, 95 gives 0 while 40 gives
        // 40. Trailers and uncached movies also start at zero.
        if (isPreview || movie == null || movie.getWatchProgressPercentage() >= 90) {
            return 0;
        } else {
            return movie.getWatchProgressPercentage();
        }
    }

    /**
     * Holds the presenter only through a WeakReference, so the cast controller's registration does
     * not keep it alive. Each callback does nothing once the presenter has been collected.
     */
    private static class GoogleCastListener extends CastListener {

        WeakReference<VideoPlayerPresenter> presenterRef;

        GoogleCastListener(VideoPlayerPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onSessionStarted(Session session, String castSessionId) {
            VideoPlayerPresenter presenter = presenterRef.get();

            if (presenter != null) {
                // The view switches to casting and is told whether a trailer is playing.
                presenter.view.switchToGoogleCast(presenter.isPreview);
            }
        }

        @Override
        public void onSessionEnded(Session session, int error) {
            VideoPlayerPresenter presenter = presenterRef.get();

            if (presenter != null) {
                // When a cast session ends, progress is reported as an exit using the player's
                // current position and duration.
                presenter.updateMovieProgress(true, presenter.view.getPlayerCurrentPosition(),
                        presenter.view.getPlayerDuration());
            }
        }
    }
}
