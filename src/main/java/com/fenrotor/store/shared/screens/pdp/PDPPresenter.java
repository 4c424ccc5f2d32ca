/*
 * Drives a movie product details screen. getFullProductDetails subscribes to the movie provider,
 * and onMovieLoaded stores the loaded movie and pushes purchase state, details, artwork and
 * download state into the PDPView. The user action methods (play, download, remove, checkout) all
 * read that stored `movie`, so they may only run after a load has delivered one. A single `poll`
 * subscription tracks download progress and is replaced whenever polling restarts. teardown
 * releases the inherited disposables, the provider subscription and that poll.
 */
package com.fenrotor.store.shared.screens.pdp;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ReactiveSubscriber;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.download.DownloadChecker;
import com.fenrotor.store.shared.download.DownloadController;
import com.fenrotor.store.shared.download.DownloadPoller;
import com.fenrotor.store.shared.glide.ImageSize;
import com.fenrotor.store.shared.models.api.library.PricingPlanType;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.models.api.video.AvailableMediaItem;
import com.fenrotor.store.shared.models.api.video.PlaybackType;
import com.fenrotor.store.shared.models.api.video.StoreViewContentResult;
import com.fenrotor.store.shared.models.api.video.ViewContentRequest;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.movie.PricingInfo;
import com.fenrotor.store.shared.models.domain.movie.PricingPlan;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.fenrotor.store.shared.screens.video.CastController;
import com.fenrotor.store.shared.storage.DeviceStorage;
import com.fenrotor.store.shared.util.OrderController;
import com.fenrotor.store.shared.util.RegisteredDeviceController;
import com.google.android.exoplayer2.offline.DownloadRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class PDPPresenter extends ReactiveSubscriber {

    private static final String TAG = "PDPPresenter";

    private final PDPView view;
    private final DownloadController downloadController;
    private final DownloadPoller downloadPoller;
    private final OrderController orderController;
    private final StoreApiCaller apiCaller;
    private final MovieProvider movieProvider;
    private final RegisteredDeviceController deviceController;
    private final DeviceStorage deviceStorage;
    private final ErrorLogger errorLogger;
    private final StoreUserProvider userProvider;
    private final UserSettingsProvider settingsProvider;
    private final NetworkStateTracker networkTracker;
    private final CastController cast;
    private final DeviceInfo deviceInfo;
    private final DownloadChecker downloadChecker;

    /**
     * Null until onMovieLoaded first runs; every action method dereferences it without a check.
     * Download methods mutate it in place and then persist it through movieProvider.save.
     */
    private Movie movie;
    /**
     * The one active download progress subscription, or null if polling never started.
     * pollForDownloadProgress disposes the old one before replacing it, and teardown disposes it.
     */
    private Disposable poll;
    /**
     * Set only by setup and read only when handing playback to the cast controller, so setup must
     * run before any play call while casting is connected.
     */
    private Context context;

    @Inject
    PDPPresenter(CompositeDisposable disposables, PDPView view, DownloadController downloadController, DownloadPoller downloadPoller, OrderController orderController, StoreApiCaller apiCaller, ErrorLogger errorLogger, MovieProvider movieProvider, RegisteredDeviceController deviceController, DeviceStorage deviceStorage, StoreUserProvider userProvider, UserSettingsProvider settingsProvider, NetworkStateTracker networkTracker, CastController castController, DeviceInfo deviceInfo, DownloadChecker downloadChecker) {
        super(disposables);
        this.view = view;
        this.downloadController = downloadController;
        this.downloadPoller = downloadPoller;
        this.orderController = orderController;
        this.apiCaller = apiCaller;
        this.movieProvider = movieProvider;
        this.deviceController = deviceController;
        this.deviceStorage = deviceStorage;
        this.errorLogger = errorLogger;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.networkTracker = networkTracker;
        this.cast = castController;
        this.deviceInfo = deviceInfo;
        this.downloadChecker = downloadChecker;
    }

    public void setup(Context context) {
        this.context = context;
    }

    /**
     * Fetch the product details for the given product.
     */
    public void getFullProductDetails(int productId, boolean killCache) {
        // The provider is torn down before each subscribe. Loaded movies go to onMovieLoaded and
        // related products go straight to the view. Errors are only logged, with the product id
        // attached, and nothing is shown to the user.
        movieProvider.teardown();
        movieProvider.subscribe(
                productId,
                this::onMovieLoaded,
                view::showRelatedProducts,
                errorResult -> {
                    // Capacity 1 fits the single MovieId entry. A fresh NetworkErrorException is
                    // logged alongside the provider's error result.
                    Map<String, String> info = new HashMap<>(1);
                    info.put("MovieId", Integer.toString(productId));
                    errorLogger.logError(new NetworkErrorException(), errorResult, info);
                },
                killCache
        );
    }

    private void onMovieLoaded(Movie movie) {
        this.movie = movie;

        String title = movie.getTitle();

        // Check for deleted downloaded files and make sure the downloaded data and models are in sync
        if (!downloadChecker.downloadsFolderStillExists(movie.isDownloadedToInternalStorage())) {
            // This runs before the download state is read below, so a movie whose download folder
            // has vanished reaches the download switch with cleared data rather than showing a
            // stale COMPLETE or progress bar.
            movie.clearDownloadData();
        }

        PricingInfo pricingInfo = movie.getPricingInfo();

        // With no pricing info, the details panel, artwork and download UI are all skipped, not
        // just playback.
        if (pricingInfo == null) {
            // No pricing info, so no playback at all
            view.playbackUnavailable();
        } else {

            // A positive id means a preview exists; zero or negative means none. Example:
            // previewId 0 on an owned movie gives playbackReady(..., false) plus
            // previewUnavailableForPurchasedMovie.
            int previewId = movie.getPreviewId();

            Movie.PurchaseState purchaseState = movie.getPurchaseState();
            Movie.DownloadState downloadState = movie.getDownloadState();

            // Apply the info to the view based on what state it's in.
            switch (purchaseState) {

                case OWNED:
                case RENTED:
                    view.playbackReady(movie.getEntitledPricingPlanId(), movie.getExpiryDateTime(), previewId > 0);
                    view.purchaseInfoReady(null, movie);
                    if (previewId <= 0) {
                        view.previewUnavailableForPurchasedMovie();
                    }
                    break;

                case PRE_ORDERED:
                    view.playbackUnavailable();
                    view.showPreOrdered();
                    view.purchaseInfoReady(null, movie);
                    if (previewId <= 0) {
                        view.previewUnavailableForUnownedMovieOrBundle();
                    }
                    break;

                case UNOWNED:
                    view.playbackUnavailable();
                    // Scene points and checkout details are prepared only for unowned movies,
                    // since they are the only ones offered for purchase here.
                    determineScenePoints(pricingInfo);
                    view.purchaseInfoReady(pricingInfo, movie);
                    if (previewId <= 0) {
                        view.previewUnavailableForUnownedMovieOrBundle();
                    }
                    view.getCheckoutDetails(pricingInfo);
                    break;
            }

            // Only display the "get movie" button if the movie is unowned
            if (purchaseState != Movie.PurchaseState.UNOWNED) {
                view.hideGetMovieButton();
            }

            // Use 0 as the year when there is no release date
            int year = 0;
            DateTime releaseDate = movie.getReleaseDate();
            if (releaseDate != null) {
                year = releaseDate.getYear();
            }

            ScreenQualityType quality;
            if (purchaseState == Movie.PurchaseState.UNOWNED) {
                // Unowned: highest quality on offer
                quality = movie.getPricingInfo().getHighestQuality();
            } else {
                // Otherwise: the quality the user is entitled to
                quality = movie.getEntitledScreenQuality();
            }

            // Populate the details panel
            view.detailsReady(
                    title,
                    quality,
                    -1,
                    movie.getRating(),
                    year,
                    movie.isClosedCaptioned(),
                    movie.getDescription(),
                    movie.getDirector(),
                    movie.getCast(),
                    movie.getRunTime(),
                    movie.getGenre(),
                    movie.getRelatedProducts(),
                    movie.getBoxArtUrl(),
                    previewId,
                    movie.isBundle(),
                    movie.IsHomePremiere()
            );

            // Bundles can't be previewed
            if (movie.isBundle()) {
                view.previewUnavailableForUnownedMovieOrBundle();
            }

            // Display the box art or the marquee
            if (deviceInfo.isTablet()) {
                view.showBoxArt();
                String marqueeUrl = movie.getTabletMarqueeImageUrl();
                if (marqueeUrl != null && !marqueeUrl.isEmpty() && !deviceInfo.isLowMemoryClass()) {
                    view.showMarqueeImage(marqueeUrl, ImageSize.MARQUEE_TABLET);
                }
            } else {
                String marqueeUrl = movie.getPhoneMarqueeImageUrl();
                if (marqueeUrl != null && !marqueeUrl.isEmpty() && !deviceInfo.isLowMemoryClass()) {
                    view.showMarqueeImage(marqueeUrl, ImageSize.MARQUEE_PHONE);
                } else {
                    view.showBoxArt();
                }
            }

            // Prepare any UI for downloads
            switch (downloadState) {

                case NOT_STARTED:
                    break;

                case DOWNLOADING:
                case PENDING:
                    view.showDownloadProgress();
                    view.updateDownloadProgress(movie.getDownloadProgressPercentage());
                    pollForDownloadProgress();
                    break;

                case COMPLETE:
                    view.downloadCompleted();
                    break;
            }
        }
    }

    /**
     * Unowned and pre-ordered movies skip the device registration check because they play only the
     * trailer.
     */
    public void playMainContent() {
        // Actually start playing main content
        switch (movie.getPurchaseState()) {
            // Unowned and pre-ordered movies play the trailer, not the full movie.
            case PRE_ORDERED:
            case UNOWNED:
                playSecondaryContent();
                break;

            case OWNED:
                playIfStillRegistered();
                break;

            case RENTED:// Warn first if the rental expires more than 48 hours from now
                // 172800 seconds is 48 × 3600. Example: expiry 72 hours away gives 259200 >
                // 172800, so the warning dialog is shown with playIfStillRegistered as its
                // continuation. With 24 hours (86400), or a null expiry, playback goes straight to
                // the registration check.
                if (movie.getExpiryDateTime() != null && movie.getExpiryDateTime().getSecondsFromNow() > 172800L) {
                    view.displayRentalMoviePlaybackWarning(this::playIfStillRegistered);
                } else {
                    playIfStillRegistered();
                }
                break;
        }
    }

    /**
     * Always a preview and never a rental, so no registration check is made and no rental expiry
     * is touched.
     */
    public void playSecondaryContent() {
        // Launch the preview trailer for the movie
        streamChromecastOrLaunchVideoPlayer(false, true);
    }

    private void playIfStillRegistered() {
        // The rental flag is read from the purchase state when the success callback fires. A
        // failed check shows device_not_registered_error and starts no playback.
        deviceController.checkIfDeviceStillRegistered(
                () -> streamChromecastOrLaunchVideoPlayer(movie.getPurchaseState() == Movie.PurchaseState.RENTED, false),
                () -> view.displayError(R.string.device_not_registered_error, true)
        );
    }

    /**
     * Gates the download on the cellular setting and free storage, marks the movie pending and
     * saves it, then asks the API for offline playback details. On failure it rolls the movie back
     * to no download data.
     */
    private void downloadMovie() {
        // Block downloads over mobile data unless the user allows cellular downloads
        if (networkTracker.getNetworkState() == NetworkStateTracker.NetworkState.MOBILE_CONNECTED && !settingsProvider.isDownloadOverCellular()) {
            view.displayActionBlockedByCellularSettingsDialog(true);
        } else {

            boolean isDownloadToInternalStorage = settingsProvider.isDownloadToInternalStorage();

            final ScreenQualityType movieScreenQuality = movie.getEntitledScreenQuality();
            final ScreenQualityType userDownloadQualityChoice = settingsProvider.getDownloadQuality();

            // Variable indicating whether the download should be HD or not.
            boolean shouldBeHighDefinition = movieScreenQuality == ScreenQualityType.HD
                    && userDownloadQualityChoice == ScreenQualityType.HD;

            // The storage estimate depends on run time, target storage and the HD flag, so it is
            // checked before any state changes. If space is short, only the storage-full dialogue
            // is shown.
            if (deviceStorage.isEnoughStorageAvailable(movie.getRunTime(), isDownloadToInternalStorage, shouldBeHighDefinition)) {

                // Mark the download as pending
                onPendingState();

                // Record where the download is stored
                movie.setIsDownloadedToInternalStorage(isDownloadToInternalStorage);
                movieProvider.save(movie);

                // Inform the UI
                view.downloadStarted();

                // Request the offline playback details before starting the download
                ViewContentRequest request = new ViewContentRequest(PlaybackType.OFFLINE, movie.getProductId(), false, movie.getEntitledPricingPlanId());
                apiCaller.viewContent(
                        request,
                        response -> startDownloadTask(response.getStoreViewContentResult(), shouldBeHighDefinition, false),
                        errorResult -> {
                            errorLogger.logError(new NetworkErrorException(), errorResult);
                            // A non-empty server message is shown with its status. Otherwise a
                            // generic download error naming the movie title is shown.
                            if (!errorResult.getMessage().isEmpty()) {
                                view.displayError(
                                        R.string.unable_to_download,
                                        R.string.play_download_general_error,
                                        errorResult.getMessage(),
                                        errorResult.getStatus()
                                );
                            } else {
                                view.displayError(
                                        R.string.download_failed,
                                        R.string.download_error,
                                        movie.getTitle()
                                );
                            }
                            view.downloadCancelled();
                            movie.clearDownloadData();
                            movieProvider.save(movie);
                        }
                );
            } else {
                view.displayStorageFullDialogue();
            }
        }
    }

    /**
     * Resets state and progress and persists them before asking the controller to remove the
     * files. The closing teardown then disposes the progress poll and the provider subscription,
     * so this screen gets no more movie updates until a new load.
     */
    public void removeDownload() {
        movie.setDownloadState(Movie.DownloadState.NOT_STARTED);
        movie.setDownloadProgressPercentage(0);
        movieProvider.save(movie);
        downloadController.removeDownload(movie);
        teardown();
    }


    /**
     * Changes only the in-memory movie. The caller in downloadMovie saves it right afterwards.
     */
    public void onPendingState() {
        movie.setDownloadState(Movie.DownloadState.PENDING);
        movie.setDownloadProgressPercentage(0);
    }

    /**
     * Taps are routed by download state: NOT_STARTED starts a download, DOWNLOADING or QUEUED
     * offers cancelling, COMPLETE offers removal. Any other state, such as PENDING, does nothing.
     */
    public void downloadButtonClicked() {
        switch (movie.getDownloadState()) {
            case NOT_STARTED:
                downloadMovie();
                break;
            case DOWNLOADING:
            case QUEUED:
                view.displayRemoveMovieDialog(R.string.cancel_download);
                break;
            case COMPLETE:
                view.displayRemoveMovieDialog(R.string.remove_download);
                break;
        }
    }

    @Override
    public void teardown() {
        // poll may still be null here if no download was ever tracked, hence the check below.
        super.teardown();
        movieProvider.teardown();
        if (poll != null) {
            poll.dispose();
        }
    }

    /**
     * Users who are not logged in are sent to login and no order request is made. Otherwise the
     * plan's purchase flags and a quality label resource are computed and passed with the checkout
     * response to the view.
     */
    public void getCheckoutDetails(PricingPlan pricingPlan) {
        if (!isLoggedIn()) {
            view.goToLoginPageIfNotLoggedIn();
        } else {

            // Derive the purchase details from the pricing plan
            boolean isPurchase = pricingPlan.getPurchaseType() != PricingPlan.PurchaseType.RENT;
            boolean harmonized = pricingPlan.getPricingPlanType() == PricingPlanType.HARMONIZED;

            // Create an AtomicInteger to hold the resource id of the screen quality string after converting from domain model
            AtomicInteger screenResourceString = new AtomicInteger();
            ScreenQualityType type = pricingPlan.getScreenQualityType();
            switch (type) {

                // A harmonized plan covers lower tiers, so UHD becomes all_qualities and HD
                // becomes hd_and_sd. SD has no lower tier and ignores the flag.
                case UHD:
                    screenResourceString.set(harmonized ? R.string.all_qualities : R.string.fourk);
                    break;

                case HD:
                    screenResourceString.set(harmonized ? R.string.hd_and_sd : R.string.hd);
                    break;

                case SD:
                    screenResourceString.set(R.string.sd);
                    break;
            }

            // Uses the currently loaded movie's product id. Failure shows
            // pdp_failed_to_retrieve_order and leaves the view otherwise unchanged.
            orderController.getCheckoutDetails(movie.getProductId(), pricingPlan.getId(),
                    getCheckoutDetailsResponse -> view.checkoutDetailsReady(getCheckoutDetailsResponse, isPurchase, screenResourceString, harmonized),
                    error -> view.displayError(R.string.pdp_failed_to_retrieve_order, false));
        }
    }

    public boolean isLoggedIn() {
        return userProvider.currentUser().isLoggedIn();
    }

    /**
     * Hands the request to the view and then restarts polling, so progress for the new download
     * reaches the view.
     */
    public void startDownloadService(DownloadRequest downloadAction) {
        view.startDownloadService(downloadAction);
        pollForDownloadProgress();
    }

    public void refreshSettings() {
        settingsProvider.setup();
    }

    /**
     * Disposing first keeps at most one poll alive per presenter. Progress, completion and
     * cancellation all go directly to the view.
     */
    private void pollForDownloadProgress() {
        if (poll != null) {
            poll.dispose();
        }
        poll = downloadPoller.pollForDownloadProgress(movie.getProductId(), view::updateDownloadProgress, view::downloadCompleted, view::downloadCancelled);
    }

    /**
     * Example: one plan with bonus shows base and max points; one plan without bonus shows max as
     * exact. Any other plan count shows max as "possible", unless the pricing info is empty, in
     * which case no points are set.
     */
    private void determineScenePoints(PricingInfo pricingInfo) {
        if (pricingInfo.getPricingPlanCount() == 1) {
            if (pricingInfo.hasBonusScenePoints()) {
                // Base points plus bonus points
                view.setScenePointsBonus(pricingInfo.getBaseScenePoints(), pricingInfo.getMaxScenePoints());
            } else {
                // Exact points
                view.setScenePointsExact(pricingInfo.getMaxScenePoints());
            }
        } else if (!pricingInfo.isEmpty()) {
            // Maximum possible points across the plans
            view.setScenePointsPossible(pricingInfo.getMaxScenePoints());
        }
    }

    /**
     * isHD false always selects SD, whatever isUHD is. isHD true selects UHD only with isUHD also
     * true, otherwise HD.
     */
    private void startDownloadTask(StoreViewContentResult result, boolean isHD, boolean isUHD) {
        String licenseUrl = result.getLicenseUrl();
        AvailableMediaItem downloadMediaItem;
        if (isHD && isUHD) {
            downloadMediaItem = result.getPreferredDashMediaItem(ScreenQualityType.UHD);
        } else if (isHD && !isUHD) {
            downloadMediaItem = result.getPreferredDashMediaItem(ScreenQualityType.HD);
        } else {
            downloadMediaItem = result.getPreferredDashMediaItem(ScreenQualityType.SD);
        }


        // No media for the chosen quality rolls the movie back exactly like an API failure,
        // clearing and saving download data and cancelling the view's download.
        if (downloadMediaItem != null) {
            String downloadMediaUrl = downloadMediaItem.getMediaUrl();
            // The license token is looked up by the selected media URL, so it matches the chosen
            // quality's stream.
            String installedLicenseToken = result.getLicenseTokenForMedia(downloadMediaUrl);
            String closedCaptionsUrl = result.getClosedCaptionUrl();
            downloadController.download(movie, downloadMediaUrl, licenseUrl, installedLicenseToken, isHD, closedCaptionsUrl, this);
        } else {
            movie.clearDownloadData();
            movieProvider.save(movie);
            view.displayError(R.string.media_not_found, false);
            view.downloadCancelled();
        }
    }

    /**
     * Checks run in priority order: an active cast session, then a completed local download, then
     * connectivity, then the cellular streaming setting.
     */
    void streamChromecastOrLaunchVideoPlayer(boolean isRental, boolean isPreview) {
        // Stream on Chromecast if connected then exit
        if (cast.isConnected()) {
            // The rental expiry is adjusted and saved only on the cast path. Local playback leaves
            // it unchanged here.
            if (isRental) {
                movie.updateExpiryTimeForRentalIfLongerThan48Hrs();
                movieProvider.save(movie);
            }
            cast.castVideo(
                    movie,
                    isPreview,
                    context,
                    null
            );
            // Returning here keeps a local player from also launching while casting.
            return;
        }

        // If casting is not connected, play the downloaded movie if there is one
        if (!isPreview && movie.getDownloadState() == Movie.DownloadState.COMPLETE) {

            view.launchVideoPlayerForMovie();

            // Streaming needs an internet connection
        } else if (!networkTracker.isOnline()) {

            view.displayError(R.string.no_internet_connection, R.string.no_internet_connection_message, false);

            //Check if the stream over cellular is allowed
        } else if (networkTracker.getNetworkState() != NetworkStateTracker.NetworkState.MOBILE_CONNECTED || settingsProvider.isStreamOverCellular()) {

            // Launch the preview trailer for the movie
            if (isPreview) {

                view.launchVideoPlayerForTrailer();

                // Launch the actual movie
            } else {

                view.launchVideoPlayerForMovie();
            }

            // If stream over cellular is not allowed, display some information
        } else {

            view.displayActionBlockedByCellularSettingsDialog(false);
        }
    }
}
