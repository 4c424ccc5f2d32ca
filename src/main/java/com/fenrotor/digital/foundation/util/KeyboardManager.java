/*
 * Detects the soft keyboard from layout changes of a root view and shows or hides it through
 * InputMethodManager. subscribe attaches a TreeObserver that, on each global layout, measures the
 * gap between the screen height and the bottom of the window's visible frame. On the first
 * measurement, or when that gap switches between zero and non-zero, it stores the gap, pads the
 * root view's bottom by it and posts the new visibility to the listener. The measured height lives
 * in the outer keyboardHeight field.
 */
package com.fenrotor.digital.foundation.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardManager {

    private final InputMethodManager inputManager;
    private KeyboardManager.TreeObserver observer;
    /**
     * UNDEFINED until the first measurement; afterwards the last stored gap in pixels, 0 meaning
     * hidden.
     */
    private int keyboardHeight = -1;
    private static final int UNDEFINED = -1;

    public interface OnKeyboardListener {
        void onKeyboardShown(final boolean isShown);
    }

    public KeyboardManager(final Context context) {
        this.inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The posted run measures once after layout without waiting for a change; the identity check
     * drops it if unsubscribe or another subscribe replaced the observer meanwhile.
     */
    public void subscribe(final View rootView, final KeyboardManager.OnKeyboardListener listener) {
        observer = new TreeObserver(rootView, listener);
        final KeyboardManager.TreeObserver current = observer;
        rootView.post(() -> {
            if (observer == current) {
                current.onGlobalLayout();
            }
        });
    }

    public void unsubscribe() {
        if (observer == null) {
            return;
        }

        observer.unsubscribe();
        observer = null;
    }

    public void showKeyboard(final View view) {
        view.requestFocus();
        inputManager.showSoftInput(view, 0);
    }

    public void showKeyboard(final Activity activity) {
        // With nothing focused, a fresh View stands in so the call never receives null.
        View view = activity.getCurrentFocus();
        showKeyboard(
                view == null ? new View(activity) : view
        );
    }

    public void hideKeyboard(final View view) {
        view.requestFocus();
        inputManager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
        );
    }
    
    public void hideKeyboard(final Activity activity) {
        View view = activity.getCurrentFocus();
        hideKeyboard(
                view == null ? new View(activity) : view
        );
    }

    private int getKeyboardHeight() {
        return keyboardHeight;
    }

    private boolean isKeyboardVisible() {
        return getKeyboardHeight() != 0;
    }

    private class TreeObserver implements ViewTreeObserver.OnGlobalLayoutListener {

        private View rootView;
        private KeyboardManager.OnKeyboardListener listener;
        private int screenHeight;

        TreeObserver(final View rootView, final KeyboardManager.OnKeyboardListener listener) {
            this.rootView = rootView;
            this.listener = listener;
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

            screenHeight = rootView.getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public synchronized void onGlobalLayout() {
            final Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            // Example: screen height 2000 px and visible frame bottom 1200 px give 800, read as
            // visible; any non-zero gap counts as visible.
            final int keyboardHeight = screenHeight - rect.bottom;
            final boolean visible = keyboardHeight != 0;

            // Height changes while the keyboard stays visible are ignored, so padding updates only
            // on the first measurement or a visibility flip.
            if (
                    KeyboardManager.this.keyboardHeight == UNDEFINED
                            ||
                            visible != isKeyboardVisible()
            ){
                KeyboardManager.this.keyboardHeight = keyboardHeight;
                rootView.setPadding(0, 0, 0, KeyboardManager.this.keyboardHeight);
                // Posted so the listener runs after the current layout pass rather than inside it.
                rootView.post(() -> {
                    listener.onKeyboardShown(isKeyboardVisible());
                });
            }
        }

        void unsubscribe() {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
