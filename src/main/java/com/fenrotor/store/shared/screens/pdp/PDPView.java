/*
 * Declares the callbacks a product-detail screen offers to whatever drives it. Details, pricing,
 * checkout, playback, download progress, scene points and error dialogs all arrive through these
 * methods rather than being fetched by the view. Because it extends DownloadServiceStarter, an
 * implementation must also start downloads from an ExoPlayer DownloadRequest.
 */
package com.fenrotor.store.shared.screens.pdp;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.store.shared.download.DownloadServiceStarter;
import com.fenrotor.store.shared.glide.ImageSize;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsResponse;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.PricingInfo;
import com.fenrotor.store.shared.models.domain.movie.RelatedProduct;
import com.google.android.exoplayer2.offline.DownloadRequest;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public interface PDPView extends DownloadServiceStarter {
    void detailsReady(String title, ScreenQualityType quality, int runtime, String mpaaRating, int bonusPoints, boolean rotten, String director, String mainStars, String genre, int boxArt, String synopsis, List<RelatedProduct> relatedProducts, String mediaId, int remainingDownloads, boolean canCancel, boolean isTrailer);
    void purchaseInfoReady(PricingInfo info, Movie movie);
    void showRelatedProducts(List<RelatedProduct> relatedProducts);
    void showBoxArt();
    void displayStorageFullDialogue();
    void updateDownloadProgress(float percent);
    void showDownloadProgress();
    void downloadStarted();
    void downloadCompleted();
    void downloadCancelled();
    /**
     * The five overloads differ only in what they carry: ids for a title and a message, a goBack
     * flag, a free-text errorMessage and an errorCode. The single-string form carries no ids at
     * all.
     */
    void displayError(int titleId, boolean goBack);
    void displayError(int titleId, int messageId, boolean goBack);
    void displayError(int titleId, int messageId, String errorMessage);
    void displayError(int titleId, int messageId, String errorMessage, int errorCode);
    void displayError(String errorMessage);
    void checkoutDetailsReady(GetCheckoutDetailsResponse checkoutDetails, boolean isUpgrade, AtomicInteger salesForecast, boolean isPreOrder);
    void getCheckoutDetails(PricingInfo purchaseInfo);
    void goToLoginPageIfNotLoggedIn();
    void playbackReady(int watchPoint, DateTime highlightTimestamp, boolean hasMovieEnded);
    void playbackUnavailable();
    void launchVideoPlayerForMovie();
    void launchVideoPlayerForTrailer();
    void hideGetMovieButton();
    void showPreOrdered();
    void setScenePointsExact(int points);
    void setScenePointsBonus(int bonupscenePointsBonus, int originalScenePoints);
    void setScenePointsPossible(int possibleScenePoints);
    void previewUnavailableForUnownedMovieOrBundle();
    void previewUnavailableForPurchasedMovie();
    void displayActionBlockedByCellularSettingsDialog(boolean isDownload);
    void displayRemoveMovieDialog(int mpaaRatingImageId);
    /**
     * Receives the playback step as a Runnable instead of starting playback itself, so the
     * implementation decides whether and when to run it after warning about the rental.
     */
    void displayRentalMoviePlaybackWarning(Runnable playMovieAction);
    void showMarqueeImage(String movieId, ImageSize size);
    /**
     * Redeclared from DownloadServiceStarter, so one implementing method satisfies both
     * interfaces.
     */
    @Override
    void startDownloadService(DownloadRequest downloadAction);
}
