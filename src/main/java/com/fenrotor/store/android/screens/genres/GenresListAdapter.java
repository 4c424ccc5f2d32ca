/*
 * Lists genre labels in a RecyclerView, with the selected one in golden text and the others in
 * white. setGenres replaces the data and precomputes column sizes. On tablets, getMappedPosition
 * turns each adapter position into a list index so that a three-column grid reads down the columns
 * rather than across the rows. A tap reports the genre to the presenter, stores its index as
 * selected and redraws every row. setPresenter must be called before any row is bound, because
 * binding reads presenterRef directly.
 */
package com.fenrotor.store.android.screens.genres;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.models.api.genres.GenreItem;
import com.fenrotor.store.shared.screens.genres.GenresPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GenresListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<GenreItem> genres = new ArrayList<>(11);

    private boolean isTablet;
    /**
     * Mapped list index of the highlighted genre. MIN_VALUE matches no index, so nothing is golden
     * until a bind or a tap sets it.
     */
    private int lastSelectedPosition = Integer.MIN_VALUE;

    /**
     * Held weakly, so get() may return null. Binding then skips the selected-genre check, and taps
     * are ignored.
     */
    private WeakReference<GenresPresenter> presenterRef;

    private int ceil, floor;

    @Inject
    GenresListAdapter() {
    }

    void setPresenter(GenresPresenter presenter) {
        this.presenterRef = new WeakReference<GenresPresenter>(presenter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GenreLabelViewHolder(inflater.inflate(R.layout.genre_name_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GenresPresenter presenter = presenterRef.get();
        // Keeps the highlight in step with the presenter's selection by name. When no row matches,
        // the last stored index is kept.
        if (presenter != null && genres.get(getMappedPosition(position)).getName().equals(presenter.getSelectedGenre())) {
            lastSelectedPosition = getMappedPosition(position);
        }

        final GenreLabelViewHolder labelViewHolder = (GenreLabelViewHolder) holder;
        final GenreItem genre = genres.get(getMappedPosition(position));

        if (lastSelectedPosition == getMappedPosition(position)) {
            labelViewHolder.label.setTextColor(ContextCompat.getColor(labelViewHolder.label.getContext(), R.color.golden));
        } else {
            labelViewHolder.label.setTextColor(ContextCompat.getColor(labelViewHolder.label.getContext(), R.color.white));
        }

        labelViewHolder.label.setText(genre.getLabel());

        labelViewHolder.itemView.setOnClickListener(v -> {

            final GenresPresenter presenter1 = presenterRef.get();
            if (presenter1 == null) {
                return;
            }

            presenter1.onGenreSelected(genre);

            // Reads the holder's current adapter position at tap time, not the position captured
            // at bind time.
            lastSelectedPosition = getMappedPosition(labelViewHolder.getAdapterPosition());
            this.notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    void setGenres(List<GenreItem> genres) {
        this.genres.clear();
        this.genres.addAll(genres);
        notifyDataSetChanged();

        // Column heights for a three-column grid. With 11 genres, 11/3 = 3.67, which gives ceil 4
        // and floor 3.
        double rowCount = (double) getItemCount() / 3;
        ceil = (int) Math.ceil(rowCount);
        floor = (int) Math.floor(rowCount);
    }

    void setIsTablet(boolean isTablet) {
        this.isTablet = isTablet;
    }

    static class GenreLabelViewHolder extends RecyclerView.ViewHolder {

        final AppCompatTextView label;

        GenreLabelViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.genre_name);
        }

    }

    private int getMappedPosition(int position) {
        if (isTablet) {
            // Example with 11 genres on a tablet: position 5 is row 1, column 2, so the index is 1
            // + 4 + 4 = 9, after the 8 genres that fill columns 0 and 1.
            int rowsBefore = (int) Math.floor((double) position / 3);
            int column = position % 3;

            int totalAdjacent = 0;

            for (int i = 0; i < column; i++) {
                totalAdjacent += rowCols(i);
            }

            final int retVal = rowsBefore + totalAdjacent;

            return retVal;
        } else {
            return position;
        }
    }

    private int rowCols(int row) {
        // Receives a column index from getMappedPosition. The first count % 3 columns hold ceil
        // items and the rest hold floor items; with 11 items, columns 0 and 1 hold 4 and column 2
        // holds 3.
        return row < (getItemCount() % 3) ? ceil : floor;
    }

}
