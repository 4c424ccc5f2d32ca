/*
 * Hosts the search screen's count line, hint text and results grid. It implements
 * SearchResultsView by toggling those views and pushing movies into the injected adapter. Every
 * constructor runs init, which inflates the layout, injects the adapter and wires the grid. The
 * presenter never holds the adapter directly; setPresenter passes it through so the adapter can
 * request pages and open product details.
 */
package com.fenrotor.store.shared.screens.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.models.domain.search.SearchResults;
import com.fenrotor.store.shared.util.GridSpanSizeLookup;
import com.fenrotor.store.shared.views.GridItemDecoration;

import javax.inject.Inject;

public class SearchResultsContainer extends ConstraintLayout implements SearchResultsView {
    private static final int GRID_SPAN_COUNT_ITEMS_TABLET = 5;
    private static final int GRID_SPAN_COUNT_ITEMS_PHONE = 3;

    private AppCompatTextView totalCountText, hintText;

    @Inject
    SearchResultsAdapter adapter;


    public SearchResultsContainer(Context context) {
        super(context);
        init(context);
    }

    public SearchResultsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchResultsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_search_results_container, this);
        ((ComponentProvider) context.getApplicationContext()).getUtilComponent().inject(this);
        totalCountText = findViewById(R.id.search_total_count_text);
        hintText = findViewById(R.id.search_hint_text);
        final RecyclerView recyclerView = findViewById(R.id.search_results_recycler);

        int spacing = getResources().getDimensionPixelSize(R.dimen.search_spacing);
        // Tablets get 5 columns and phones 3. The same count goes to the span lookup and the item
        // decoration, so the spacing matches the columns.
        int spanCount = getResources().getBoolean(R.bool.isTablet) ? GRID_SPAN_COUNT_ITEMS_TABLET : GRID_SPAN_COUNT_ITEMS_PHONE;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        GridSpanSizeLookup spanLookup = new GridSpanSizeLookup(adapter, spanCount);
        gridLayoutManager.setSpanSizeLookup(spanLookup);
        recyclerView.addItemDecoration(
                new GridItemDecoration(spacing, spacing, spanCount));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(SearchPresenter presenter) {
        adapter.setPresenter(presenter);
    }

    @Override
    public void displayResults(SearchResults searchResults) {
        totalCountText.setVisibility(VISIBLE);
        totalCountText.setText(getResources().getString(
                        R.string.search_total_count, searchResults.getTotalRecordCount(), searchResults.getOriginalQuery()));

        // The spinner flag is set before setMovies because only setMovies notifies the adapter, so
        // the flag shows up in that redraw.
        if(searchResults.isComplete()) {
            adapter.hideSpinner();
        } else {
            adapter.showSpinner();
        }

        adapter.setMovies(searchResults.getMovies());
    }

    @Override
    public void noResultsFound(String query) {
        // Clearing first removes the previous query's cells before the no-results hint, which
        // names the query, appears in white.
        adapter.clear();
        totalCountText.setVisibility(INVISIBLE);
        hintText.setVisibility(VISIBLE);
        hintText.setText(getResources().getString(R.string.search_no_results, query));
        hintText.setTextColor(getResources().getColor(R.color.white));
        adapter.hideSpinner();
    }

    @Override
    public void allResultsFound() {
        adapter.hideSpinner();
    }

    @Override
    public void onSearchStarted() {
        hintText.setVisibility(GONE);
        adapter.showSpinner();
    }

    @Override
    public void reset() {
        totalCountText.setVisibility(INVISIBLE);
        hintText.setVisibility(VISIBLE);
        hintText.setText(getResources().getString(R.string.search_hint));
        // Cool grey marks the idle hint, as against the white used for a no-results message.
        hintText.setTextColor(getResources().getColor(R.color.coolGrey));
        adapter.hideSpinner();
    }
}
