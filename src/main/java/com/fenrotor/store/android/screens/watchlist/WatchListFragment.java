/*
 * Builds the watchlist screen from its layout and binds a logged-out view and a login button.
 * Tapping the button opens LoginActivity, and getTitleId supplies the screen's title string.
 */
package com.fenrotor.store.android.screens.watchlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.navigation.ContentFragment;
import com.fenrotor.store.android.screens.account.LoginActivity;
import com.fenrotor.store.shared.views.LoggedOutView;

public class WatchListFragment extends ContentFragment {
  @BindView(R.id.watchlist_logged_out_view) LoggedOutView loggedOutView;
  @BindView(R.id.log_in_button) AppCompatButton loginButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false keeps the inflater from attaching the view; the container only supplies layout
    // parameters, and the fragment framework adds the returned view itself.
    View rootView = inflater.inflate(R.layout.fragment_watchlist, container, false);
    // Binding must come before the listener is set, because loginButton is null until ButterKnife
    // fills it.
    ButterKnife.bind(this, rootView);
    loginButton.setOnClickListener(v -> launchLogin());
    return rootView;
  }

  public void launchLogin() {
    startActivity(new Intent(getContext(), LoginActivity.class));
  }

  @Override protected int getTitleId() {
    return R.string.watchlist;
  }
}
