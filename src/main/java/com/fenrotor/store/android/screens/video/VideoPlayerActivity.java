package com.fenrotor.store.android.screens.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.GestureDetectorCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.shared.download.CaptionsLoaderComponent;
import com.fenrotor.store.shared.download.DaggerExoPlayerComponent;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.download.ExoPlayerComponent;
import com.fenrotor.store.shared.download.ExoPlayerModule;
import com.fenrotor.store.shared.download.LicenseDownloader;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.screens.video.CastContextProvider;
import com.fenrotor.store.shared.screens.video.VideoAnalyticsListener;
import com.fenrotor.store.shared.screens.video.VideoPlayer;
import com.fenrotor.store.shared.screens.video.VideoPlayerFactory;
import com.fenrotor.store.shared.screens.video.VideoPlayerPresenter;
import com.fenrotor.store.shared.screens.video.VideoPlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;

import javax.inject.Inject;

/**
 * Plays a movie or its trailer full screen: streamed (the media and licence URLs come from the
 * presenter's view content call) or, once downloaded, from the device. Its result tells the product
 * page what to do next: 124 open the settings, 125 play the trailer again (cast), 126 the movie.
 */
public class VideoPlayerActivity extends ToolbarActivity implements VideoPlayerView, PlayerListener.Callback {

    static final int RESULT_OPEN_SETTINGS = 124;
    static final int RESULT_PLAY_TRAILER = 125;
    static final int RESULT_PLAY_MOVIE = 126;

    @BindView(R.id.exo_player) PlayerView simpleExoPlayerView;
    @BindView(R.id.exo_play) AppCompatImageButton playButton;
    @BindView(R.id.exo_pause) AppCompatImageButton pauseButton;
    @BindView(R.id.player_cc_button) AppCompatImageButton ccButton;
    @BindView(R.id.exo_subtitles) SubtitleView subtitleView;

    @Inject MovieProvider movieProvider;
    @Inject VideoPlayerPresenter presenter;
    @Inject DownloadController downloadController;
    @Inject LicenseDownloader licenseDownloader;
    @Inject DialogHelper dialogHelper;
    @Inject ErrorLogger errorLogger;
    @Inject PlayerListener playerListener;
    @Inject GestureDetectorCompat gestureDetector;
    @Inject DoubleTapGestureListener doubleTapListener;
    @Inject VideoAnalyticsListener analyticsListener;
    @Inject CastContextProvider castContextProvider;

    private final VideoPlayerFactory playerFactory = new VideoPlayerFactory();
    private VideoPlayer player;
    private MediaSource mediaSource;
    private long resumePositionPercentage;
    private boolean resumePending;
    private boolean isZoomed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MobileApplication) getApplication())
                .getControllerSubcomponent(this)
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        playerListener.setCallback(this);
        doubleTapListener.setOnDoubleTap(this::toggleZoom);
        gestureDetector.setOnDoubleTapListener(doubleTapListener);

        if (playButton != null) {
            playButton.setOnClickListener(v -> presenter.onPlayButtonPressed(
                    player == null ? Player.STATE_IDLE : player.getPlaybackState()));
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(v -> pauseVideo());
        }
        if (ccButton != null) {
            ccButton.setVisibility(View.GONE);
            ccButton.setOnClickListener(v -> presenter.toggleClosedCaptions());
        }

        int productId = getIntent().getIntExtra("VideoProductId", 0);
        boolean isTrailer = getIntent().hasExtra("VideoPreviewId");
        int offerId = isTrailer
                ? getIntent().getIntExtra("VideoPreviewId", 0)
                : getIntent().getIntExtra("VideoPricingPlanId", 0);

        presenter.setup();
        presenter.loadAndPlayVideo(productId, isTrailer, offerId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            updateProgress(false);
            pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            updateProgress(true);
            player.release();
            player = null;
        }
        presenter.teardown();
        licenseDownloader.teardown();
        super.onDestroy();
    }

    private void updateProgress(boolean isExiting) {
        // before the media is loaded there is no duration, and nothing was watched
        if (player.getDuration() > 0) {
            presenter.updateMovieProgress(isExiting, player.getCurrentPosition(), player.getDuration());
        }
    }

    @Override
    public void streamVideoLocallyWithCaptions(String mediaUrl, String licenseUrl, String licenseToken,
                                               int resumePercentage, String captionsUrl) {
        ExoPlayerComponent component = createStreamingComponent(licenseUrl, licenseToken);
        MediaSource captions = component.singleSampleMediaSourceFactory()
                .createMediaSource(Uri.parse(captionsUrl), component.textSampleFormat(), C.TIME_UNSET);
        play(component, new MergingMediaSource(dashMediaSource(component, mediaUrl), captions), resumePercentage);
    }

    @Override
    public void streamVideoLocallyWithoutCaptions(String mediaUrl, String licenseUrl, String licenseToken,
                                                  int resumePercentage) {
        ExoPlayerComponent component = createStreamingComponent(licenseUrl, licenseToken);
        play(component, dashMediaSource(component, mediaUrl), resumePercentage);
    }

    @Override
    public void playDownloadedVideoLocallyWithCaptions(Movie movie, int resumePercentage) {
        CaptionsLoaderComponent captionsComponent = ((MobileApplication) getApplication())
                .createCaptionsLoaderComponent(movie.getDownloadedCaptionsFilePath());
        MediaSource captions = captionsComponent.captionsFactory().createMediaSource(
                captionsComponent.captionsDataSpec().uri,
                captionsComponent.captionsFormat(), C.TIME_UNSET);
        playDownloaded(movie, new MergingMediaSource(downloadController.getMediaSource(movie, movie.getDownloadedLicense()), captions), resumePercentage);
    }

    @Override
    public void playDownloadedVideoLocally(Movie movie, int resumePercentage) {
        playDownloaded(movie, downloadController.getMediaSource(movie, movie.getDownloadedLicense()), resumePercentage);
    }

    private ExoPlayerComponent createStreamingComponent(String licenseUrl, String licenseToken) {
        return DaggerExoPlayerComponent.builder()
                .exoPlayerModule(new ExoPlayerModule(this, errorLogger, Util.getUserAgent(this, "CineplexStore"), licenseUrl, licenseToken))
                .build();
    }

    private MediaSource dashMediaSource(ExoPlayerComponent component, String mediaUrl) {
        return component.dashMediaSourceFactory().createMediaSource(Uri.parse(mediaUrl));
    }

    private void play(ExoPlayerComponent component, MediaSource source, int resumePercentage) {
        startPlayer(playerFactory.createPlayer(component), source, resumePercentage);
    }

    private void playDownloaded(Movie movie, MediaSource source, int resumePercentage) {
        if (source == null) {
            displayDashNotAvailableError(movie.getTitle(), 0);
            return;
        }
        startPlayer(playerFactory.createPlayer(((MobileApplication) getApplication()).createDownloadPlaybackComponent(
                movie.getDownloadedLicense(), movie.isDownloadedToInternalStorage())), source, resumePercentage);
    }

    private void startPlayer(VideoPlayer newPlayer, MediaSource source, int resumePercentage) {
        if (player != null) {
            player.release();
        }
        player = newPlayer;
        mediaSource = source;
        resumePositionPercentage = resumePercentage;
        player.addListener(playerListener);
        preparePlayer();
    }

    @Override
    public void preparePlayer() {
        if (player == null || mediaSource == null) {
            return;
        }
        resumePending = resumePositionPercentage > 0;
        player.prepare(simpleExoPlayerView, true, mediaSource, analyticsListener);
    }

    @Override
    public void onMediaLoaded() {
        // the resume position is a share of the duration, known once the media is loaded
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        if (resumePending && duration != C.TIME_UNSET) {
            resumePending = false;
            player.seekTo(duration * resumePositionPercentage / 100);
        }
    }

    @Override
    public void resumePlayer() {
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void pauseVideo() {
        if (player != null) {
            player.pause();
        }
        presenter.onVideoPaused();
    }

    @Override
    public long getPlayerCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getPlayerDuration() {
        return player == null ? 0 : player.getDuration();
    }

    private void toggleZoom() {
        if (player == null) {
            return;
        }
        isZoomed = !isZoomed;
        player.setResizeMode(isZoomed ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    @Override
    public void displayClosedCaptionsButton() {
        if (ccButton != null) {
            ccButton.setVisibility(View.VISIBLE);
        }
        hideClosedCaptions();
    }

    @Override
    public void showClosedCaptions() {
        if (subtitleView != null) {
            subtitleView.setVisibility(View.VISIBLE);
        }
        if (ccButton != null) {
            ccButton.setAlpha(1f);
        }
    }

    @Override
    public void hideClosedCaptions() {
        if (subtitleView != null) {
            subtitleView.setVisibility(View.INVISIBLE);
        }
        if (ccButton != null) {
            ccButton.setAlpha(0.5f);
        }
    }

    @Override
    public void switchToGoogleCast(boolean playingPreview) {
        setResult(playingPreview ? RESULT_PLAY_TRAILER : RESULT_PLAY_MOVIE);
        finish();
    }

    @Override
    public void displayDashNotAvailableError(String message, int status) {
        showErrorAndFinish(getString(R.string.video_unavailable_title),
                getString(R.string.play_download_general_error, message, status));
    }

    @Override
    public void displayTrailerNotAvailableError() {
        showErrorAndFinish(getString(R.string.video_unavailable_title), getString(R.string.video_trailer_unavailable));
    }

    @Override
    public void displayNetworkNotAvailableError() {
        showErrorAndFinish(getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_message));
    }

    @Override
    public void displayStreamingOverCellularDialog() {
        DialogHelper.ButtonConfig settings = new DialogHelper.ButtonConfig(
                DialogHelper.ButtonConfig.Type.POSITIVE, R.string.go_to_app_settings, (dialog, which) -> {
                    setResult(RESULT_OPEN_SETTINGS);
                    finish();
                });
        DialogHelper.ButtonConfig cancel = new DialogHelper.ButtonConfig(
                DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.cancel, (dialog, which) -> finish());
        dialogHelper.display(this, R.string.use_cellular_question_title, R.string.use_cellular_to_stream_question_body, settings, cancel);
    }

    private void showErrorAndFinish(String title, String message) {
        DialogHelper.ButtonConfig ok = new DialogHelper.ButtonConfig(
                DialogHelper.ButtonConfig.Type.POSITIVE, R.string.ok, (dialog, which) -> finish());
        dialogHelper.display(this, title, message, ok).setCancelable(false);
    }

    @Override
    public void onPlaybackEnded() {
        finish();
    }

    @Override
    public void onPlaybackFailed(ExoPlaybackException error) {
        errorLogger.logError(error);
        displayDashNotAvailableError(getIntent().getStringExtra("VideoMovieTitle"), error.type);
    }
}
