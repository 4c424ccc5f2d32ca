package com.fenrotor.store.shared.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid evenly: the side spacing between the columns, the bottom spacing under each cell.
 * Rows that take the whole width are left as they are.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int sideSpacing;
    private final int bottomSpacing;
    private final int spanCount;

    public GridItemDecoration(int sideSpacing, int bottomSpacing, int spanCount) {
        this.sideSpacing = sideSpacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() >= spanCount) {
            return;
        }

        int column = params.getSpanIndex();
        outRect.left = column * sideSpacing / spanCount;
        outRect.right = sideSpacing - (column + 1) * sideSpacing / spanCount;
        outRect.bottom = bottomSpacing;
    }
}
