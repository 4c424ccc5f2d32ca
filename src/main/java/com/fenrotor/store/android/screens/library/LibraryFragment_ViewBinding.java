/*
 * Binds the library screen's views to LibraryFragment fields and clears them again. The
 * constructor looks up each of eight views by id inside the given root view and stores it on the
 * target. unbind nulls the same eight fields and may run only once per binding.
 */
package com.fenrotor.store.android.screens.library;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.views.EmptyStateView;
import com.fenrotor.store.shared.views.LoggedOutView;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there is not of the requested
    // class; the quoted text names the field in that error.
    target.libraryRecycler = Utils.findRequiredViewAsType(source, R.id.library_contents, "field 'libraryRecycler'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.library_empty_layout, "field 'emptyLayout'", EmptyStateView.class);
    target.exploreButton = Utils.findRequiredViewAsType(source, R.id.empty_state_button, "field 'exploreButton'", AppCompatButton.class);
    target.loggedOutView = Utils.findRequiredViewAsType(source, R.id.library_logged_out_view, "field 'loggedOutView'", LoggedOutView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.library_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.log_in_button, "field 'loginButton'", AppCompatButton.class);
    // This id comes from the storefront module's R class rather than this module's, so the
    // inflated layout has to contain that module's view or binding fails.
    target.signUpButton = Utils.findRequiredViewAsType(source, com.fenrotor.storefront.R.id.switch_action, "field 'signUpButton'", AppCompatTextView.class);
    target.offlineBanner = Utils.findRequiredViewAsType(source, R.id.library_offline_banner, "field 'offlineBanner'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // Clearing target before the fields is what makes a second unbind call fail here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libraryRecycler = null;
    target.emptyLayout = null;
    target.exploreButton = null;
    target.loggedOutView = null;
    target.swipeRefreshLayout = null;
    target.loginButton = null;
    target.signUpButton = null;
    target.offlineBanner = null;
  }
}
