/*
 * Toolbar activity base that puts the cast route button in the action bar; subclasses get it by
 * calling super.onCreateOptionsMenu.
 */
package com.fenrotor.store.android.main;

import android.view.Menu;

import com.fenrotor.store.android.R;
import com.google.android.gms.cast.framework.CastButtonFactory;

public class CastActivity extends ToolbarActivity {

    /** Show CastMenuItem in Activity's ActionBar */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The cast_only menu must contain media_route_menu_item, which the factory then wires to
        // the Cast route chooser.
        getMenuInflater().inflate(R.menu.cast_only, menu);
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return true;
    }
}
