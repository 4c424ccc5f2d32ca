/*
 * Extends the search results grid adapter by reserving position 0 for a genre header menu and
 * shifting every other position down by one onto the inherited items. The header shows the current
 * genre's label and the total title count, and its sort menu is wired to the genres presenter.
 * setGenresPresenter must run before the header is created, and setCurrentGenre before it is
 * bound. closeGenreSortMenu works only once a header has been bound, because it uses the last
 * bound header view.
 */
package com.fenrotor.store.shared.screens.genres;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.shared.models.api.genres.GenreItem;
import com.fenrotor.store.shared.screens.search.SearchResultsAdapter;
import com.fenrotor.store.shared.views.GenreTopMenuView;

import javax.inject.Inject;

public class GenreResultsAdapter extends SearchResultsAdapter {

    /**
     * If the inherited getItemViewType ever returned 4 for an item, that item would be created and
     * bound as a header.
     */
    private static final int TYPE_TOP_MENU_VIEW = 4;

    @Inject
    GenreResultsAdapter() {
        // No-op
    }

    private GenresPresenter genresPresenter;
    private int totalTitles;
    private GenreItem currentGenre;

    private GenreTopMenuView topMenuView;

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP_MENU_VIEW) {
            // The presenter is read only here, so a presenter set after the header holder exists
            // never reaches it.
            GenreTopMenuView topMenuView = new GenreTopMenuView(parent.getContext());
            topMenuView.setPresenter(genresPresenter);
            return new GenreTopMenuViewHolder(topMenuView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_TOP_MENU_VIEW) {
            GenreTopMenuViewHolder gvHolder = (GenreTopMenuViewHolder) holder;
            gvHolder.menuView.setGenreLabel(currentGenre.getLabel());
            gvHolder.menuView.setTitlesCount(totalTitles);
            gvHolder.menuView.initGenreSortMenu();
            // Kept so closeGenreSortMenu can reach the header; it stays null until position 0 has
            // been bound once.
            topMenuView = gvHolder.menuView;
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP_MENU_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so 12 movies give 13 rows.
        return super.getItemCount() + 1;
    }

    void setGenresPresenter(GenresPresenter presenter) {
        this.genresPresenter = presenter;
    }

    void setTotalTitles(int totalCount) {
        this.totalTitles = totalCount;
    }

    void setCurrentGenre(GenreItem selectedGenre) {
        this.currentGenre = selectedGenre;
    }

    void closeGenreSortMenu() {
        topMenuView.closeGenreSortMenu();
    }

    static class GenreTopMenuViewHolder extends RecyclerView.ViewHolder {
        final GenreTopMenuView menuView;

        GenreTopMenuViewHolder(@NonNull GenreTopMenuView itemView) {
            super(itemView);
            this.menuView = itemView;
        }
    }

    @Override
    protected int moviePosition(int position) {
        // Undoes the header shift: position 1 maps to movie 0 and position 5 to movie 4, while
        // position 0 clamps to 0.
        return position <= 0 ? 0 : position - 1;
    }
}
