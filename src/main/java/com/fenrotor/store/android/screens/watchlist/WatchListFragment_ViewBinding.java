/*
 * Sets WatchListFragment's two view fields from the inflated root and clears them in unbind. Both
 * views are required, so a layout missing either id makes the constructor throw.
 */
package com.fenrotor.store.android.screens.watchlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.views.LoggedOutView;

public class WatchListFragment_ViewBinding implements Unbinder {
  private WatchListFragment target;

  public WatchListFragment_ViewBinding(WatchListFragment target, View source) {
    this.target = target;

    target.loggedOutView = Utils.findRequiredViewAsType(source, R.id.watchlist_logged_out_view, "field 'loggedOutView'", LoggedOutView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.log_in_button, "field 'loginButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    WatchListFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loggedOutView = null;
    target.loginButton = null;
  }
}
