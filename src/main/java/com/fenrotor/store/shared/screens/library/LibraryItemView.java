/*
 * A library grid cell that shows one movie's box art, watch progress, purchase label and download
 * status, and follows live download progress. setup must run before setMovie, because it inflates
 * the layout, looks up the child views and registers the cell as an observer of the given
 * lifecycle. For a pending or downloading movie, setMovie subscribes to the DownloadPoller. The
 * poller's callbacks then move the progress bar, switch to the complete icon or hide the download
 * area. The subscription kept in poll is disposed before each new poll starts, by clear, and by
 * the lifecycle's destroy event.
 */
package com.fenrotor.store.shared.screens.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.download.DownloadPoller;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.views.BoxArtView;

import io.reactivex.disposables.Disposable;

public class LibraryItemView extends ConstraintLayout implements LifecycleObserver {

    private static final String TAG = LibraryItemView.class.getSimpleName();

    private final LibraryView libraryView;
    private final ErrorLogger errorLogger;

    private BoxArtView boxArt;
    private FrameLayout downloadProgressLayout;
    private ProgressBar downloadProgressBar;
    private AppCompatImageView downloadCompleteIcon;
    private ProgressBar watchProgressBar;
    private AppCompatTextView addedText;

    /**
     * Subscription from the most recent pollForDownloadProgress call; it stays null until a
     * pending or downloading movie is bound.
     */
    private Disposable poll;

    public LibraryItemView(Context context, LibraryView libraryView, ErrorLogger errorLogger) {
        super(context);

        this.libraryView = libraryView;
        this.errorLogger = errorLogger;
    }

    /**
     * Leaves libraryView and errorLogger null, yet setMovie uses libraryView when the box art is
     * clicked and errorLogger for rentals without an expiry or unexpected purchase states.
     */
    public LibraryItemView(Context context) {
        this(context, null, null);
    }

    public void setup(Lifecycle lifecycle) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the layout's views as children of this cell;
        // without an inflater, all six view fields stay null.
        if (inflater != null) {
            inflater.inflate(R.layout.library_item, this);
            boxArt = findViewById(R.id.library_item_box_art);
            downloadProgressLayout = findViewById(R.id.library_item_download_progress_layout);
            downloadProgressBar = findViewById(R.id.library_item_download_progress_bar);
            downloadCompleteIcon = findViewById(R.id.library_item_download_complete_icon);
            watchProgressBar = findViewById(R.id.library_item_watch_progress_bar);
            addedText = findViewById(R.id.library_item_added_text);
        }

        // Registration is what lets onDestroy run on the lifecycle's ON_DESTROY event.
        lifecycle.addObserver(this);
    }

    public void setMovie(Movie movie, DownloadPoller poller) {

        boxArt.setMovie(movie);
        boxArt.setOnClickListener(view -> libraryView.launchPDP(movie));

        int percentage = movie.getWatchProgressPercentage();
        // Only a positive percentage shows the bar; 0 or any negative value hides it.
        if(percentage > 0){
            // We have watch progress for this movie
            watchProgressBar.setVisibility(VISIBLE);
            watchProgressBar.setProgress(percentage);
            boxArt.addWatchProgressMarginToLanguageTag();
        } else {
            // No progress, hide the progress bar
            watchProgressBar.setVisibility(GONE);
        }

        // Maps the purchase state to the label: OWNED is blank, PRE_ORDERED uses a string
        // resource, and RENTED shows the formatted expiry. Any other state is logged as an error,
        // since a library item is expected to be one of these three.
        switch(movie.getPurchaseState()){
            case OWNED:
                addedText.setText("");
                break;
            case PRE_ORDERED:
                addedText.setText(getContext().getText(R.string.pre_ordered));
                break;
            case RENTED:
                DateTime expires = movie.getExpiryDateTime();
                if (expires != null){
                    addedText.setText(expires.formatAsExpiryString(getContext()));
                } else {
                    errorLogger.logError(
                            new IllegalStateException("Rental movie with a null expiry date"));
                }
                break;
            default:
                errorLogger.logError(new IllegalStateException("Item in library is unowned."));
                break;
        }

        switch (movie.getDownloadState()){
            case NOT_STARTED:
                hideDownloadProgress();
                break;

            case PENDING:
            // PENDING shares this branch, so a queued download shows the bar at whatever
            // percentage the movie reports. The cast truncates, so 42.7 shows as 42.
            case DOWNLOADING:
                downloadProgressLayout.setVisibility(VISIBLE);
                downloadCompleteIcon.setVisibility(GONE);
                downloadProgressBar.setVisibility(VISIBLE);
                downloadProgressBar.setProgress((int) movie.getDownloadProgressPercentage());

                // Stops any poll from an earlier binding. Without this, that poll's callbacks
                // would keep writing another movie's progress into these bars.
                teardown();

                poll = poller.pollForDownloadProgress(movie.getProductId(),
                        this::updateDownloadProgress,
                        this::onDownloadComplete,
                        this::onDownloadCancelled);
                break;

            case COMPLETE:
                // A finished download reuses the poller's completion callback, so both paths leave
                // the views in the same state.
                onDownloadComplete();
                break;

            // Other download states leave the download views as the previous binding set them.
            default:
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        teardown();
    }

    /**
     * Clears the box art and stops polling. Call it when the cell is unbound so no callback lands
     * after that.
     */
    public void clear() {
        boxArt.clear();
        teardown();
    }

    private void teardown() {
        if (poll != null) {
            poll.dispose();
        }
    }

    private void updateDownloadProgress(float progress) {
        downloadProgressBar.setProgress((int) progress);
    }

    /**
     * Swaps the bar for the complete icon inside the visible layout. Setting the progress to 100
     * means the bar reads full if a later state shows it again.
     */
    private void onDownloadComplete() {
        downloadProgressLayout.setVisibility(VISIBLE);
        downloadCompleteIcon.setVisibility(VISIBLE);
        downloadProgressBar.setVisibility(GONE);
        downloadProgressBar.setProgress(100);
    }

    private void onDownloadCancelled(){
        hideDownloadProgress();
    }

    private void hideDownloadProgress() {
        downloadProgressLayout.setVisibility(GONE);
    }
}
