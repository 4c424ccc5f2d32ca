/*
 * Copies the horizontal scroll of a ViewPager onto a BillboardInfiniteScrollView so the two move
 * together. setFrom registers this listener on the pager and setTo names the view that follows it.
 * Both must be called before the first scroll event, because onPageScrolled reads both references.
 * Weak references let either view be garbage collected while the listener still exists.
 */
package com.fenrotor.store.shared.screens.explore;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenrotor.store.shared.views.BillboardInfiniteScrollView;

import java.lang.ref.WeakReference;

public class BillboardScrollListener implements ViewPager.OnPageChangeListener {
    private WeakReference<ViewPager> fromRef;
    private WeakReference<BillboardInfiniteScrollView> toRef;

    private int currentOffset;

    public void setFrom(ViewPager viewPager) {
        fromRef = new WeakReference<>(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    public void setTo(BillboardInfiniteScrollView billboardInfiniteScrollView) {
        toRef = new WeakReference<>(billboardInfiniteScrollView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // If either view has already been collected, the event is ignored.
        ViewPager fromViewPager = fromRef.get();
        ConstraintLayout constraintLayout = toRef.get();

        if (fromViewPager != null && constraintLayout != null) {
            currentOffset = fromViewPager.getScrollX();
            // Copies the pager's absolute scroll position, not the offset within a page. For
            // example, a pager scrollX of 1080 sets the view's scrollX to 1080.
            constraintLayout.scrollTo(fromViewPager.getScrollX(), fromViewPager.getScrollY());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
