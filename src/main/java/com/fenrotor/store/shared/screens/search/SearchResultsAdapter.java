/*
 * Shows search results as box-art cells plus an optional trailing spinner cell, and triggers
 * paging as the user scrolls. Binding any position within 15 of the end asks the presenter for the
 * next page, which the presenter ignores while busy or complete. setMovies replaces the movie list
 * wholesale. The spinner flag only changes the item count once a later notify redraws the list.
 */
package com.fenrotor.store.shared.screens.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.digital.foundation.screens.spinner.SpinnerView;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.views.BoxArtView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Binding position 26 of 40 movies leaves 14 ahead, below 15, so the next page is requested.
     * The spinner cell at index 40 leaves 0, so binding it always requests.
     */
    private static final int LOAD_MORE_THRESHOLD = 15;
    private static final int VIEW_TYPE_MOVIE = 2;
    private static final int VIEW_TYPE_SPINNER = 3;

    private SearchPresenter presenter;
    private boolean isSpinnerShown;

    protected final List<Movie> movies = new ArrayList<>(0);

    @Inject
    protected SearchResultsAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType != VIEW_TYPE_MOVIE) {
            SpinnerView view = new SpinnerView(parent.getContext());
            view.setup(false);
            return new SpinnerViewHolder(view);
        } else {
            BoxArtView view = new BoxArtView(parent.getContext());
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(movies.size() - moviePosition(position) < LOAD_MORE_THRESHOLD) {
            presenter.nextPage();
        }
        if(getItemViewType(position) == VIEW_TYPE_MOVIE && !movies.isEmpty()) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final Movie movie = movies.get(moviePosition(position));
            itemHolder.boxArtView.setMovie(movie);
            // The listener captures the bound movie, so when a recycled holder is bound again the
            // click target is replaced rather than kept.
            itemHolder.boxArtView.setOnClickListener(view -> presenter.launchPDP(movie));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last movie is the spinner, and that index exists in the
        // count only while isSpinnerShown is true.
        if(moviePosition(position) == movies.size()) {
            return VIEW_TYPE_SPINNER;
        }
        return VIEW_TYPE_MOVIE;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Spinner holders have nothing to release; box-art cells clear their movie before reuse.
        if(holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).boxArtView.clear();
        }
    }

    @Override
    public int getItemCount() {
        return movies.size() + (isSpinnerShown ? 1 : 0);
    }

    public void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public void setMovies(Collection<Movie> movies) {
        this.movies.clear();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    public void clear() {
        movies.clear();
        notifyDataSetChanged();
    }

    public void showSpinner() {
        isSpinnerShown = true;
    }

    public void hideSpinner() {
        isSpinnerShown = false;
    }

    /**
     * Maps adapter positions to movie indices one to one. Subclasses can override it to shift both
     * the paging check and the view-type choice.
     */
    protected int moviePosition(int position) {
        return position;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final BoxArtView boxArtView;

        ItemViewHolder(BoxArtView view) {
            super(view);
            boxArtView = view;
        }
    }

    static class SpinnerViewHolder extends RecyclerView.ViewHolder {
        SpinnerViewHolder(SpinnerView view) {
            super(view);
        }
    }
}
