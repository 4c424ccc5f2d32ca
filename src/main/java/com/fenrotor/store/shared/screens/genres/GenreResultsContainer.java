/*
 * A frame layout that inflates a recycler view, injects the genre results adapter through the
 * application's component and lays it out as a grid. As a SearchResultsView it receives search
 * callbacks and forwards them to the adapter. New results add movies and the total count, a failed
 * search clears the list, and completion or reset hides the spinner. Callers also pass presenters,
 * the current genre and sort-menu closing through it to the adapter.
 */
package com.fenrotor.store.shared.screens.genres;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.models.api.genres.GenreItem;
import com.fenrotor.store.shared.models.domain.search.SearchResults;
import com.fenrotor.store.shared.screens.search.SearchPresenter;
import com.fenrotor.store.shared.screens.search.SearchResultsView;
import com.fenrotor.store.shared.util.GridSpanSizeLookup;
import com.fenrotor.store.shared.views.GridItemDecoration;

import javax.inject.Inject;

public class GenreResultsContainer extends FrameLayout implements SearchResultsView {

    private static final int GRID_SPAN_COUNT_ITEMS_PHONE = 3;
    private static final int GRID_SPAN_COUNT_ITEMS_TABLET = 5;

    @Inject GenreResultsAdapter adapter;

    public GenreResultsContainer(Context context) {
        super(context);
        init(context);
    }

    public GenreResultsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GenreResultsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this, and injection has to happen before any line that reads adapter,
     * which is null until inject fills it.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_genre_results_container, this);


        // The application object must implement ComponentProvider, or this cast throws
        // ClassCastException.
        ComponentProvider provider = ((ComponentProvider) context.getApplicationContext());
        provider.getUtilComponent().inject(this);

        RecyclerView recyclerView = findViewById(R.id.genre_results_recycler);
        int margin = getResources().getDimensionPixelSize(R.dimen.search_spacing);

        // Three columns on phones and five on tablets, picked from a boolean resource that can
        // differ by device configuration.
        int spanCount;
        if (getResources().getBoolean(R.bool.isTablet)) {
            spanCount = GRID_SPAN_COUNT_ITEMS_TABLET;
        } else {
            spanCount = GRID_SPAN_COUNT_ITEMS_PHONE;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, spanCount));
        recyclerView.addItemDecoration(new GridItemDecoration(margin, margin, spanCount));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setPresenter(GenreSearchPresenter searchPresenter) {
        adapter.setPresenter(searchPresenter);
    }

    public void setGenresPresenter(GenresPresenter genresPresenter) {
        adapter.setGenresPresenter(genresPresenter);
    }

    @Override
    public void setPresenter(SearchPresenter searchPresenter) {
        adapter.setPresenter(searchPresenter);
    }

    @Override
    public void displayResults(SearchResults results) {
        // The spinner is shown before the movies are added and stays visible until allResultsFound
        // or reset hides it.
        adapter.showSpinner();
        adapter.setMovies(results.getMovies());
        // The count is stored without any notify call here, so the header shows it only when the
        // header is next bound.
        adapter.setTotalTitles(results.getTotalRecordCount());
    }

    @Override
    public void noResultsFound(String query) {
        // The query text is ignored; any failure or empty search just clears the adapter.
        adapter.clear();
    }

    @Override
    public void allResultsFound() {
        adapter.hideSpinner();
    }

    @Override
    public void onSearchStarted() {
        adapter.showSpinner();
    }

    @Override
    public void reset() {
        adapter.hideSpinner();
    }

    public void setCurrentGenre(GenreItem selectedGenre) {
        adapter.setCurrentGenre(selectedGenre);
    }

    public void closeGenreSortMenu() {
        adapter.closeGenreSortMenu();
    }
}
