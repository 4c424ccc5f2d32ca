package com.fenrotor.store.shared.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Movies take one cell of the grid; every other row (header, spacer, spinner, menu) takes the whole width.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    // The view type the grid adapters give their movies
    private static final int VIEW_TYPE_MOVIE = 2;

    private final RecyclerView.Adapter<?> adapter;
    private final int spanCount;

    public GridSpanSizeLookup(RecyclerView.Adapter<?> adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == VIEW_TYPE_MOVIE ? 1 : spanCount;
    }
}
