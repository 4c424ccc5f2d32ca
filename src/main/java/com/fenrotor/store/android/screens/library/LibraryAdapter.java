/*
 * Lays out the library as one RecyclerView list: a top spacer, a rented header with the rented
 * movies, then an owned header with the owned movies. setMovies and clear replace both lists,
 * recount the non-movie rows into extraViewsCount and notify. getItemViewType, onBindViewHolder
 * and getItemCount all derive rows from those sizes, so they must stay in step. View type 0 is the
 * spacer, 1 a header and 2 a movie row. Movie rows are built with the lifecycle from setLifecycle
 * and are reset when recycled.
 */
package com.fenrotor.store.android.screens.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.download.DownloadPoller;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.screens.library.LibraryItemView;
import com.fenrotor.store.shared.screens.library.LibraryView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class LibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Movie> ownedMovies = new ArrayList<>(10);
    private final List<Movie> rentedMovies = new ArrayList<>(10);
    private final LibraryView libraryView;
    private final DownloadPoller downloadPoller;
    private final ErrorLogger errorLogger;

    /**
     * Count of non-movie rows: one spacer plus one header for each non-empty list, so 1 to 3 after
     * setMovies or clear. It stays 0 until one of them runs, and the adapter then reports no rows.
     */
    private int extraViewsCount;
    private boolean isOnline;
    /**
     * Passed to the setup of each new movie row, so it should be set before the recycler creates
     * rows.
     */
    private Lifecycle lifecycle;

    @Inject
    LibraryAdapter(
            LibraryView libraryView,
            DownloadPoller downloadPoller,
            ErrorLogger errorLogger
    ) {
        this.libraryView = libraryView;
        this.downloadPoller = downloadPoller;
        this.errorLogger = errorLogger;
    }

    void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new HeaderViewHolder(inflater.inflate(R.layout.library_header, parent, false));
            case 2:
                final LibraryItemView itemView =
                        createItemView(parent.getContext(), libraryView);
                itemView.setup(lifecycle);
                return new ItemViewHolder(itemView);
            default:
                return new SpacerViewHolder(
                        inflater.inflate(R.layout.library_spacer, parent, false)
                );
        }
    }

    @VisibleForTesting
    LibraryItemView createItemView(Context context, LibraryView libraryView) {
        return new LibraryItemView(context, libraryView, errorLogger);
    }

    @Override
    public int getItemViewType(int position) {
        // Row layout with 2 rented and 3 owned movies: 0 spacer, 1 rented header, 2-3 rented, 4
        // owned header (rented.size()+2), 5-7 owned. Only a non-empty rented list adds that second
        // header; with no rentals, the header at position 1 is the only one.
        if (position == 0) {
            // Spacer
            return 0;
        } else if (position == 1 && (!rentedMovies.isEmpty() || !ownedMovies.isEmpty())) {
            // Header
            return 1;
        } else if (!rentedMovies.isEmpty() && position == rentedMovies.size() + 2) {
            // Second header
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                final Context context = headerViewHolder.headerTitle.getContext();
                // The first header names rented movies when there are any. Every other header
                // shows the owned count, including a lone header when there are no rentals.
                if (position == 1 && !rentedMovies.isEmpty()) {
                    String rentedLabel = context.getString(R.string.rented, rentedMovies.size());
                    headerViewHolder.headerTitle.setText(rentedLabel);
                } else {
                    String ownedLabel = context.getString(R.string.owned, ownedMovies.size());
                    headerViewHolder.headerTitle.setText(ownedLabel);
                }
                break;
            case 2:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                final Movie movie;
                // Rented movies sit at positions 2 to rented.size()+1. The owned index subtracts
                // the rented count and all extra rows: with 2 rented and 3 owned, position 6 gives
                // 6 - 2 - 3 = 1, the second owned movie.
                if (!rentedMovies.isEmpty() && position <= rentedMovies.size() + 1) {
                    movie = rentedMovies.get(position - 2);
                } else {
                    movie = ownedMovies.get(position - rentedMovies.size() - extraViewsCount);
                }
                itemViewHolder.itemView.setMovie(movie, downloadPoller);
                break;
            case 0:
            default:
                // The height of the spacer is based on whether you are online or offline
                // since there is a difference in the heights of the nav and banner
                // in those two states.
                final int spacerHeight =
                        isOnline ? R.dimen.nav_plus_toolbar_height : R.dimen.nav_and_toolbar_and_banner_height;
                // Resizes the spacer through its existing layout params, using the online flag
                // from the latest setMovies.
                holder.itemView.getLayoutParams().height =
                        holder.itemView.getContext().getResources().getDimensionPixelSize(spacerHeight);
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Movie rows are reset through clear before the holder is reused. Spacer and header
        // holders need nothing here.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).itemView.clear();
        }
    }

    private void calculateExtraViewsCount() {
        int extraViewsCitiesCount = 1; // Start with top spacer
        if (!ownedMovies.isEmpty()) {
            extraViewsCitiesCount++; // Header view is added with owned movies
        }

        if (!rentedMovies.isEmpty()) {
            extraViewsCitiesCount++; // We need a header view to separate owned and rented moved
        }
        extraViewsCount = extraViewsCitiesCount;
    }

    @Override
    public int getItemCount() {
        return ownedMovies.size() + rentedMovies.size() + extraViewsCount;
    }

    public boolean isEmpty() {
        return ownedMovies.isEmpty() && rentedMovies.isEmpty();
    }

    /**
     * Copies the elements into the adapter's own lists, so later changes to the passed collections
     * leave the rows unchanged until the next call.
     */
    void setMovies(Collection<Movie> ownedMovies, Collection<Movie> rentedMovies, boolean isOnline) {
        this.isOnline = isOnline;
        this.ownedMovies.clear();
        this.ownedMovies.addAll(ownedMovies);

        this.rentedMovies.clear();
        this.rentedMovies.addAll(rentedMovies);

        // The extra-row count must be refreshed before notifying, because getItemCount and the
        // position math read it.
        calculateExtraViewsCount();

        notifyDataSetChanged();
    }

    void clear() {
        ownedMovies.clear();
        rentedMovies.clear();
        // After clear, only the spacer row remains, since extraViewsCount drops to 1.
        calculateExtraViewsCount();
        notifyDataSetChanged();
    }

    static class SpacerViewHolder extends RecyclerView.ViewHolder {
        SpacerViewHolder(View view) {
            super(view);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView headerTitle;

        HeaderViewHolder(View view) {
            super(view);
            headerTitle = itemView.findViewById(R.id.library_header_title);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final LibraryItemView itemView;

        ItemViewHolder(LibraryItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
