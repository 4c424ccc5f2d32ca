package com.fenrotor.store.android.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.screens.search.SearchResultsContainer;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.searchResultsContainer = Utils.findRequiredViewAsType(source, R.id.search_results_container, "field 'searchResultsContainer'", SearchResultsContainer.class);
    target.searchBarBg = Utils.findRequiredView(source, R.id.main_search_bar_bg, "field 'searchBarBg'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultsContainer = null;
    target.searchBarBg = null;
  }
}
