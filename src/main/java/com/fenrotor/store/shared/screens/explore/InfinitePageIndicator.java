package com.fenrotor.store.shared.screens.explore;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.fenrotor.store.shared.R;

/**
 * The page dots of a pager whose pages repeat (the billboard scrolls without end): the dot of the
 * current page, position modulo the page count, is lit.
 */
public class InfinitePageIndicator implements ViewPager.OnPageChangeListener {

    private static final float SELECTED_ALPHA = 1f;
    private static final float UNSELECTED_ALPHA = 0.4f;

    private final Context context;
    private final LinearLayout container;
    private final ViewPager viewPager;
    @DrawableRes private final int indicatorDrawable;

    public InfinitePageIndicator(Context context, LinearLayout container, ViewPager viewPager,
                                 @DrawableRes int indicatorDrawable) {
        this.context = context;
        this.container = container;
        this.viewPager = viewPager;
        this.indicatorDrawable = indicatorDrawable;
    }

    /**
     * Makes one dot per page and follows the pager's pages.
     */
    public void setPageCount(int pageCount) {
        container.removeAllViews();

        int margin = context.getResources().getDimensionPixelSize(R.dimen.page_indicator_margin);
        for (int i = 0; i < pageCount; i += 1) {
            AppCompatImageView dot = new AppCompatImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            dot.setImageResource(indicatorDrawable);
            container.addView(dot);
        }

        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Shows the dots, the current page's lit; a single page shows none.
     */
    public void show() {
        container.setVisibility(container.getChildCount() > 1 ? View.VISIBLE : View.GONE);
        select(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void select(int position) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i += 1) {
            container.getChildAt(i).setAlpha(i == position % count ? SELECTED_ALPHA : UNSELECTED_ALPHA);
        }
    }
}
