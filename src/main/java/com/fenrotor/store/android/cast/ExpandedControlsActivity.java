/*
 * Full-screen cast controller that can ignore finish requests during its first second. A caller
 * that sets the SUPPRESS_AUTO_DISMISS extra to true has onCreate copy it into a flag. onCreate
 * also posts a task that clears the flag after 1000 ms, and finish does nothing while the flag is
 * set. The options menu adds the cast route button.
 */
package com.fenrotor.store.android.cast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import com.fenrotor.store.android.R;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControlsActivity extends ExpandedControllerActivity {

    /**
     * Intent extra key; a true value makes the new screen drop finish calls for its first second.
     */
    public static final String SUPPRESS_AUTO_DISMISS  = "SuppressAutoDismiss";
    private boolean suppressAutoDismiss;

    /**
     * Extend base cast functionality to add option to ignore a dismiss request immediately
     * after creation
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no extra present this defaults to false, so finish behaves normally from the start.
        suppressAutoDismiss = intent.getBooleanExtra(SUPPRESS_AUTO_DISMISS, false);
        Handler handler  = new Handler();
        // The no-argument Handler uses the looper of the thread running onCreate, so the reset
        // happens on the UI thread after 1000 ms.
        handler.postDelayed(() -> suppressAutoDismiss = false, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.cast_only, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }

    @Override
    public void finish() {
        // A finish call made while the flag is set is discarded, not queued, so the screen stays
        // open until finish is called again after the window.
        if (!suppressAutoDismiss)
            super.finish();
    }
}
