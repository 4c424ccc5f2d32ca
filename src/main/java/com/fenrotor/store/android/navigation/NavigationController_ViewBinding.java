package com.fenrotor.store.android.navigation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.fenrotor.store.android.R;

public class NavigationController_ViewBinding implements Unbinder {
  private NavigationController target;

  @UiThread
  public NavigationController_ViewBinding(NavigationController target, View source) {
    this.target = target;

    target.navigationViewPager = Utils.findRequiredViewAsType(source, R.id.navigation_view_pager, "field 'navigationViewPager'", AHBottomNavigationViewPager.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  public void unbind() {
    NavigationController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationViewPager = null;
    target.bottomNavigation = null;
  }
}
