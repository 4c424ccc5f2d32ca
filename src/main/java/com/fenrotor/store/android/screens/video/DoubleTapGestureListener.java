package com.fenrotor.store.android.screens.video;

import android.view.GestureDetector;
import android.view.MotionEvent;

import javax.inject.Inject;

/**
 * Hands a double tap on the video to the player screen, which zooms the picture in or out.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private Runnable onDoubleTap;

    @Inject
    DoubleTapGestureListener() {
    }

    void setOnDoubleTap(Runnable onDoubleTap) {
        this.onDoubleTap = onDoubleTap;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (onDoubleTap != null) {
            onDoubleTap.run();
        }
        return true;
    }
}
