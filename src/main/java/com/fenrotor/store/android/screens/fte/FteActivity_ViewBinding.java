/*
 * Looks up the pager and indicator container in an FteActivity's view tree and assigns them to its
 * fields, and clears them again on unbind.
 */
package com.fenrotor.store.android.screens.fte;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;

public class FteActivity_ViewBinding implements Unbinder {
  private FteActivity target;

  @UiThread
  public FteActivity_ViewBinding(FteActivity target) {
    // With no explicit root, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FteActivity_ViewBinding(FteActivity target, View source) {
    this.target = target;

    target.ftePager = Utils.findRequiredViewAsType(source, R.id.fte_pager, "field 'ftePager'", ViewPager.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.fte_page_indicator_container, "field 'indicatorContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FteActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ftePager = null;
    target.indicatorContainer = null;
  }
}
