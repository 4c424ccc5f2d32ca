/*
 * Connects ExploreFragment's @BindView fields to views looked up by id in a root view, and clears
 * those fields again on unbind. The constructor does all lookups at once. Each required lookup
 * throws if the id is missing or, for typed lookups, if the view has another class; the quoted
 * field name identifies which binding failed. After unbind, the binding holds no fragment and a
 * second unbind throws.
 */
package com.fenrotor.store.android.screens.explore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.views.BillboardInfiniteScrollView;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  @UiThread
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.explore_root, "field 'root'", ConstraintLayout.class);
    target.billboardImages = Utils.findRequiredViewAsType(source, R.id.billboard_infinite_scroll, "field 'billboardImages'", BillboardInfiniteScrollView.class);
    target.modulesRecyclerView = Utils.findRequiredViewAsType(source, R.id.explore_modules, "field 'modulesRecyclerView'", RecyclerView.class);
    target.cta = Utils.findRequiredViewAsType(source, R.id.explore_offline_cta, "field 'cta'", ConstraintLayout.class);
    target.ctaIcon = Utils.findRequiredViewAsType(source, R.id.cta_icon, "field 'ctaIcon'", AppCompatImageView.class);
    target.ctaTitle = Utils.findRequiredViewAsType(source, R.id.cta_title, "field 'ctaTitle'", AppCompatTextView.class);
    target.ctaDetails = Utils.findRequiredViewAsType(source, R.id.cta_details, "field 'ctaDetails'", AppCompatTextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.cta_button, "field 'ctaButton'", AppCompatButton.class);
    // actionBlocker is declared as a plain View, so only its presence is checked, not its class.
    target.actionBlocker = Utils.findRequiredView(source, R.id.explore_action_blocker, "field 'actionBlocker'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    // Only one unbind is allowed per binding; the target is cleared first so that a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to the views.
    target.root = null;
    target.billboardImages = null;
    target.modulesRecyclerView = null;
    target.cta = null;
    target.ctaIcon = null;
    target.ctaTitle = null;
    target.ctaDetails = null;
    target.ctaButton = null;
    target.actionBlocker = null;
  }
}
