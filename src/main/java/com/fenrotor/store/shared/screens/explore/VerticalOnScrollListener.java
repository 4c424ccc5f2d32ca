/*
 * Fades and lifts a target layout as a RecyclerView scrolls vertically. Every dy is added to a
 * running offset. The target then moves up by half that offset, and its alpha drops in proportion
 * to the offset divided by the target's width, never going below 0.4. setTarget must be called
 * before scrolling starts.
 */
package com.fenrotor.store.shared.screens.explore;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class VerticalOnScrollListener extends RecyclerView.OnScrollListener {
    private WeakReference<ConstraintLayout> targetRef;

    private int offset;

    private static final float minimumAlpha = 0.4f;

    public void setTarget(ConstraintLayout constraintLayout) {
        targetRef = new WeakReference<>(constraintLayout);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        offset += dy;

        ConstraintLayout constraintLayout = targetRef.get();

        if (constraintLayout != null) {
            constraintLayout.setTranslationY(-offset / 2);
            // For example, an offset of 270 on a target 1080 wide gives alpha 0.75 and a
            // translation of -135. An offset of 810 gives 0.25, which is clamped to 0.4.
            float newAlpha = 1f - ((float) offset / constraintLayout.getWidth());
            constraintLayout.setAlpha(newAlpha < minimumAlpha ? minimumAlpha : newAlpha);
        }

        super.onScrolled(recyclerView, dx, dy);
    }
}
