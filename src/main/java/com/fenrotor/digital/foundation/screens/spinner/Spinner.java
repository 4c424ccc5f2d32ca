/*
 * Shows a loading overlay by adding a full-size SpinnerView to a ViewGroup the caller passes in,
 * and takes it away again on hide. Only the most recent overlay and its parent are remembered.
 */
package com.fenrotor.digital.foundation.screens.spinner;

import android.content.Context;
import android.view.ViewGroup;

import javax.inject.Inject;

public class Spinner {

    private final Context context;
    private SpinnerView spinner;
    private ViewGroup parent;

    @Inject
    Spinner(Context context) {
        this.context = context;
    }

    public void show(ViewGroup parent) {
        // Removing the earlier overlay first keeps repeated show calls from stacking several
        // spinners.
        hide();

        spinner = new SpinnerView(context);
        spinner.setup(true);

        this.parent = parent;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.parent.addView(spinner, params);
    }

    public void hide() {
        // Both fields are null until the first show, so calling hide before show does nothing.
        if (parent != null && spinner != null) {
            parent.removeView(spinner);
        }
    }
}
